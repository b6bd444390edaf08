/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, city and introduction,
 * plus a logout button. On view creation it wires a click subscriber to each row, fills the views
 * from the cached UserManager user, reads the bundled city.json province list off the main thread,
 * and fetches fresh profile data from the API. Gender and city edits go through picker dialogs and
 * changeUserInfo, which sends only the changed field with the others passed as null. Results from
 * another screen and two event types trigger a reload through loadUserInfo.
 */
package com.zensalio.drug.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.signature.StringSignature;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.imageview.YDUserAvatarImageView;
import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.api.model.ChangeUserInfoResult;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.ViewClickObservables;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okio.Okio;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class PersonalInformationFragment extends BaseFragment {

    @BindView(R.id.image_photo)
    YDUserAvatarImageView mImagePhoto;
    @BindView(R.id.photo_hint)
    TextView mPhotoHint;
    @BindView(R.id.rl_photo)
    RelativeLayout mRlPhoto;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.rl_nickname)
    RelativeLayout mRlNickname;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout mRlGender;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rl_city)
    RelativeLayout mRlCity;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.rl_introduction)
    RelativeLayout mRlIntroduction;
    @BindView(R.id.btn_logout)
    Button mBtnLogout;

    @BindString(R.string.setting_photo_hint)
    String mPhotoString;
    @BindString(R.string.btn_login)
    String mLoginString;

    /**
     * Set when the city row is tapped before the province list has loaded, so the picker can be
     * opened once it arrives.
     */
    boolean cityPickerPending;

    /**
     * Raw introduction text, kept next to the displayed text in mTvIntroduction.
     */
    String introduction;

    /**
     * Filled by applyProvinces; stays empty until the asset read finishes, and showCityPicker
     * refuses to open while it is empty.
     */
    ArrayList<Province> provinces = new ArrayList<>();


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_information, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clicks are bound before any data arrives, so the rows respond at once; loading state is
        // handled inside the picker methods.
        bindClicks();

        // Passing null makes updateUserInfo fall back to the user cached in UserManager, giving an
        // immediate display before the network reply.
        updateUserInfo(null);

        unsubscribeSubscriptions();
        // Network refresh runs after the province read has been started; the two requests do not
        // depend on each other.
        loadUserInfo();
    }

    private void unsubscribeSubscriptions() {
        // Wraps the AssetManager in an Observable, maps it to the parsed province list, stores it
        // through the doOnNext action, then switches threads so parsing happens off the UI thread
        // and ProvinceListSubscriber sees the result.
        Observable
                .just(this.activity.getAssets())
                .map(PersonalInfoAssetMapper.create(this))
                .doOnNext(PersonalInfoListAction.create(this))
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new ProvinceListSubscriber(this));
    }

    /**
     * Reads city.json in full as UTF-8 and lets Gson build the province list from the type token;
     * the fragment argument is only passed on to that token.
     */
    static List<Province> readProvinces(PersonalInformationFragment fragment, AssetManager assetManager) {
        // yields null when the bundled city list can't be read
        List<Province> list = null;
        InputStream stream = null;
        try {
            stream = assetManager.open("city.json");
            // An IOException from open or read leaves list as null, so callers get null rather
            // than an exception.
            list = new Gson().fromJson(Okio.buffer(Okio.source(stream)).readUtf8(),
                    new ProvinceListTypeToken(fragment).getType());
        } catch (IOException e) {
        } finally {
            // The stream is closed in every path once opened, and a failure while closing is
            // ignored so it cannot replace the result.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return list;
    }

    static void applyProvinces(PersonalInformationFragment fragment, List<Province> list) {
        // Clears before adding so a second load replaces the list rather than appending duplicate
        // provinces.
        fragment.provinces.clear();
        fragment.provinces.addAll(list);
    }

    /**
     * Login state comes from UserManager, not from the argument; the argument only supplies
     * gender, city and introduction, falling back to the cached user when null.
     */
    void updateUserInfo(@Nullable UserModel user) {
        UserModel current = UserManager.getInstance().getUser();
        boolean isLogin = current != null;
        // Logout is shown only while someone is signed in.
        mBtnLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (isLogin) {
            mPhotoHint.setText(mPhotoString);
            // A new time-based signature on each call keeps Glide from reusing a cached avatar, so
            // a changed photo shows up; failures and loading both show person_default.
            Glide.with(UiThreadUtils.getContext())
                    .load(UserManager.getInstance().getAvatar())
                    .placeholder(R.drawable.person_default)
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .error(R.drawable.person_default)
                    .dontAnimate()
                    .override(300, 300)
                    .priority(Priority.HIGH)
                    .into(mImagePhoto.getAvatarView());
            mTvNickName.setText(UserManager.getInstance().getAlias());
            if (user == null) {
                user = current;
            }
            // Nickname and avatar come from UserManager, while these fields come from the passed
            // user, which may be fresher server data.
            mTvGender.setText(user.user.getGender());
            mTvCity.setText(user.user.getAddress());
            introduction = user.user.introduce;
            mTvIntroduction.setText(user.user.getIntroduce());
            // VIP state is always taken from the cached user, even when a different user object
            // was passed in.
            mImagePhoto.setVip(current.user.isVipUser());
        } else {
            // Signed-out state resets the avatar, hint and VIP badge so nothing from a previous
            // user stays visible.
            mImagePhoto.getAvatarView().setImageResource(R.drawable.person_default);
            mPhotoHint.setText(mLoginString);
            mImagePhoto.setVip(false);
        }
    }

    /**
     * Each row's taps are turned into an observable, and each subscriber gets this fragment to
     * call back into it.
     */
    private void bindClicks() {
        ViewClickObservables.clicks(mRlPhoto).subscribe(new AvatarChangeSubscriber(this));
        ViewClickObservables.clicks(mRlNickname).subscribe(new UserNameChangeSubscriber(this));
        ViewClickObservables.clicks(mRlGender).subscribe(new PersonalInfoReloadSubscriber(this));
        ViewClickObservables.clicks(mRlCity).subscribe(new PersonalInfoUpdateSubscriber(this));
        ViewClickObservables.clicks(mRlIntroduction).subscribe(new IntroduceChangeSubscriber(this));
        ViewClickObservables.clicks(mBtnLogout).subscribe(new LogoutSubscriber(this));
    }

    /**
     * Preselects whatever gender text is currently shown; the listener receives that value so an
     * unchanged pick can be skipped.
     */
    final void showGenderPicker() {
        SinglePicker<String> picker = new SinglePicker<>(this.activity,
                new String[]{"保密", "女", "男"});
        String current = mTvGender.getText().toString();
        picker.setSelectedItem(current);
        picker.setOnItemPickListener(PersonalInfoPickerListener.create(this, current));
        picker.show();
    }

    final void showCityPicker() {
        // province list not loaded yet
        if (provinces == null || provinces.isEmpty()) {
            cityPickerPending = true;
            return;
        }
        AddressPicker picker = new AddressPicker(this.activity, provinces);
        // Only province and city are picked; applyAddress ignores the county.
        picker.setHideCounty(true);
        String current = mTvCity.getText().toString();
        if (!TextUtils.isEmpty(current)) {
            // The stored address has the form "province city", matching what applyAddress writes;
            // for "A B" the picker starts at province A and city B, and text without a space
            // preselects nothing.
            String[] split = current.split(" ");
            if (split.length > 1) {
                picker.setSelectedItem(split[0], split[1], "");
            }
        }

        picker.setOnAddressPickListener(AddressPickListener.create(this));
        picker.show();
        // Cleared only after the picker was actually shown.
        cityPickerPending = false;
    }

    /**
     * Does nothing when the picked item equals the displayed one, avoiding a needless request.
     */
    static void applyPickerValue(PersonalInformationFragment fragment, String current, int index, String item) {
        if (!TextUtils.equals(item, current)) {
            // picker position -> gender code sent to the server
            String gender = "2";
            switch (index) {
                case 0:
                    gender = "2";
                    break;
                case 1:
                    gender = "0";
                    break;
                case 2:
                    gender = "1";
                    break;
                default:
                    break;
            }
            // Only gender is sent; GenderChangeSubscriber is given the picked text so it can
            // update the display.
            fragment.addSubscription(fragment.changeUserInfo(null, gender, null, null)
                    .subscribe(new GenderChangeSubscriber(fragment, item)));
        }
    }

    static void applyAddress(PersonalInformationFragment fragment, Province province, City city, County county) {
        // Joins the two names with one space, the format showCityPicker splits on; for province
        // "A" and city "B" the address is "A B".
        String address = province.getAreaName() + " " + city.getAreaName();
        fragment.addSubscription(fragment.changeUserInfo(null, null, null, address)
                .subscribe(new CityUpdateSubscriber(fragment, address)));
    }

    final void showToast(String content) {
        ToastUtil.show(this.activity, content);
    }

    /**
     * Each call sends uid and token from UserManager along with the four fields, where null means
     * not changed; the progress transformer ties a progress display to this fragment.
     */
    final Observable<ChangeUserInfoResult> changeUserInfo(@Nullable String avatar, String gender, String introduce, String address) {
        return api
                .changeUserinfo(UserManager.getInstance().getUid(), UserManager.getInstance().getToken(), avatar, gender, introduce, address)
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer<ChangeUserInfoResult>(this));
    }

    private void loadUserInfo() {
        // Added to the fragment's subscriptions so the base class can manage its lifetime;
        // UserInfoSubscriber receives the reply.
        addSubscription(api.getUgcUserInfo(UserManager.getInstance().getUid())
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new UserInfoSubscriber(this)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 100 are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // When the result carries an "introduce" extra the text is applied locally with no
            // network call; otherwise the whole profile is fetched again.
            if (data != null && data.hasExtra("introduce")) {
                String introduce = data.getStringExtra("introduce");
                mTvIntroduction.setText(introduce);
                this.introduction = introduce;
            } else {
                loadUserInfo();
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent event) {
        // Either event type triggers a full profile reload.
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultCodedEvent event) {
        loadUserInfo();
    }

    public static Fragment newInstance() {
        return new PersonalInformationFragment();
    }
}
