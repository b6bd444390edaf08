/*
 * Callback that receives the list of image folders once they are loaded.
 */
package app.listener;

import com.android.imageselecter.entity.Folder;

import java.util.ArrayList;

/**
 * <b>功能描述：</b>当获取到文件夹时的通知<BR>
 * <p>
 */
public interface FolderLoadListener {
    void onFoldersLoaded(ArrayList<Folder> folders);
}
