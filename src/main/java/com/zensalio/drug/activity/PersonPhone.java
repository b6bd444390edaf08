/*
 * Shows the signed-in user's avatar and email and lets the user replace the avatar. Tapping the
 * avatar opens a sheet with two choices: take a photo (request 1) or pick one from the gallery
 * (request 2). Either image is sent to the system crop activity (request 3), which returns a
 * square 300×300 bitmap. setPicToView displays that bitmap, saves it to a file and posts it to the
 * photo URL. imagePath carries the current file between these steps and is kept across recreation.
 * If the upload fails, the view goes back to the stored avatar.
 */
package com.zensalio.drug.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.androidquery.AQuery;
import com.android.common.util.FileUtils;
import com.zensalio.drug.R;
import com.android.customviews.alert.ActionSheetDialog;
import com.zensalio.drug.widget.CommonNavBarView;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.user.change.YDChangeUserNameActivity;
import com.zensalio.drug.user.change.YDUserChangeEmailActivity;
import com.zensalio.util.BitmapUtils;
import com.zensalio.util.HttpClientManager;
import com.zensalio.drug.util.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonPhone extends UMengJPushBaseFragmentActivity implements View.OnClickListener {
    public ImageView circle_custom_image;
    private UserModel userModel;
    private AQuery finder;
    RelativeLayout customImageLayout;
    /**
     * Holds the camera output path while a capture is pending. After cropping it holds the path of
     * the saved cropped file that uploadPhoto sends.
     */
    private String imagePath;

    private String createImageFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'IMG' is a literal prefix. The result has the form IMG_ followed by date
        // digits, an underscore and time digits, plus ".jpg".
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the pending camera path, so onActivityResult case 1 still knows where the
            // photo was written if the activity was recreated while the camera was open.
            imagePath = savedInstanceState.getString("imagePath");
        }
        setContentView(R.layout.activity_customer_center);
        finder = new AQuery(this);
        // userModel is read once here, and its user's mail and userimg drive the email line and
        // the avatar.
        userModel = UserManager.getInstance().getUser();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    private void initViews() {
        navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
        navigationBar.setVisibility(View.VISIBLE);
        if (navigationBar != null) {
            navigationBar.setCenterText(getResources().getString(R.string.setting_person_title));
        }

        customImageLayout = (RelativeLayout) finder.id(R.id.rl_custom_image).getView();
        // clicked(this) sends avatar taps to onClick, which opens the photo sheet.
        circle_custom_image = finder.id(R.id.circle_custom_image).clicked(this).getImageView();
        // 加载头像
        showUserImage();
        AQuery txv_email_hint = finder.id(R.id.txv_email_hint);
        txv_email_hint.text(userModel.user.mail);
        AQuery rela_manage = finder.id(R.id.rela_manage);
        rela_manage.clicked(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                YDUserChangeEmailActivity.start(PersonPhone.this);

            }
        });

        AQuery rela_name = finder.id(R.id.rela_name);
        rela_name.clicked(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                YDChangeUserNameActivity.start(PersonPhone.this);
            }
        });

        customImageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
    }

    /**
     * Shows the stored avatar, or the default picture when there is none or it fails to load.
     */
    final void showUserImage() {
        if (userModel.user.userimg != null) {
            ImageLoader.getInstance(this).display(customImageLayout, userModel.user.userimg, new ImageLoader.GetCompatDrawableListener() {

                @Override
                public void onSuccess(Drawable drawable) {
                }

                @Override
                public void onFailure(Exception ex) {
                    // A failed load shows the default picture in both views.
                    showDefaultImage();
                }
            });
        }
        else {
            showDefaultImage();
        }
    }

    final void showDefaultImage() {
        // The same default resource fills the layout background and the circle image, so the two
        // views stay matched.
        customImageLayout.setBackgroundDrawable(
                BitmapUtils.toDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.person_default)));
        circle_custom_image
                .setImageResource(R.drawable.person_default);
    }

    public void upLoadImage(View view) {
        showPhotoDialog();
    }

    @Override
    public void onClick(View v) {
        // Only the avatar id is handled, and clicks from any other view are ignored.
        switch (v.getId()) {
        case R.id.circle_custom_image:
            showPhotoDialog();
            break;
        }
    }

    private void showPhotoDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).build();
        // Items appear in insertion order: camera first, gallery second. which is not read,
        // because each item has its own listener.
        dialog.addSheetItem(getResources().getString(R.string.setting_person_photo), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // 拍照
                        openCamera();
                    }
                });
        dialog.addSheetItem(getResources().getString(R.string.setting_person_picture), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // 从相册选择
                        openGallery();
                    }
                });
        dialog.show();

    }

    final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path is set before launching so case 1 of onActivityResult can find the file.
        // Because EXTRA_OUTPUT is given, the camera writes the image there, and case 1 does not
        // read the returned Intent.
        imagePath = Environment.getExternalStorageDirectory() + "/" + createImageFileName();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        startActivityForResult(intent, 1);
    }

    final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled camera, gallery or crop leaves the
        // avatar unchanged.
        if (resultCode == RESULT_OK && resultCode != RESULT_CANCELED) {
            switch (requestCode) {
            case 1:
                // Crops the file the camera wrote to the path saved in openCamera.
                cropImage(Uri.fromFile(new File(imagePath)));
                break;
            case 2:
                if (data != null) {
                    // The gallery returns the chosen image's content URI in the Intent data.
                    cropImage(data.getData());
                }
                break;
            case 3:
                if (data != null) {
                    // The crop result arrives with the bitmap inside the Intent extras.
                    setPicToView(data);
                }
                break;
            default:
                break;
            }
        }
    }

    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // An aspect of 1:1 with output 300×300 gives a square result. return-data true puts the
        // bitmap into the result extras under "data", which setPicToView reads.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, 3);
    }

    public void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();

        if (bundle != null) {
            // This is the bitmap the crop activity returned under the "data" key.
            Bitmap bitmap = bundle.getParcelable("data");
            circle_custom_image.setImageBitmap(bitmap);
            customImageLayout.setBackgroundDrawable(
                    BitmapUtils.toDrawable(bitmap));
            // imagePath is replaced by the saved cropped file, so the upload sends this 300×300
            // image and not the camera original.
            imagePath = FileUtils.saveBitmap(this, createImageFileName(), bitmap);
            circle_custom_image.invalidate();

            uploadPhoto();
        }
    }

    private void uploadPhoto() {
        RequestParams params = new RequestParams();
        // uid and username go in the query string, and the image file goes as the multipart body
        // field "image".
        params.addQueryStringParameter("uid", "" + userModel.user.uid);
        params.addQueryStringParameter("username", userModel.user.name);
        params.addBodyParameter("image", new File(imagePath));
        HttpClientManager.getInstance().send(HttpRequest.HttpMethod.POST,
                Setting.getPhotoUrl(), params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // After the error toast, the circle is reset to the default picture.
                        // showUserImage then reloads userimg, which the upload flow has not
                        // changed.
                        Toast.makeText(PersonPhone.this, R.string.change_failure, Toast.LENGTH_SHORT).show();
                        circle_custom_image.setImageResource(R.drawable.person_default);
                        showUserImage();
                    }
                });
    }
}
