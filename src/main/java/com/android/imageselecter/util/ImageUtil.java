/*
 * Static helpers for the image selector: finding and creating folders under the external storage
 * root, naming camera and crop files through ImageFileName, and starting camera capture with a
 * FileProvider URI. They also turn paths and MediaStore rows into Image and Folder objects. Images
 * are loaded into ImageViews with Glide as plain images, center-cropped thumbnails or fit-center
 * previews, each with a GIF variant. Camera and crop work in two steps that must run in order:
 * createCameraFile or createCropFile records a new name and time, and createCameraImage or
 * createCropImage later rebuild the path and date from those recorded values.
 */
package com.android.imageselecter.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.common.util.UiThreadUtils;
import com.android.imageselecter.entity.Folder;
import com.android.imageselecter.entity.Image;
import com.pelroza.android.imageselecter.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ImageUtil {

  //folder APP_DIR_NAME contain picture crop
  public static final String APP_DIR_NAME = "DrugA-Z";
  //folder PICTURE_PATH in DCIM
  public static final String PICTURES_PATH = "DCIM/Pictures";

  /**
   * Process-wide flag: once set, createNoMediaFile does nothing more, even if the directory is
   * later removed.
   */
  static boolean nomediaCreated;

  /**
   * 格式化时间
   * */
  public static String formatTime(long timeInMillis, String format) {
    // Builds a new SimpleDateFormat per call, so no instance is shared between threads; the
    // default time zone applies.
    return new SimpleDateFormat(format, Locale.CHINA).format(new Date(timeInMillis));
  }

  /**
   * Missing files give a fixed epoch-day string instead of null, so callers always receive text in
   * yyyy-MM-dd form.
   */
  public static String getFileDate(String path) {
    File file = new File(path);
    if (file.exists()) {
      return formatTime(file.lastModified(), "yyyy-MM-dd");
    } else {
      return "1970-01-01";
    }
  }

  public static String getAppDirectory() {
    File directoryFile = ensureAppDirectory();
    if (!directoryFile.exists()) {
      directoryFile.mkdirs();
    }
    return directoryFile.getAbsolutePath();
  }

  /**
   * Unlike getAppDirectory this adds no .nomedia entry, so photos saved here stay visible to the
   * media scanner.
   */
  public static String getPicturesDirectory() {
    File directoryFile = getPicturesDirectoryFile();
    if (!directoryFile.exists()) {
      directoryFile.mkdirs();
    }
    return directoryFile.getAbsolutePath();
  }

  @NonNull
  private static File ensureAppDirectory() {
    String basePath = Environment.getExternalStorageDirectory().getPath();
    File baseFile = new File(basePath + File.separator + APP_DIR_NAME);
    createNoMediaFile(baseFile);
    return baseFile;
  }

  @NonNull
  private static File getPicturesDirectoryFile() {
    String basePath = Environment.getExternalStorageDirectory().getPath();
    return new File(basePath + File.separator + PICTURES_PATH);
  }

  /**
   * The flag is set before the check, so only the first call ever looks at the disk.
   */
  private static void createNoMediaFile(File baseFile) {
    if (!nomediaCreated) {
      nomediaCreated = true;
      File nomediafile = new File(baseFile, ".nomedia");
      if (!nomediafile.exists()) {
        // mkdirs also creates missing parents, so on the first call this makes the app directory
        // as well.
        nomediafile.mkdirs();
      }
    }
  }

  /**
   * createCameraFileName records the name and time that getCameraFilePath and createCameraImage
   * read back later; deleteOnExit only registers the file for removal when the VM exits normally.
   */
  private static File createCameraFile() {
    File file = new File(getPicturesDirectory() + File.separator
          + ImageFileName.INSTANCE.createCameraFileName());
    file.deleteOnExit();
    return file;
  }

  public static File createCropFile() {
    File file = new File(getAppDirectory() + File.separator
          + ImageFileName.INSTANCE.createCropFileName());
    file.deleteOnExit();
    return file;
  }

  /**
   * Rebuilds the path of the last createCameraFile; before any capture the recorded name is null
   * and the path ends in the text null.
   */
  private static String getCameraFilePath() {
    return new File(getPicturesDirectory() + File.separator
          + ImageFileName.INSTANCE.getCameraFileName()).getAbsolutePath();
  }

  private static String getCropFilePath() {
    return new File(getAppDirectory() + File.separator + ImageFileName.INSTANCE.getCropFileName()).getAbsolutePath();
  }

  /**
   * Writes JPEG at quality 100, replacing any existing content; the stream is closed in finally
   * even when compress or flush throws.
   */
  public static File saveBitmap(File file, Bitmap bitmap) throws IOException {
    FileOutputStream outputStream = new FileOutputStream(file);
    try {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      outputStream.flush();
    } finally {
      outputStream.close();
    }
    return file;
  }

  /**
   * 获取状态栏高度
   * */
  public static int getStatusBarHeight(Context context) {
    int result = 0;
    // getIdentifier returns 0 when the platform has no such dimen, so the result stays 0.
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * 开启相机拍照
   * */
  public static void startCameraCapture(Activity activity, int requestCode) {
    Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    camIntent.addCategory(Intent.CATEGORY_DEFAULT);
    // Without an app that can handle the capture intent, the user sees a toast and the calling
    // activity is finished.
    if (camIntent.resolveActivity(activity.getPackageManager()) != null) {
      // The authority must match a FileProvider declared in the app manifest; creating the file
      // here records the name that createCameraImage uses after the result comes back.
      Uri uri = FileProvider.getUriForFile(UiThreadUtils.getContext(),"com.zensalio.drug.fileprovider", ImageUtil.createCameraFile());
      // Read and write grants let the camera app write the photo into the provider URI.
      camIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      camIntent.addFlags( Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      camIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      activity.startActivityForResult(camIntent, requestCode);
    } else {
      Toast.makeText(activity, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
      activity.finish();
    }
  }

  public static String getStringRes(Context context, int resId) {
    return context.getResources().getString(resId);
  }

  public static int getDimensionOffset(Context context, int resId) {
    return context.getResources().getDimensionPixelOffset(resId);
  }

  public static LayoutInflater getLayoutInflater(Context context) {
    return (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Asks the media scanner to index the file so MediaStore queries, such as the loader's, can find
   * it.
   */
  public static void scanMediaFile(Activity activity, Image image) {
    String mediaFilePath = image.getPath();
    Intent scanMediaFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
          Uri.parse("file://" + mediaFilePath));
    activity.sendBroadcast(scanMediaFileIntent);
  }

  /**
   * Call only after startCameraCapture, since path, name and date all come from what ImageFileName
   * recorded there; the image starts selected.
   */
  public static Image createCameraImage() {

    String cameraFilePath = getCameraFilePath();
    Image image = new Image(cameraFilePath);
    long cameraTime = ImageFileName.INSTANCE.getCameraTime();
    String cameraFileName = ImageFileName.INSTANCE.getCameraFileName();
    image.setSelected(true);
    image.setDateAdded(cameraTime);
    image.setName(cameraFileName);
    return image;
  }

  /**
   * 通过Image 创建父文件夹.
   * */
  @NonNull public static Folder createFolder(Image image) {

    // The path must have a parent directory. Example: /sdcard/DCIM/Camera/a.jpg gives name Camera
    // and path /sdcard/DCIM/Camera, with the image as cover.
    File parentFile = new File(image.getPath()).getParentFile();
    Folder folder = new Folder();
    folder.name = parentFile.getName();
    folder.path = parentFile.getAbsolutePath();
    folder.cover = image;
    return folder;
  }

  /**
   * @param image ; 把这个Image加入它所在的文件夹,文件夹不在集合中时新建并加入;
   */
  public static void addImageToFolders(ArrayList<Folder> folders, Image image) {

    // A throwaway Folder is built per image and matched through Folder.equals; the first image of
    // a new folder becomes its cover, which under the loader's DESC sort is the newest.
    Folder folder = createFolder(image);
    if (!folders.contains(folder)) {
      folder.addImage(image);
      folders.add(folder);
    } else {
      int indexOf = folders.indexOf(folder);
      if (-1 != indexOf) {
        folders.get(indexOf).addImage(image);
      }
    }
  }

  /**
   * @param folders ; 所有文件夹集合;
   * @param image ; 要添加的新增相机图片;
   */
  public static void addToCameraFolder(Context context, ArrayList<Folder> folders, Image image) {

    // Does nothing when the list holds no all-images folder, as happens when the loader found no
    // images.
    Folder cameraFolder = findCameraFolder(context, folders);
    if (null != cameraFolder) {
      cameraFolder.addImage(image);
    }
  }

  /**
   * @param folders ; 所有文件夹集合;
   * */
  private static Folder findCameraFolder(Context context, ArrayList<Folder> folders) {
    // Matches the name and the literal path DCIM set by the loader's createCameraFolder; folders
    // from createFolder carry absolute paths, so a real DCIM directory does not match.
    String cameraFolderName = context.getString(R.string.camera_images);
    for (Folder folder : folders) {
      if (TextUtils.equals(folder.name, cameraFolderName)
            && TextUtils.equals(folder.path, "DCIM")
            ) {
        return folder;
      }
    }
    return null;
  }

  /**
   * Call only after createCropFile, which records the crop name and time read here.
   */
  public static Image createCropImage() {

    String cropFilePath = getCropFilePath();
    Image image = new Image(cropFilePath);

    String cropFileName = ImageFileName.INSTANCE.getCropFileName();
    long cropTime = ImageFileName.INSTANCE.getCropTime();

    image.setSelected(true);
    image.setDateAdded(cropTime);
    image.setName(cropFileName);
    return image;
  }

  public static Image getImageFromUri(Context context, Uri uri) {
    Cursor cursor = null;
    try {
      // Same column order as the loader's projection; only the first row is read.
      String[] proj = new String[] {
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID
      };
      cursor = context.getContentResolver().query(uri, proj, null, null, null);

      // A URI with no row, such as a deleted image, yields null. The finally block closes the
      // cursor on every path, including exceptions.
      if (cursor != null && cursor.moveToFirst()) {
        String path = cursor.getString(cursor.getColumnIndexOrThrow(proj[0]));
        String name = cursor.getString(cursor.getColumnIndexOrThrow(proj[1]));
        long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(proj[2]));
        return new Image(path, name, dateTime);
      }
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public static void displayImage(Context contex, Image image, ImageView imageView) {

    displayPath(contex, image.getPath(), imageView);
  }

  public static void displayPath(Context context, String path, ImageView imageView) {

    int placeHolder = R.drawable.one_holder;
    displayPathWithHolder(context, path, imageView, placeHolder);
  }

  public static void displayPathWithHolder(Context context, String path, ImageView imageView,
        int placeHolder) {

    // The GIF test is by suffix and case-sensitive, so a .GIF file takes the static path; a null
    // or empty path also goes to the static loader.
    if (!TextUtils.isEmpty(path)) {

      if (path.endsWith(".gif")) {
        loadGifImage(context, path, imageView, placeHolder);
      } else {
        loadStaticImage(context, path, imageView, placeHolder);
      }
    } else {
      loadStaticImage(context, path, imageView, placeHolder);
    }
  }

  private static void loadGifImage(Context context, String path, ImageView imageView,
        int placeHolder) {

    // asGif keeps the animation; Integer.MIN_VALUE is Glide's original-size value, so nothing is
    // downscaled; dontAnimate drops the transition and SOURCE caches the undecoded file on disk.
    Glide.with(context)
          .load(path)
          .asGif()
          .placeholder(placeHolder)
          .error(placeHolder)
          .dontAnimate()
          .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .into(imageView);
  }

  private static void loadStaticImage(Context contex, String path, ImageView imageView,
        int placeHolder) {

    // No disk cache strategy is set, so Glide's default applies to static images.
    Glide.with(contex)
          .load(path)
          .placeholder(placeHolder)
          .error(placeHolder)
          .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
          .dontAnimate()
          .into(imageView);
  }

  public static void displayThumbnail(Context contex, Image image, ImageView imageView) {

    displayThumbnailPath(contex, image.getPath(), imageView);
  }

  public static void displayThumbnailPath(Context contex, String path, ImageView imageView) {

    int placeHolder = R.drawable.one_holder;
    displayThumbnailPathWithHolder(contex, path, imageView, placeHolder);
  }

  public static void displayThumbnailPathWithHolder(Context context, String path,
        ImageView imageView, int placeHolder) {

    // Same dispatch rules as displayPathWithHolder.
    if (!TextUtils.isEmpty(path)) {

      if (path.endsWith(".gif")) {
        loadGifThumbnail(context, path, imageView, placeHolder);
      } else {
        loadThumbnail(context, path, imageView, placeHolder);
      }
    } else {
      loadThumbnail(context, path, imageView, placeHolder);
    }
  }

  private static void loadThumbnail(Context context, String path, ImageView imageView,
        int placeHolder) {
    // centerCrop fills the view and trims whatever overflows it.
    Glide.with(context)
          .load(path)
          .placeholder(placeHolder)
          .error(placeHolder)
          .dontAnimate()
          .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
          .centerCrop()
          .into(imageView);
  }

  private static void loadGifThumbnail(Context context, String path, ImageView imageView,
        int placeHolder) {

    Glide.with(context)
          .load(path)
          .asGif()
          .placeholder(placeHolder)
          .error(placeHolder)
          .dontAnimate()
          .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
          .centerCrop()
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .into(imageView);
  }

  public static void displayPreview(Context contex, Image image, ImageView imageView) {

    displayPreviewPath(contex, image.getPath(), imageView);
  }

  public static void displayPreviewPath(Context contex, String path, ImageView imageView) {

    int placeHolder = R.drawable.one_holder;
    displayPreviewPathWithHolder(contex, path, imageView, placeHolder);
  }

  public static void displayPreviewPathWithHolder(Context context, String path,
        ImageView imageView, int placeHolder) {

    if (!TextUtils.isEmpty(path)) {

      if (path.endsWith(".gif")) {
        loadGifPreview(context, path, imageView, placeHolder);
      } else {
        loadPreview(context, path, imageView, placeHolder);
      }
    } else {
      loadPreview(context, path, imageView, placeHolder);
    }
  }

  private static void loadPreview(Context context, String path, ImageView imageView,
        int placeHolder) {

    // fitCenter shows the whole image inside the view, unlike the center-cropped thumbnails.
    Glide.with(context)
          .load(path)
          .placeholder(placeHolder)
          .error(placeHolder)
          .dontAnimate()
          .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
          .fitCenter()
          .into(imageView);
  }

  private static void loadGifPreview(Context context, String path, ImageView imageView,
        int placeHolder) {

    Glide.with(context)
          .load(path)
          .asGif()
          .placeholder(placeHolder)
          .error(placeHolder)
          .dontAnimate()
          .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
          .fitCenter()
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .into(imageView);
  }

  public static void showMaxCountToast(Context context, int maxCount) {

    // The message is prefix text, the number, then suffix text; maxCount 9 puts 9 between the two
    // resource strings.
    Toast.makeText(context,
          context.getResources().getString(R.string.only_choice_max) + maxCount + context.getResources().getString(R.string.page_image),Toast.LENGTH_SHORT).show();
  }
}
