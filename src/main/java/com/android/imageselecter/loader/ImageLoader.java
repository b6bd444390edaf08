/*
 * Loads images from the external MediaStore through a CursorLoader, either all of them or only
 * those whose file path contains a given string, newest first by date added. When a load finishes,
 * each row becomes an Image and images are grouped into Folders by parent directory. A folder
 * holding every loaded image goes in front, and the list is sent to the listeners added through
 * addListener.
 */
package com.android.imageselecter.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import app.listener.FolderLoadListener;
import app.listener.FolderLoadNotifier;

import com.android.imageselecter.entity.Folder;
import com.android.imageselecter.entity.Image;
import com.android.imageselecter.util.ImageUtil;
import com.pelroza.android.imageselecter.R;

import java.util.ArrayList;

public class ImageLoader implements LoaderManager.LoaderCallbacks {
  public static final int LOADER_ALL = 1;
  public static final int LOADER_FOLDER = -1;
  /**
   * Index order matters: the queries and handleCursor read path at 0, display name at 1 and date
   * added at 2.
   */
  private final String[] projection = new String[] {
        MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID
  };

  private Context context;



  private ArrayList<Folder> folders;
  private FolderLoadNotifier dispatcher = new FolderLoadNotifier();



  public ImageLoader(Context context) {
    this.context = context;
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    if (id == LOADER_ALL) {
      return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
            null, null, projection[2] + " DESC");
    } else if (id == LOADER_FOLDER) {
      // Needs args holding a "path" string, which is wrapped as %path% for LIKE, so "Camera"
      // matches any file whose full path contains that text anywhere.
      return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
            projection[0] + " like ?", new String[] {"%" + args.getString("path") + "%"},
            projection[2] + " DESC");
    }
    return null;
  }

  @Override
  public void onLoadFinished(Loader loader, Object data) {
    handleCursor(loader, (Cursor) data);
  }

  @Override
  public void onLoaderReset(Loader loader) {

  }

  public void handleCursor(Loader<Cursor> loader, Cursor data) {
    if (data != null) {

      // A null cursor leaves the folders field untouched and notifies nobody; an empty one
      // dispatches an empty list with no all-images folder.
      folders = new ArrayList<>();
      ArrayList<Image> images = new ArrayList<>();
      if (data.getCount() > 0) {
        data.moveToFirst();
        do {
          String path = data.getString(data.getColumnIndexOrThrow(projection[0]));
          String name = data.getString(data.getColumnIndexOrThrow(projection[1]));
          long dateTime = data.getLong(data.getColumnIndexOrThrow(projection[2]));
          Image image = new Image(path, name, dateTime);
          images.add(image);
          ImageUtil.addImageToFolders(folders, image);
        } while (data.moveToNext());
      }
      if (!images.isEmpty()) {
        // Inserted at index 0 after grouping so it heads the list.
        folders.add(0, createCameraFolder(images));
      }

      dispatcher.dispatchFolders(folders);
    }
  }

  /**
   * Creates the camera-images folder holding all loaded images; its cover is the last image.
   */
  private Folder createCameraFolder(ArrayList<Image> images) {

    Folder folder = new Folder();
    folder.name = context.getString(R.string.camera_images);
    folder.path = "DCIM";
    // With the DESC sort this last entry is the oldest image.
    folder.cover = images.get(images.size() - 1);
    folder.setImages(images);

    return folder;
  }

  public void addListener(FolderLoadListener listener) {
    dispatcher.addListener(listener);
  }
}
