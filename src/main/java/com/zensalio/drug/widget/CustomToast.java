/*
 * Keeps one toast for the whole process, tied to the application context. Repeated makeText calls
 * return the same object, so a new message replaces the one on screen instead of waiting in a
 * queue. setView must run before setText, because setView is the only place the text view is
 * looked up.
 */
package com.zensalio.drug.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zensalio.drug.R;

/**
 * 应用内唯一的自定义 Toast，新的提示会替换正在显示的内容
 */
public class CustomToast {
    private static CustomToast instance;

    private final Context context;
    private final Toast toast;
    private TextView textView;

    private CustomToast(Context context) {
        // Using the application context keeps the static instance from holding on to an activity.
        this.context = context.getApplicationContext();
        toast = new Toast(this.context);
    }

    public static CustomToast makeText(Context context) {
        // Only the first caller's context is used; the context from any later call is ignored.
        if (instance == null) {
            instance = new CustomToast(context);
        }
        return instance;
    }

    /** view 为 null 时使用默认的提示布局 */
    public void setView(View view) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        }
        textView = (TextView) view.findViewById(R.id.toast_text);
        toast.setView(view);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}
