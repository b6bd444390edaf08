/*
 * Resolves a news image URL to a local File through an in-memory url-to-File map: a mapped URL
 * answers the callback at once, otherwise Glide fetches the bitmap into a BitmapSaveTarget given
 * this instance, the URL and the callback.
 */
package com.zensalio.drug.util;

import android.text.TextUtils;

import com.android.common.util.AppUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 资讯图片处理
 */
public enum  NewsImageUtil {
    INSTANCE;

    public static interface ImageLoadCallback{

        void onLoaded(File file);
        void onFailed();
    }

    Map<String,File> imageFiles = new HashMap<>();

    public void loadImage(final String url,final ImageLoadCallback imageLoadCallback){

        File file;
        // A hit calls onLoaded synchronously on the caller's thread; an empty URL with no entry
        // does nothing, so no callback method runs.
        if( (file = getCachedFile(url) ) != null ){
            if(imageLoadCallback != null){
                imageLoadCallback.onLoaded(file);
            }
        } else if(!TextUtils.isEmpty(url)){
            //如果没缓存则下载
            Glide.with(AppUtil.getContext()).load(url)
                    .asBitmap()
                    .into(new BitmapSaveTarget(this, url, imageLoadCallback));
        }
    }

    public File getCachedFile(String url){
        if(imageFiles.containsKey(url)){
            return imageFiles.get(url);
        }
        return null;
    }

    public void removeCache(String url){
        if(imageFiles.containsKey(url)){
            imageFiles.remove(url);
        }
    }
}
