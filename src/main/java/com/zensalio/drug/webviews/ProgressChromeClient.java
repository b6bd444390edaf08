/*
 * Mirrors WebView load progress onto an optional ProgressBar: the bar is hidden at 0 and 100 and
 * shown with the current value in between. With the no-argument constructor the bar stays null and
 * only the base behaviour runs.
 */
package com.zensalio.drug.webviews;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ProgressChromeClient extends WebChromeClient {


    private ProgressBar progressBar;

    public ProgressChromeClient(ProgressBar progressBar) {
        super();
        this.progressBar = progressBar;
    }

    public ProgressChromeClient() {
        super();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        try {
            if (progressBar != null) {
                // For example, 0 and 100 hide the bar, while 57 shows it at 57. Any exception
                // thrown while updating the bar is caught and dropped.
                if (newProgress == 100 || newProgress == 0) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        }catch (Exception e){}

    }

}
