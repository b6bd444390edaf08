/*
 * Builds a side menu with a header that shows the current user's avatar, name and points, three
 * header shortcuts, a list of menu entries built from two resource arrays, and a version label.
 * onCreate fills menuItems and registers for three user events, and onDestroy unregisters the same
 * three. List taps and header clicks start activities, and some entries first check for a
 * logged-in user through UserManager. refreshUserInfo redraws the header on every resume and
 * whenever one of the registered events arrives. It uses the header views assigned in
 * onViewCreated.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.MenuImageTextean;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.activity.JiFenDetailActivity;
import com.zensalio.drug.activity.PersonPhone;
import com.zensalio.drug.activity.user.UserLoginActivity;
import com.zensalio.drug.ui.bean_exchange.BeanExchangeActivity;
import com.zensalio.drug.ui.bean_exchange.BeanExchangeRecordActivity;
import com.zensalio.drug.ui.activity.BookExchangeRecordActivity;
import com.zensalio.drug.ui.setting.FeedBackActivity;
import com.zensalio.drug.ui.setting.AboutZensalioActivity;
import com.zensalio.drug.ui.setting.PrivateActivity;
import com.zensalio.drug.ui.activity.SettingActivity;
import com.zensalio.drug.ui.activity.TestActivity;
import com.zensalio.drug.ui.adapter.SettingItemAdapter;
import com.zensalio.drug.util.BookUtil;
import com.zensalio.drug.util.ImageLoader;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MenuFragment extends BaseListFragment implements View.OnClickListener, EventManager.EventListener {

    /**
     * Filled once in onCreate and handed to the adapter in onViewCreated. Row positions follow the
     * order of R.array.menu_list, which onListItemClick relies on.
     */
    public ArrayList<MenuImageTextean> menuItems = new ArrayList<>();// 数据集

    ImageView customImage;
    private TextView customName, customPoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadMenuItems();
        // Each registration here is paired with an unregister in onDestroy, and the three codes
        // match those checked in notify.
        EventManager.getInstance().register("EVENT_LOGIN_SUCCESS", this);
        EventManager.getInstance().register("EVENT_LOGOUT_SUCCESS", this);
        EventManager.getInstance().register("EVENT_USER_CHANGE", this);
    }

    private void loadMenuItems() {
        // Icons and labels are paired by index. The loop runs over the label count, and
        // R.mipmap.menu_shezhi is used when the icon entry at that index is not a resource
        // reference.
        TypedArray ic = getResources().obtainTypedArray(R.array.actions_images);
        String[] item = ResourceUtil.getStringArray(R.array.menu_list);

        ArrayList<String> strings = new ArrayList<>(Arrays.asList(item));
        for (int i = 0; i < strings.size(); i++) {
            menuItems.add(new MenuImageTextean(
                    ic.getResourceId(i, R.mipmap.menu_shezhi), strings.get(i)));
        }
        // The TypedArray is fully read before this point, so it can be returned to the system
        // here.
        ic.recycle();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        viewFinder.id(R.id.fuc_recharge).clicked(this);
        viewFinder.id(R.id.fuc_earn_point).clicked(this);
        viewFinder.id(R.id.id_rl_custom_center).clicked(this);

        customImage = viewFinder.id(R.id.custom_image).getImageView();
        customName = viewFinder.id(R.id.custom_name).getTextView();
        customPoint = viewFinder.id(R.id.custom_point).getTextView();

        // The adapter receives the same list instance that onCreate already filled, so every row
        // exists before the list is shown.
        setListAdapter(new SettingItemAdapter(activity, R.layout.fragment_setting_item, menuItems));

        // The label is the localized prefix, a colon, then the app's version name, e.g.
        // "<label>:<versionName>".
        viewFinder.id(R.id.tv_version).text(ResourceUtil.getString(R.string.settings_versionbtn_text) + ":" + DeviceIdProvider.getVersionName());
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Stays null when a login is required but missing, and for any position outside 0–6, so no
        // activity is started in those cases.
        Intent intent = null;
        UserModel userModel = UserManager.getInstance().getUser();
        // Cases are tied to row order in R.array.menu_list. Reordering that array changes which
        // screen each row opens.
        switch (position) {
            case 0:
                intent = new Intent(activity, SettingActivity.class);
                break;
            case 1:
                // Rows 1 and 2 need a user. Without one, only ensureLogin runs and the record
                // screen is not opened.
                if (userModel == null) {
                    UserManager.getInstance().ensureLogin(activity);
                } else {
                    intent = new Intent(activity, BeanExchangeRecordActivity.class);
                }
                break;
            case 2:
                if (userModel == null) {
                    UserManager.getInstance().ensureLogin(activity);
                } else {
                    intent = new Intent(activity, BookExchangeRecordActivity.class);
                }
                break;
            case 3:
                intent = new Intent(activity, FeedBackActivity.class);
                break;
            case 4:
                intent = new Intent(activity, AboutZensalioActivity.class);
                break;
            case 5:
                intent =  new Intent(activity,PrivateActivity.class);
                break;
            case 6:
                intent = new Intent(activity, TestActivity.class);
                break;
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public void openPointDetail() {
        Intent intent = new Intent(activity, JiFenDetailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开充值页面
     */
    public void openBeanExchange() {
        if (UserManager.getInstance().getUser() == null) {
            UserManager.getInstance().ensureLogin(activity);
        } else {
            Intent intent = new Intent(activity, BeanExchangeActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开个人中心页面
     */
    public void openUserCenter() {

        // Unlike openBeanExchange, this opens the login screen directly instead of going through
        // ensureLogin.
        Intent intent;
        if (UserManager.getInstance().getUser() == null) {
            intent = new Intent(activity, UserLoginActivity.class);
        } else {
            intent = new Intent(activity, PersonPhone.class);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the header on every resume, so user changes made in other screens show up when
        // returning.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        UserModel userModel = UserManager.getInstance().getUser();
        // No user: default avatar and the two placeholder strings.
        if (userModel == null) {
            customImage.setImageResource(R.drawable.person_default);
            customName.setText(ResourceUtil.getString(R.string.left_no_login));
            customPoint.setText(ResourceUtil.getString(R.string.left_no_meney));
        } else {
            // The avatar is loaded only when an image URL is present; otherwise the default
            // drawable is used.
            if (!TextUtils.isEmpty(userModel.user.userimg)) {
                ImageLoader.getInstance(activity).display(customImage, userModel.user.userimg, new AvatarLoadCallback(customImage));
            } else {
                customImage.setImageResource(R.drawable.person_default);
            }
            // The name falls back in order: alias, then mail, then phone number, else empty text.
            if (!TextUtils.isEmpty(userModel.user.alias)) {
                customName.setText(userModel.user.alias);
            } else if (!TextUtils.isEmpty(userModel.user.mail)) {
                customName.setText(userModel.user.mail);
            } else if (!TextUtils.isEmpty(userModel.user.phoneno)) {
                customName.setText(userModel.user.phoneno);
            } else {
                customName.setText("");
            }
            // Shows the points number followed by the unit text for that number; e.g. newIntegral
            // 120 gives "120" plus getPriceUnit("120").
            customPoint.setText(userModel.user.newIntegral + BookUtil.getPriceUnit("" + userModel.user.newIntegral));
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the three header views given this listener in onViewCreated.
        switch (v.getId()) {
            case R.id.fuc_recharge:
                openBeanExchange();
                break;
            case R.id.fuc_earn_point:
                openPointDetail();
                break;
            case R.id.id_rl_custom_center:
                openUserCenter();
                break;
        }
    }

    @Override
    public void notify(String eventCode, Object sender, Object data) {
        // These are the same three codes registered in onCreate. Any other code is ignored.
        if (eventCode.equals("EVENT_LOGIN_SUCCESS")
                || eventCode.equals("EVENT_LOGOUT_SUCCESS")
                || eventCode.equals("EVENT_USER_CHANGE")) {
            refreshUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister("EVENT_LOGIN_SUCCESS", this);
        EventManager.getInstance().unregister("EVENT_LOGOUT_SUCCESS", this);
        EventManager.getInstance().unregister("EVENT_USER_CHANGE", this);
    }
}
