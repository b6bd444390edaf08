/*
 * Handles xUtils download callbacks for one Book. onStart fetches the DownloadInfo by the trial or
 * full URL, chosen by istryRead, and each stage posts an EventManager event carrying it. onSuccess
 * unzips and deletes the archive; if unzipping fails, it marks the info FAILURE and calls
 * onFailure. onFailure deletes the database rows, both files and the download entry. onStart must
 * run first, since every other callback reads downloadInfo.
 */
package com.zensalio.drug.download;

import com.android.common.util.ZipUtils;
import com.android.common.util.FileUtils;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zensalio.drug.framework.ConstantInterface;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.model.Book;

import java.io.File;

public class DefaultBookDownloadCallBack extends RequestCallBack<File> implements ConstantInterface {
	DownloadInfo downloadInfo;
	Book book;
	public DbUtils dbUtils;
	private Context context;
	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// Stays false when unzipFile throws, so an exception and a false return both reach the
		// failure path.
		boolean unzipped = false;
		try {
		
				unzipped = ZipUtils.unzipFile(downloadInfo.getFileSavePath(), downloadInfo.getUnZipPath());
				
		} catch (Exception e) {
			FileUtils.deleteFile(downloadInfo.getUnZipPath());
		}
		// The archive is removed whether or not unpacking succeeded.
		FileUtils.deleteFile(downloadInfo.getFileSavePath());//删除压缩包
		if (!unzipped) {
			// An archive that cannot be unpacked is a failed download.
			downloadInfo.update(HttpHandler.State.FAILURE, downloadInfo.getProgress(), downloadInfo.getFileLength());
			onFailure(new HttpException("unzip failed"), "unzip failed");
			return;
		}
		EventManager.getInstance().post("DOWNLOADSUCCESS", this,downloadInfo);
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
	// 先删除,然后完全删除文件夹
	try {
		// Deletion errors are swallowed so file cleanup, download removal and the failure event
		// still happen.
		dbUtils.delete(downloadInfo);
		dbUtils.delete(book);
	} catch (Exception e) {
	}
	FileUtils.deleteFile(downloadInfo.getUnZipPath());
	FileUtils.deleteFile(downloadInfo.getFileSavePath());
	// Must choose the same manager as onStart, since downloadInfo came from it.
	if (book.istryRead) {
		try {
			TryReadDownloadService.getDownloadManager(context).removeDownload(downloadInfo);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}else {
		try {
			DownloadService.getDownloadManager(context).removeDownload(downloadInfo);			
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	EventManager.getInstance().post("DOWNLOADFAILURE", this,downloadInfo);
	}
	
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	
		// Posted on every progress tick; total and current are not forwarded, so listeners read
		// progress from downloadInfo.
		EventManager.getInstance().post("DOWNLOADING", this,downloadInfo);
	}
	
	@Override
	public void onStart() {
		if(book.istryRead){
            downloadInfo = TryReadDownloadService.getDownloadManager(context).getDownloadInfo(book.PROBATIONBOOKURL);
           }else{
	downloadInfo = DownloadService.getDownloadManager(context).getDownloadInfo(book.BOOKURL);
           }
		EventManager.getInstance().post("DOWNLOADSTART", this,downloadInfo);
	}
	
	public DefaultBookDownloadCallBack(Context context,Book book){
		dbUtils = DbUtils.create(context);
		this.context = context;
		this.book = book;
	
		
	}
}
