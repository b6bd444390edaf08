/*
 * Click handler for rows in the download list that passes each clicked view to the download
 * activity's handleItemClick.
 */
package com.zalrerex.cloudlive.activity;

import android.view.View;

/**
 * 下载列表项点击监听器
 * 负责处理下载列表项的点击事件
 */
final class DownloadItemClickListener implements View.OnClickListener {
    private final PlayDownLoadActivity activity;

    private DownloadItemClickListener(PlayDownLoadActivity activity) {
        this.activity = activity;
    }

    /**
     * 创建监听器实例
     */
    public static View.OnClickListener create(PlayDownLoadActivity activity) {
        return new DownloadItemClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.handleItemClick(v);
    }
}
