/*
 * Subscriber base class that shows a LoginProgressDialog when the subscription starts and
 * dismisses it on completion or error. The dialog is fetched for the activity at construction, and
 * the showDialog flag only controls the show step, so dismissal always runs. Subclasses supply
 * onNext; a subclass that overrides onStart, onCompleted or onError must call super, or the dialog
 * is never shown or never dismissed.
 */
package com.rx.transformer;

import android.support.v7.app.AppCompatActivity;

import com.android.customviews.alert.LoginProgressDialog;

import rx.Subscriber;

/**
 * 订阅开始时显示进度框，完成或出错时关闭进度框
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> {

    private LoginProgressDialog progressDialog;
    private boolean showDialog = true;
    private AppCompatActivity activity;

    public ProgressSubscriber(AppCompatActivity activity) {
        // The dialog is fetched at construction, so the same instance is shown and dismissed
        // later.
        progressDialog = LoginProgressDialog.getOrCreate(activity);
        this.activity = activity;
        this.showDialog=true;
    }

    public ProgressSubscriber(AppCompatActivity activity, boolean showDialog) {
        progressDialog = LoginProgressDialog.getOrCreate(activity);
        this.activity = activity;
        this.showDialog=showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When showDialog is false nothing is shown, but onCompleted and onError still call
        // dismiss.
        if (showDialog) {
            updateProgressDialog(true);
        }
    }

    @Override
    public void onCompleted() {
        // Dismissal does not check showDialog.
        updateProgressDialog(false);
    }

    @Override
    public void onError(Throwable e) {
        updateProgressDialog(false);
    }

    private void updateProgressDialog(boolean isShow) {
        if (isShow) {
            LoginProgressDialog.show(activity, progressDialog);
        } else {
            LoginProgressDialog.dismiss(progressDialog);
        }
    }

}
