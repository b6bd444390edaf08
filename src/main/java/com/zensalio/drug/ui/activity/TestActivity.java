/*
 * Demo screen whose buttons each start one sample feature: another activity, a tips list passed to
 * ShareHelper as JSON, a MallFragmentTest swapped into the container, or a PDF download. The PDF
 * path runs in a fixed order: onClick creates the ProgressDialog, showPdf configures and shows it,
 * creates the UiHandler and starts DownloadThread. That thread runs showPDF off the main thread,
 * which streams the file to external storage while updating the dialog, then opens the viewer on
 * the UI thread. The thread then sends message 0 to the handler.
 */
package com.zensalio.drug.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.artifex.mupdf.MyActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.ui.fragment.MallFragmentTest;

import com.android.common.util.ActivityLauncher;
import com.android.http.util.GsonUtil;
import com.zensalio.drug.util.ShareHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestActivity extends CenterTitleActivity implements View.OnClickListener {
    /**
     * Bound in onCreate; every click goes to onClick, which picks the action by view id.
     */
    Button testButton, buyButton, tipsButton, chargeButton, shareButton, bottomSheetButton, pdfReadButton,adHeaderButton;
    ProgressDialog progressDialog;
    /**
     * Assigned in showPdf before the thread starts, so DownloadThread never reads it before it is
     * set.
     */
    private Handler handler;

    // 下载文件地址
    private String pdfUrl = "http://www.adobe.com/content/dam/Adobe/en/devnet/acrobat/pdfs/pdf_open_parameters.pdf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_test);
        testButton = (Button) findViewById(R.id.btn_test);
        buyButton = (Button) findViewById(R.id.btn_buy);
        tipsButton = (Button) findViewById(R.id.btn_tips);
        chargeButton = (Button) findViewById(R.id.charge);
        shareButton = (Button) findViewById(R.id.share);
        bottomSheetButton = (Button) findViewById(R.id.bottomsheet);
        pdfReadButton = (Button) findViewById(R.id.pdfread);
        adHeaderButton=(Button)findViewById(R.id.adheader);
        testButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        tipsButton.setOnClickListener(this);
        chargeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        bottomSheetButton.setOnClickListener(this);
        pdfReadButton.setOnClickListener(this);
        adHeaderButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Ids with no case here, such as the share and bottom sheet buttons, reach default and do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_test:
                Setting.reqeustUpdateUrl();
                HashMap<String, String> map = new HashMap<>();
                map.put("system_version", "2");
                break;
            case R.id.btn_buy:
                ActivityLauncher.start((Context) this, SampleActivity.class);
                break;
            case R.id.btn_tips:
                showTipsList();
                break;
            case R.id.charge:
                ActivityLauncher.start((Context) this, XlistTest.class);
                break;
            case R.id.pdfread:
                // A new dialog on each click; it must exist before showPdf, which configures it,
                // and showPDF, which updates it.
                progressDialog = new ProgressDialog(this);
                showPdf();
                break;
            case R.id.adheader:
                MallFragmentTest mFragment=(MallFragmentTest)Fragment.instantiate(this,MallFragmentTest.class.getName(),null);
                // commitAllowingStateLoss lets the replace go through even after the activity
                // state has been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,mFragment).commitAllowingStateLoss();
                break;

            default:
                break;
        }

    }

    /**
     * 执行分享
     */
    public void share() {
        // A plain-text ACTION_SEND limited by setPackage to one app, wrapped in a chooser.
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        share_intent.setPackage("com.tencent.mm");
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "这里是分享主题");
        share_intent.putExtra(Intent.EXTRA_TEXT, "这里是分享内容");
        startActivity(Intent.createChooser(share_intent, ""));
    }

    /**
     * A bad URL throws from here to the caller, because it is outside the try. IOExceptions during
     * the transfer are only logged, and then the viewer is not opened.
     */
    public void showPDF(String urlSrc) throws Exception {
        URL url = new URL(urlSrc);
        // 获取下载文件的路径
        String filePath = getDownloadFilePath("test.pdf");
        HttpURLConnection urlConnection;
        byte[] buffer = new byte[8192];

        long startTime = System.currentTimeMillis();

        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            // Taken from the response header and used only as the denominator of the progress
            // percentage.
            int contentLength = urlConnection.getContentLength();
            double fileTotal = (double) contentLength;

            // The bytes come from url.openStream(); urlConnection is used only for the length.
            BufferedInputStream inputStream = new BufferedInputStream(url.openStream());
            BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(filePath));

            int readed = 0;
            int filesize = 0;
            while ((readed = inputStream.read(buffer)) > -1) {
                outStream.write(buffer, 0, readed);
                filesize += readed;
                // Example: 4096 of 16384 bytes gives 0.25, floored to 25 percent.
                double result = filesize / fileTotal;
                int intres = (int) Math.floor(result * 100);
                progressDialog.setProgress(intres);
                // Integer bytes per millisecond, which is roughly KB/s. Example: 20000 bytes after
                // 10 ms gives 2000.
                long speed = filesize / (System.currentTimeMillis() - startTime);
                System.out.println("Download: " + filesize + " byte(s)    avg speed: " + speed + "  (kb/s)");
            }
            // Flushing before close writes the buffered tail, so the viewer gets the whole file.
            outStream.flush();
            outStream.close();

            // 打开文件
            runOnUiThread(() -> openPdfViewer(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    class DownloadThread extends Thread {
        @Override
        public void run() {
            try {
                showPDF(pdfUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent whether showPDF succeeded or threw, so the handler always gets message 0.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 获取下载文件在sdcard上的保存路径
     */
    private String getDownloadFilePath(String fileName) {
        // The folder is created on first use; FileOutputStream then overwrites any earlier file
        // with the same name.
        String path = Environment.getExternalStorageDirectory().getPath() + "/MyMobileDownlod";// 要保存在sdcard上的文件

        File divPath = new File(path);
        if (!divPath.exists()) {
            divPath.mkdirs();
        }
        path = path + "/" + fileName;

        return path;
    }

    private void openPdfViewer(String filePath) {
        setTitle(filePath);
        Intent intent = new Intent(this, MyActivity.class);
        intent.putExtra("path", filePath);
        startActivity(intent);
    }

    /**
     * The second title and message replace the first. Horizontal determinate style makes
     * setProgress values of 0 to 100 visible.
     */
    public void showPdf() {
        progressDialog.setTitle("正在联网下载数据...");
        progressDialog.setMessage("请稍后...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        progressDialog.setTitle("提示");
        progressDialog.setMessage("正在下载数据，请稍等....");

        // 设置初始化数量为0
        progressDialog.setProgress(0);

        // 当判断为true，设置此对话框为不确定模式，为false，设置此对话框为确定模式
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);

        // 显示为对话框
        progressDialog.show();
        // Created on the UI thread before the worker starts, so the worker's message has a target.
        handler = new UiHandler(this);
        new DownloadThread().start();

    }

    private void showTipsList() {
        List<String> stringList = new ArrayList<String>();
        stringList.add("abc");
        stringList.add("abc");
        stringList.add("abc");
        stringList.add("abc");
        stringList.add("abc");
        // The list is serialized to a JSON string before being handed to ShareHelper.
        ShareHelper.show(this, GsonUtil.toJson(stringList));
    }
}
