/*
 * Click handler for download action buttons that sends every click to the download activity's
 * handleActionClick, passing the clicked view along.
 */
package com.zalrerex.cloudlive.activity;

import android.view.View;

/**
 * 下载操作按钮点击监听器
 * 负责处理下载操作按钮的点击事件
 */
final class DownloadActionClickListener implements View.OnClickListener {
    private final PlayDownLoadActivity activity;

    private DownloadActionClickListener(PlayDownLoadActivity activity) {
        this.activity = activity;
    }

    /**
     * 创建监听器实例
     */
    public static View.OnClickListener create(PlayDownLoadActivity activity) {
        return new DownloadActionClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.handleActionClick(v);
    }
}
