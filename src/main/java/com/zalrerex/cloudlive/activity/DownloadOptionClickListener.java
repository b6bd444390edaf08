/*
 * Click handler for download options that passes every click, with the clicked view, to the
 * download activity's handleOptionClick.
 */
package com.zalrerex.cloudlive.activity;

import android.view.View;

/**
 * 下载选项点击监听器
 * 负责处理下载选项的点击事件
 */
final class DownloadOptionClickListener implements View.OnClickListener {
    private final PlayDownLoadActivity activity;

    private DownloadOptionClickListener(PlayDownLoadActivity activity) {
        this.activity = activity;
    }

    /**
     * 创建监听器实例
     */
    public static View.OnClickListener create(PlayDownLoadActivity activity) {
        return new DownloadOptionClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.handleOptionClick(v);
    }
}
