/*
 * Loads one of two web pages into the inherited web view, chosen by the "image" extra ("earn" or
 * "use") inside the "bundle" extra. The English or Chinese URL is picked by whichever of
 * loadEnglish and loadChinese runs. The "title" extra becomes the nav bar text.
 */
package com.zensalio.drug.activity;

import android.os.Bundle;

import com.zensalio.drug.framework.ZensalioService;

public class MJiFenDetailActivity extends StaticHTMLActivity
{
    private String imageType;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bd = getIntent().getBundleExtra("bundle");
        String title = bd.getString("title");
        navigationBar.setCenterText(title);
        // imageType is read by both overrides below, so it is stored before loadData runs. The
        // "bundle" extra and its "image" key must be present.
        imageType = bd.getString("image");
        loadData();
    }
    
    @Override
    public void loadEnglish()
    {
        // Values other than "earn" or "use" load no page.
        if (imageType.equals("earn"))
        {
            
            _webview.loadUrl(ZensalioService.SERVICE_ERARN_JIFEN);
        }
        
        else if (imageType.equals("use"))
        {
            
            _webview.loadUrl(ZensalioService.SERVICE_JIFEN);
        }
    }
    
    @Override
    public void loadChinese()
    {
        if (imageType.equals("earn"))
        {
            
            _webview.loadUrl(ZensalioService.SERVICE_ERARN_JIFEN_CN);
        }
        
        else if (imageType.equals("use"))
        {
            
            _webview.loadUrl(ZensalioService.SERVICE_JIFEN_CN);
        }
    }
    
}
