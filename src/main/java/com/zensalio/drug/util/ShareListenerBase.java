package com.zensalio.drug.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zensalio.drug.R;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * The default answer to a share: a toast that tells whether it was shared, failed or was
 * cancelled (on the main thread; the share SDK answers on its own thread).
 */
public class ShareListenerBase implements PlatformActionListener {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        toast(platform, R.string.share_success);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        toast(platform, R.string.share_failed);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        toast(platform, R.string.share_cancel);
    }

    private static void toast(Platform platform, final int resId) {
        final Context context = platform == null ? null : platform.getContext();
        if (context == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
