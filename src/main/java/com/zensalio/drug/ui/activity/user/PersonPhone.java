/*
 * An activity for the signed-in user's profile, showing a header avatar, a display name, email and
 * phone rows, and a sign-out button. Taps on the screen and inside the phone popup all go through
 * onClick, which either opens another screen or sends a request through ApiRequest. Replies come
 * back in onSuccess, sorted by the request type that was sent with them. Changing the avatar runs
 * from an action sheet, to the camera or gallery, then a square crop, then save, show and upload
 * in onActivityResult. Events registered in onCreate reach notify, and notify refreshes the rows
 * from currentUser, which onResume also reloads.
 */
package com.zensalio.drug.ui.activity.user;

import com.android.common.util.ActivityLauncher;
import com.zensalio.util.BitmapUtils;
import com.android.common.util.FileUtils;
import com.zensalio.util.JsonParserUtil;
import common.PhoneValidator;
import com.android.common.util.ResourceUtil;
import statistics.StatisticsManager;
import views.ViewFinder;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.LoginInfoManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.model.VerificationModel;
import com.zensalio.drug.netrequest.ApiRequest;
import com.base.BaseActivity;
import com.zensalio.drug.ui.activity.SettingActivity;
import com.zensalio.drug.ui.activity.user.change.EmailBindActivity;
import com.zensalio.drug.ui.activity.user.change.UserChangeNameActivity;
import com.zensalio.drug.ui.activity.user.change.UserChangePWDActivity;
import com.zensalio.drug.ui.activity.user.login.UserLoginActivity;
import com.zensalio.drug.util.ImageLoader;
import com.zensalio.drug.util.Utility;
import com.android.customviews.alert.ActionSheetDialog;
import com.android.customviews.button.TimeButton;

import java.io.File;

public class PersonPhone extends BaseActivity implements View.OnClickListener {

	/**
	 * Request codes that onActivityResult compares to tell the camera, gallery and crop results
	 * apart, so they must stay distinct.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;
	private static final int REQUEST_CROP = 3;

	/**
	 * Passed with each API request and handed back to onSuccess as requestType to choose how the
	 * reply is handled.
	 */
	private static final int TYPE_DEFAULT = 0;
	private static final int TYPE_PHONE_VERIFY = 1;

	public ImageView circle_custom_image;

	/**
	 * The file that the cropped bitmap is saved to, which is then given to uploadAvatar.
	 */
	private File tempAvatarFile;
	private ViewFinder finder;
	/**
	 * A new popup is built each time the phone row is opened, and the input and timer fields below
	 * are reassigned to that popup's views, so they stay null until it has been shown once.
	 */
	private PopupWindow phonePopup;
	private EditText verifyCodeInput;
	private EditText phoneInput;
	private TextView aliasText;
	private TimeButton verifyCodeButton;
	private TimeButton changeCodeButton;
	/**
	 * Null while nobody is signed in; loaded in onCreate and onResume and set to null when the
	 * logout event arrives.
	 */
	private UserModel currentUser;
	RelativeLayout headerLayout;
	private RelativeLayout signOutLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_center);
		finder = new ViewFinder(this);
		currentUser = UserManager.getInstance().getCurrentUser();
		// All four subscriptions are delivered to notify and are removed together in onDestroy.
		EventManager.getInstance().register("EVENT_LOGOUT_SUCCESS", this);
		EventManager.getInstance().register("EVENT_LOGIN_SUCCESS", this);
		EventManager.getInstance().register("EVENT_USER_CHANGE", this);
		EventManager.getInstance().register("EVENT_VERFICODE_SUCCESS", this);
		// Must run after finder and currentUser are set, because initViews reads both of them.
		initViews();
	}

	public void navgationItemClicked(View view) {
		ActivityLauncher.launch(this, SettingActivity.class);
	}

	private void initViews() {
		// The toolbar may be absent; when present, its menu icon opens the settings screen.
		if (myToolBar != null)
			myToolBar.setTitleAndMenu(R.string.setting_person_title, 0,
					R.mipmap.menu_shezhi, view -> navgationItemClicked(view));
		headerLayout = (RelativeLayout) finder.find(R.id.rl_custom_image).getView();
		circle_custom_image = finder.find(R.id.circle_custom_image).setClickListener(this).getImageView();
		finder.find(R.id.rela_person_phone).setClickListener(this).getView();
		finder.find(R.id.rela_email).setClickListener(this).getView();
		finder.find(R.id.rela_name).setClickListener(this);
		finder.find(R.id.rela_manage).setClickListener(this);
		headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderLayoutListener(this));
		signOutLayout = (RelativeLayout)finder.find(R.id.signout_button).setClickListener(this).getView();
		// A remote image is loaded only when there is a user who has an image URL; both other
		// cases fall back to the bundled default.
		if (currentUser != null) {
			if (currentUser.user.userimg != null) {
				ImageLoader.getInstance(this).display(headerLayout,
						currentUser.user.userimg, new AvatarLoadListener(this));
			} else {
				showDefaultAvatar();
			}
		} else {
			showDefaultAvatar();
		}
	}

	// Builds the header background off the main thread
	private void setAvatar(Bitmap bitmap) {
		StatisticsManager.getInstance().execute(() -> postAvatarDrawable(bitmap));
	}

	/**
	 * Runs on the StatisticsManager task: the drawable conversion happens there, and only the view
	 * change is posted through ResourceUtil's handler.
	 */
	private void postAvatarDrawable(Bitmap bitmap) {
		Drawable drawable = BitmapUtils.toDrawable(bitmap);
		ResourceUtil.getHandler().post(() -> setHeaderBackground(drawable));
	}

	@SuppressWarnings("deprecation")
	private void setHeaderBackground(Drawable drawable) {
		headerLayout.setBackgroundDrawable(drawable);
	}

	/**
	 * Puts the default picture in both places: straight into the round image, and into the header
	 * background as a decoded bitmap.
	 */
	final void showDefaultAvatar() {
		circle_custom_image.setImageResource(R.drawable.person_default);
		Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.person_default);
		setAvatar(defaultBitmap);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume, so edits made in the name, email or password screens appear
		// when the user comes back.
		currentUser = UserManager.getInstance().getCurrentUser();
		refreshUserInfo();
	}

	private void refreshUserInfo() {
		TextView text;
		if (currentUser != null) {
			text = (TextView) finder.find(R.id.btn_name_circle).getView();
			if (!TextUtils.isEmpty(currentUser.user.alias)) {
				text.setText(currentUser.user.alias);
			} else if (!TextUtils.isEmpty(currentUser.user.mail)) {
				text.setText(currentUser.user.mail);
			} else if (!TextUtils.isEmpty(currentUser.user.phoneno)) {
				text.setText(currentUser.user.phoneno);
			} else {
				text.setText("");
			}
			aliasText = (TextView) findViewById(R.id.txv_name_alias);
			aliasText.setText(currentUser.user.alias);
			if (currentUser.user.mail != null
					&& currentUser.user.mail.length() > 0) {
				finder.find(R.id.txv_email_hint).setText(currentUser.user.mail).visible();
				finder.find(R.id.txv_email_null).setText(
						ResourceUtil.getString(R.string.person_email_modify));
			} else {
				finder.find(R.id.txv_email_null).setText(
						ResourceUtil.getString(R.string.person_binding));
			}
			if (currentUser.user.phoneno != null
					&& currentUser.user.phoneno.length() > 0) {
				finder.find(R.id.img_title_person_phone).setText(
						currentUser.user.phoneno);
				finder.find(R.id.img_right_person_phone).setText(
						ResourceUtil.getString(R.string.person_email_modify));
			} else {
				finder.find(R.id.img_right_person_phone).setText(
						ResourceUtil.getString(R.string.person_email_verify));
			}
			signOutLayout.setVisibility(View.VISIBLE);
		} else {
			finder.find(R.id.txv_email_hint).setText("");
			finder.find(R.id.img_title_person_phone).setText("");
            signOutLayout.setVisibility(View.GONE);
		}
	}

	public void upLoadImage(View view) {
		showAvatarSheet();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.circle_custom_image:
			showAvatarSheet();
			break;
		case R.id.rela_email:
			ActivityLauncher.launch(this, EmailBindActivity.class);
			break;
		case R.id.rela_name:
			if (currentUser == null) {
			    ActivityLauncher.launch(this, UserLoginActivity.class);
			} else {
				// 姓名
				intent = new Intent(this, UserChangeNameActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.rela_manage:
			if (currentUser == null) {
                ActivityLauncher.launch(this, UserLoginActivity.class);
			} else {
				// 密码
				intent = new Intent(this, UserChangePWDActivity.class);
				intent.putExtra("usermodel", currentUser);
				startActivity(intent);
			}
			break;
		case R.id.rela_person_phone:
			// A second tap on the row while the popup is showing closes it instead of building a
			// new one.
			if (phonePopup != null && phonePopup.isShowing()) {
				phonePopup.dismiss();
				return;
			}
			// The popup is only built for a signed-in user, because showPhonePopup reads the
			// user's phone number.
			if (currentUser != null) {
				showPhonePopup(currentUser);
				phonePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
			}
			break;
		// These ids belong to views inside the popup; they reach this switch because
		// showPhonePopup sets this activity as their listener.
		case R.id.btn_popup_veritfy_yanzhengma:
			sendOldPhoneCode();
			break;
		case R.id.btn_person_popup_yes:
			verifyOldPhone();
			break;
		case R.id.btn_person_genggai_yes:
			changePhone();
			break;
		case R.id.img_person_popup_down:
			phonePopup.dismiss();
			break;
		case R.id.signout_button:
			// Clears the saved login before logging out; the logout-success event then arrives in
			// notify, which sets currentUser to null and refreshes the rows.
			LoginInfoManager.getInstance().clear(this);
			UserManager.getInstance().logout(this);
			break;
		case R.id.btn_popup_change_yanzhengma:
			sendNewPhoneCode();
			break;
		}
	}
    
	/**
	 * Builds the popup in one of two modes. If the user already has a phone number, the number is
	 * filled in and the change button and change-code timer are shown. If not, the field is empty
	 * and focused, and the verify button and verify-code timer are shown instead. Both timers get
	 * the same suffix, idle text and duration, 60 * 1000 = 60000.
	 */
	private void showPhonePopup(UserModel currentUser) {
		View view = this.getLayoutInflater().inflate(
				R.layout.person_phone_verify, null);
		phonePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		phonePopup.setBackgroundDrawable(new BitmapDrawable());
		phonePopup.setFocusable(true);
		// 设置允许在外点击消失
		phonePopup.setOutsideTouchable(true);
		TextView phoneTitleView = (TextView) view
				.findViewById(R.id.txv_shuru_yanzheng);
		phoneTitleView.setText("");
		ImageView closeButton = (ImageView) view
				.findViewById(R.id.img_person_popup_down);
		closeButton.setOnClickListener(PersonPhone.this);
		phoneInput = (EditText) view.findViewById(R.id.edt_person_popu_phone);
		Button yesChangeButton = (Button) view
				.findViewById(R.id.btn_person_genggai_yes);
		yesChangeButton.setOnClickListener(this);
		verifyCodeInput = (EditText) view
				.findViewById(R.id.edit_person_popu_verify);
		verifyCodeButton = (TimeButton) view
				.findViewById(R.id.btn_popup_veritfy_yanzhengma);
		verifyCodeButton.setOnClickListener(this);
		verifyCodeButton.restoreState((Bundle) null);
		verifyCodeButton.setCountdownSuffix("S");
		verifyCodeButton.setIdleText(ResourceUtil.getString(R.string.login_three_get_code));
		verifyCodeButton.setDuration(60 * 1000);
		changeCodeButton = (TimeButton) view
				.findViewById(R.id.btn_popup_change_yanzhengma);
		changeCodeButton.setOnClickListener(this);
		changeCodeButton.restoreState((Bundle) null);
		changeCodeButton.setCountdownSuffix("S");
		changeCodeButton.setIdleText(ResourceUtil.getString(R.string.login_three_get_code));
		changeCodeButton.setDuration(60 * 1000);
		Button yesButton = (Button) view.findViewById(R.id.btn_person_popup_yes);
		yesButton.setOnClickListener(PersonPhone.this);
		phoneInput.setText(currentUser.user.phoneno);
		if (currentUser.user.phoneno != null
				&& !"".equals(currentUser.user.phoneno)) {
			CharSequence text = phoneInput.getText();
			// Selection.setSelection needs a Spannable, so the cast is guarded; it moves the
			// cursor to the end of the filled-in number.
			if (text instanceof Spannable) {
				Spannable spanText = (Spannable) text;
				Selection.setSelection(spanText, text.length());
			}
			phoneTitleView.setText(ResourceUtil
					.getString(R.string.person_pop_title_modify));
			yesButton.setVisibility(View.GONE);
			yesChangeButton.setText(ResourceUtil
					.getString(R.string.person_email_modify));
			yesChangeButton.setVisibility(View.VISIBLE);
			verifyCodeButton.setVisibility(View.GONE);
			changeCodeButton.setVisibility(View.VISIBLE);
		} else {
			phoneInput.setFocusable(true);
			phoneInput.setFocusableInTouchMode(true);
			phoneInput.requestFocus();
			phoneInput.setText("");
			phoneTitleView.setText((ResourceUtil
					.getString(R.string.person_pop_title_verify)));
			yesButton.setVisibility(View.VISIBLE);
			yesChangeButton.setVisibility(View.GONE);
			yesButton.setText((ResourceUtil
					.getString(R.string.person_pop_verify_btn)));
			changeCodeButton.setVisibility(View.GONE);
			verifyCodeButton.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, int requestType) {
		super.onSuccess(responseInfo, requestType);
		String resultJson = responseInfo.result;
		// An invalid reply returns here before the switch, so it produces no toast at all.
		if (Utility.isInvalid(resultJson)) {
			return;
		}
		switch (requestType) {
		// The code-sending requests use this type, and their replies get only the generic result
		// handling.
		case TYPE_DEFAULT:
			Utility.handleResult(app, resultJson);
			break;
		// Used by both verifyOldPhone and changePhone. If the reply's user field matches either of
		// the two literals, the popup closes, the trimmed number from the input is stored on the
		// current user model, and EVENT_USER_CHANGE is posted; because this activity subscribes to
		// that event, notify then redraws the rows. The two branches are identical.
		case TYPE_PHONE_VERIFY:
			Utility.handleVerifyResult(app, resultJson);
			VerificationModel verificationModel = JsonParserUtil.parse(resultJson,
					VerificationModel.class);
			if (verificationModel.user.equals("942")) {
				this.phonePopup.dismiss();
				String phone = phoneInput.getText().toString().trim();
				UserModel userModel = UserManager.getInstance().getCurrentUser();
				userModel.user.phoneno = phone;
				EventManager.getInstance().post("EVENT_USER_CHANGE", this, userModel);
			}

			if (verificationModel.user.equals("951")) {
				this.phonePopup.dismiss();
				String phone = phoneInput.getText().toString().trim();
				UserModel userModel = UserManager.getInstance().getCurrentUser();
				userModel.user.phoneno = phone;
				EventManager.getInstance().post("EVENT_USER_CHANGE", this, userModel);
			}
			break;
		// Any other request type only shows the name/password error toast.
		default:
			app.showToast(getResources().getString(R.string.name_password_error));
			break;
		}
	}

	// 发送短信验证码
	private void sendNewPhoneCode() {
		// Checks run in order: an empty number gives the empty-number toast, an invalid one gives
		// the format toast, and only a valid one sends a request, using identify 7, the same value
		// changePhone sends.
		String phone = phoneInput.getText().toString().trim();
		if (phone.length() > 0) {
			if (PhoneValidator.isPhoneNumber(phone)) {
				int identify = 7;
				ApiRequest.getPhoneVeritfy(phone, currentUser.user.uid
						+ "", identify + "", TYPE_DEFAULT, this);
			} else {
				app.showToast(getResources().getString(
						R.string.goumai_feendback_phone_error));
			}
		} else {
			app.showToast(getResources().getString(
					R.string.goumai_feendback_phone_null));
		}
	}

	// 发送短信验证码
	private void sendOldPhoneCode() {
		// Same checks as sendNewPhoneCode, but identify is 2, matching verifyOldPhone; the uid is
		// passed without string concatenation.
		String phone = phoneInput.getText().toString().trim();
		if (phone.length() > 0) {
			if (PhoneValidator.isPhoneNumber(phone)) {
				int identify = 2;
				ApiRequest.getPhoneVeritfy(phone, currentUser.user.uid, identify
						+ "", TYPE_DEFAULT, this);
			} else {
				app.showToast(getResources().getString(
						R.string.goumai_feendback_phone_error));
			}
		} else {
			app.showToast(getResources().getString(
					R.string.goumai_feendback_phone_null));
		}
	}

	// 验证旧手机验证码
	private void verifyOldPhone() {
		// Requires a non-empty, valid phone number and then a non-empty code, in that order; the
		// request is tagged TYPE_PHONE_VERIFY, so its reply is handled by the verify branch of
		// onSuccess.
		String phone = phoneInput.getText().toString().trim();
		String code = verifyCodeInput.getText().toString().trim();
		if (phone.length() > 0) {
			if (PhoneValidator.isPhoneNumber(phone)) {
				if (code.length() > 0) {
					String identify = "2";
					ApiRequest.oldmoblieVerificate(currentUser.user.uid, phone,
							code, identify, this, TYPE_PHONE_VERIFY);
				} else {
					app.showToast(ResourceUtil.getString(R.string.login_three_code));
				}
			} else {
				app.showToast(getResources().getString(
						R.string.goumai_feendback_phone_error));
			}
		} else {
			app.showToast(getResources().getString(
					R.string.goumai_feendback_phone_null));
		}
	}

	// 更换新手机号码
	private void changePhone() {
		// Same checks as verifyOldPhone; it also sends the user's session_name and uses identify
		// 7.
		String phone = phoneInput.getText().toString().trim();
		String code = verifyCodeInput.getText().toString().trim();
		if (phone.length() > 0) {
			if (PhoneValidator.isPhoneNumber(phone)) {
				if (code.length() > 0) {
					int identify = 7;
					ApiRequest.Phonechange(currentUser.user.uid+"", phone, currentUser.session_name , code,identify+ "",
							this, TYPE_PHONE_VERIFY);
				} else {
					app.showToast(ResourceUtil.getString(R.string.login_three_code));
				}
			} else {
				app.showToast(getResources().getString(
						R.string.goumai_feendback_phone_error));
			}
		} else {
			app.showToast(getResources().getString(
					R.string.goumai_feendback_phone_null));
		}
	}

	/**
	 * Two items, camera and gallery; each lambda receives the chosen item's index.
	 */
	private void showAvatarSheet() {
		ActionSheetDialog dialog = new ActionSheetDialog(this).builder();

		dialog.addSheetItem(
				getResources().getString(R.string.setting_person_photo),
				ActionSheetDialog.SheetItemColor.Blue,
				which -> startCameraForResult(which)
						);
		
		dialog.addSheetItem(
				getResources().getString(R.string.setting_person_picture),
				ActionSheetDialog.SheetItemColor.Blue,
				which -> startGalleryForResult(which)
						);
		dialog.show();
	}

	private void startCameraForResult(int requestCode) {
		openCamera();
	}

	private void startGalleryForResult(int requestCode) {
		openGalleryPicker();
	}

	private void openGalleryPicker() {
		Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
		openAlbumIntent.setType("image/*");
		startActivityForResult(openAlbumIntent, REQUEST_GALLERY);
	}

	/**
	 * The camera is told to write to the fixed file temp_photo.jpg in the external storage root.
	 * If storage is not mounted, a toast is shown and the intent is still launched, without an
	 * output file.
	 */
	private void openCamera() {
		Intent openCameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		if (FileUtils.isSdcardMounted()) {
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), "temp_photo.jpg")));
		} else {
			app.showToast(ResourceUtil
					.getString(R.string.person_sdcard_unavailable));
		}
		startActivityForResult(openCameraIntent, REQUEST_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A gallery result is handled whatever its resultCode, and is skipped only when data is
		// null. A camera result needs RESULT_OK and rebuilds the same temp_photo.jpg path that
		// openCamera used.
		if (requestCode == REQUEST_GALLERY) {
			if (data != null) {
				Uri uri = data.getData();
				cropAvatar(uri);
			}
		} else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			if (FileUtils.isSdcardMounted()) {
				File tempFile = new File(Environment
						.getExternalStorageDirectory(), "temp_photo.jpg");
				cropAvatar(Uri.fromFile(tempFile));
			} else {
				app.showToast(ResourceUtil
						.getString(R.string.person_sdcard_unavailable));
			}
		} else if (requestCode == REQUEST_CROP) {
			// The cropped bitmap comes from the "data" extra because cropAvatar asks for
			// return-data. Any exception in this block, for example one caused by a null data
			// Intent, ends in the failure toast.
			try {
				Bitmap bm = (Bitmap) data.getParcelableExtra("data");
				// The bitmap is saved under the name temp_photo.jpg, and the returned path is both
				// displayed and uploaded; the round image, the header and the upload all use the
				// same bitmap.
				String imgPath = FileUtils.saveBitmap(
						this, "temp_photo.jpg", bm);
				tempAvatarFile = new File(imgPath);
				circle_custom_image.setImageBitmap(bm);
				setAvatar(bm);
				UserManager.getInstance().uploadAvatar(this, currentUser, tempAvatarFile);
			} catch (Exception e) {
				app.showToast(ResourceUtil.getString(R.string.person_setting_bust));
			}
		}
		// The base class receives the result only after all local handling has finished.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Asks for a 1:1 crop scaled to 250 × 250 pixels and returned inline, which is why the
	 * REQUEST_CROP branch reads the bitmap from the result's extras rather than from a file.
	 */
	private void cropAvatar(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes every subscription made in onCreate, so notify is not called after the activity
		// is destroyed.
		EventManager.getInstance().unregister(this);
	}

	@Override
	public void notify(String eventName, Object sender, Object data) {
		Resources resource;
		if (eventName.equals("EVENT_LOGOUT_SUCCESS")) {
			resource = getResources();
			app.showToast(resource.getString(R.string.setting_signout_succe));
			currentUser = null;
			Utility.onLogout();
		} else if (eventName.equals("EVENT_VERFICODE_SUCCESS")) {
			changeCodeButton.startCountdown();
			verifyCodeButton.startCountdown();
		}
		refreshUserInfo();
	}
}
