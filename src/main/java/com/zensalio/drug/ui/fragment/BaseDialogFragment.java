/*
 * Base class for dialog fragments. It caches the host as a BaseActivity together with its
 * MyApplication, and keeps the view built by the subclass's createView across view recreations. It
 * also supplies empty network callbacks for subclasses to override.
 */
package com.zensalio.drug.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.framework.ConstantInterface;
import com.zensalio.application.MyApplication;
import com.base.BaseActivity;

import com.zensalio.drug.netrequest.RequestCallback;

public abstract class BaseDialogFragment extends DialogFragment implements RequestCallback<String>, ConstantInterface {
    public BaseActivity activity;
    public View view;
    public Dialog dialog;
    public MyApplication app;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Class.cast throws ClassCastException when the host is not a BaseActivity.
        activity = BaseActivity.class.cast(getActivity());
        app = (MyApplication) activity.getApplication();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = createView(inflater, container, savedInstanceState);
        }
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                // A retained view that is still attached to an old parent cannot be added again,
                // so it is detached first. Note that removeAllViews also empties that parent.
                parent.removeAllViews();
            }
        } else {
            // A subclass may return null from createView, as BeanExchangeFragment does in
            // bottom-sheet mode. The default DialogFragment result is then used.
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info, int requestCode) {

    }

    @Override
    public void onFailure(HttpException error, String msg, int requestCode) {

    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
