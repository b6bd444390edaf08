/*
 * Building this dialog already puts a bare ProgressBar on screen, and taps outside cannot close
 * it, so the caller must keep the instance to dismiss it.
 */
package com.zensalio.drug.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.zensalio.drug.R;

/**
 * 加载对话框：创建即显示一个转动的进度圈，请求结束后由调用方 dismiss
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.DialogBuilderStyle);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
        show();
    }
}
