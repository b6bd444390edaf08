/*
 * Builds the settings screen: an account row that shows either guest or signed-in user details, an
 * "others" list of menu entries that open activities, and a sign-out button. onViewCreated looks
 * up the views and builds the menu list and its adapter. onResume then calls refreshUserState,
 * which reads the current user from UserManager and rewrites the account row, the sign-out button
 * and the first menu entry's hint. Login, logout and user-change events from EventManager are
 * registered in onCreate, forwarded by notify to the handler as messages, and unregistered in
 * onDestroy.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.DeviceIdProvider;
import com.androidquery.AQuery;

import com.zensalio.drug.R;
import com.zensalio.application.MyApplication;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.activity.PersonPhone;
import com.zensalio.drug.activity.user.UserLoginActivity;
import com.zensalio.drug.ui.setting.AboutZensalioActivity;
import com.zensalio.drug.ui.setting.FeedBackActivity;
import com.zensalio.drug.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainSettingFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, EventManager.EventListener {
    private ImageView photoView;
    private TextView titleView, subtitleView, hintView;
    private LinearLayout accountLayout;
    private Resources resources;
    /**
     * Caches the divider and icon views of one recycled list row in that row's tag, so getView
     * looks them up only when it inflates a new row.
     */
    static class SettingItemHolder {
        public View topDivider;
        public View midTopDivider;
        public View bottomDivider;
        public ImageView rightIcon;
    }

    /**
     * Created once per fragment instance and given this fragment; notify sends every registered
     * EventManager event here as a Message instead of acting on it in the caller's call.
     */
    public Handler handler = new SettingHandler(this);
    private RelativeLayout signoutButton;
    private ScrollView scrollView;

    /**
     * Factory that attaches the given bundle as the fragment's arguments before returning it.
     */
    public static MainSettingFragment newInstance(Bundle bundle) {
        MainSettingFragment fragment = new MainSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    MyApplication app2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance skips onCreate and onDestroy across configuration changes, so the
        // three event registrations below stay in place for the life of this instance and are
        // paired with the unregister calls in onDestroy.
        setRetainInstance(true);
        resources = getResources();
        app2 = (MyApplication) getActivity().getApplication();
        EventManager.getInstance().register("EVENT_LOGIN_SUCCESS", this);
        EventManager.getInstance().register("EVENT_LOGOUT_SUCCESS", this);
        EventManager.getInstance().register("EVENT_USER_CHANGE", this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_setting_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AQuery vf = new AQuery(activity, view);
        scrollView = (ScrollView) vf.id(R.id.root_scrollview).getView();
        //我的账户
        LinearLayout centerSection = (LinearLayout) vf.id(R.id.ll_setting_center).getView();
        // The section's children are read by index: child 0 is the account group title, child 1
        // the account row and child 2 the other group title, so reordering the layout's children
        // breaks these casts.
        TextView groupTitle = (TextView) centerSection.getChildAt(0);
        groupTitle.setText(resources.getString(R.string.setting_my_account));
        accountLayout = (LinearLayout) centerSection.getChildAt(1);
        View topDivider = accountLayout.findViewById(R.id.top_devider);
        topDivider.setVisibility(View.VISIBLE);
        View bottomDivider = accountLayout.findViewById(R.id.bottom_devider);
        bottomDivider.setVisibility(View.VISIBLE);
        // The photo, title, subtitle and hint views are kept in fields because refreshUserState
        // rewrites them on each resume.
        photoView = (ImageView) accountLayout.findViewById(R.id.custom_center_photo);
        photoView.setVisibility(View.VISIBLE);
        titleView = (TextView) accountLayout.findViewById(R.id.list_item_title);
        subtitleView = (TextView) accountLayout.findViewById(R.id.list_item_subtitle);
        hintView = (TextView) accountLayout.findViewById(R.id.list_item_right_hint);
        //其他
        TextView otherGroupTitle = (TextView) centerSection.getChildAt(2);
        otherGroupTitle.setText(resources.getString(R.string.setting_others));
        AQuery hintfinder = vf.id(R.id.list_banben_right_hint);
        // The right-hand hint of the version row shows the version name reported by
        // DeviceIdProvider.
        hintfinder.text((CharSequence) DeviceIdProvider.getVersionName());
        ListView listview = (ListView) vf.id(R.id.other_list).getView();
        // Must run before the adapter is built, since the adapter receives the menuItems list
        // itself and refreshUserState later edits its first entry in place.
        loadMenuItems();
        listview.setOnItemClickListener(this);
        // The from keys equal KEY_TITLE and KEY_HINTS, so SimpleAdapter binds each map's title and
        // hint strings into the row's title and right-hint text views.
        menuAdapter = new SettingListAdapter(activity, menuItems, R.layout.section_list_item, new String[]{"title", "hints"}, new int[]{R.id.list_item_title, R.id.list_item_right_hint});
        listview.setAdapter(menuAdapter);
        //退出登录
        signoutButton = (RelativeLayout) vf.id(R.id.signout_button).clicked((View.OnClickListener) this).getView();
    }

    private List<Map<String, Object>> menuItems;
    private SimpleAdapter menuAdapter;
    /**
     * Builds a menu entry with an empty hint; refreshUserState may later overwrite the hint of the
     * first entry.
     */
    private Map<String, Object> createMenuItem(String title, Class clazz) {
        return buildMenuItem(title, "", clazz);
    }

    /**
     * Creates a new list with two entries, feedback first and about second; index 0 is the entry
     * whose hint refreshUserState updates.
     */
    private void loadMenuItems() {
        menuItems = new ArrayList<Map<String, Object>>();
        menuItems.add(createMenuItem(resources.getString(R.string.setting_feedback), FeedBackActivity.class));
        menuItems.add(createMenuItem(resources.getString(R.string.setting_about_pharmacodia), AboutZensalioActivity.class));
    }

    private Map<String, Object> buildMenuItem(String title, String hint, Class clazz) {
        Map<String, Object> setting = new HashMap<String, Object>();
        setting.put(SettingListAdapter.KEY_TITLE, title);
        setting.put(SettingListAdapter.KEY_HINTS, hint);
        setting.put(SettingListAdapter.KEY_DEST_CLASS, clazz);
        return setting;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister("EVENT_LOGIN_SUCCESS", this);
        EventManager.getInstance().unregister("EVENT_LOGOUT_SUCCESS", this);
        EventManager.getInstance().unregister("EVENT_USER_CHANGE", this);
    }

    /**
     * SimpleAdapter that also sets each row's divider visibility from its position before the base
     * class binds the texts.
     */
    private class SettingListAdapter extends SimpleAdapter {
        public static final String KEY_DEST_CLASS = "destCls";
        public static final String KEY_HINTS = "hints";
        public static final String KEY_TITLE = "title";

        public SettingListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SettingItemHolder holder;
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.section_list_item, null);
                holder = new SettingItemHolder();
                holder.topDivider = convertView.findViewById(R.id.top_devider);
                holder.midTopDivider = convertView.findViewById(R.id.mid_top_devider);
                holder.bottomDivider = convertView.findViewById(R.id.bottom_devider);
                holder.rightIcon = ((ImageView) convertView.findViewById(R.id.list_item_right_icon));
                convertView.setTag(holder);
            } else {
                holder = (SettingItemHolder) convertView.getTag();
            }
            // A single row gets both outer dividers and its right icon; midTopDivider is hidden in
            // every case.
            if (this.getCount() == 1) {
                holder.topDivider.setVisibility(View.VISIBLE);
                holder.midTopDivider.setVisibility(View.GONE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
                holder.rightIcon.setVisibility(View.VISIBLE);
            } else {
                if (position == 0) {
                    holder.topDivider.setVisibility(View.VISIBLE);
                    holder.midTopDivider.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.GONE);
                } else if (position == getCount() - 1) {
                    holder.topDivider.setVisibility(View.VISIBLE);
                    holder.midTopDivider.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                } else {
                    holder.topDivider.setVisibility(View.VISIBLE);
                    holder.midTopDivider.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.GONE);
                }
            }
            return super.getView(position, convertView, parent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, Object> data = (HashMap<String, Object>) parent.getItemAtPosition(position);
        Class destCls = (Class) data.get(SettingListAdapter.KEY_DEST_CLASS);
        if (destCls != null) {//否则点击无效，不需要跳转
            ActivityLauncher.start((Context) activity, destCls, (Bundle) null);
        }
    }

    @Override
    public void notify(String eventType, Object sender, Object data) {
        if (eventType.equals("EVENT_LOGIN_SUCCESS")) {
            Message msg = Message.obtain(handler, 12, data);
            handler.sendMessage(msg);
        }
        else if (eventType.equals("EVENT_LOGOUT_SUCCESS")) {
            Message msg = Message.obtain(handler, 11, data);
            handler.sendMessage(msg);
        }
        else if (eventType.equals("EVENT_USER_CHANGE")) {
            Message msg = Message.obtain(handler, 13, data);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume makes the account row match whatever user UserManager holds at
        // that moment, including changes made in other screens.
        refreshUserState();
    }

    /**
     * Requires onViewCreated to have run, since it dereferences the views and the menu adapter set
     * there. With no user, the account row shows the guest text and opens the login screen. With a
     * user, it shows name, mail and photo, opens PersonPhone, and puts the user's newIntegral into
     * the feedback entry's hint.
     */
    final void refreshUserState() {
        UserModel user = UserManager.getInstance().getUser();
        if (user == null) {//未登录 点击跳转登录
            signoutButton.setVisibility(View.GONE);
            photoView.setImageResource(R.drawable.person_default);
            titleView.setText(resources.getString(R.string.setting_guest));
            subtitleView.setVisibility(View.GONE);
            hintView.setText(resources.getString(R.string.setting_login));
            accountLayout.setOnClickListener(this::onLoginClick);
            // Clearing the hint and notifying the adapter redraws the feedback row without
            // rebuilding the list.
            menuItems.get(0).put(SettingListAdapter.KEY_HINTS, "");
            menuAdapter.notifyDataSetChanged();
        } else {
            signoutButton.setVisibility(View.VISIBLE);
            // A missing image URL falls back to the default person drawable rather than leaving
            // the previous user's photo on screen.
            if (user.user.userimg != null) {
                ImageLoader.getInstance(activity).display(photoView, user.user.userimg);
            } else {
                photoView.setImageResource(R.drawable.person_default);
            }
            titleView.setText(user.user.name);
            titleView.setTextSize(14);
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(user.user.mail);
            subtitleView.setTextSize(14);
            hintView.setText("");
            accountLayout.setOnClickListener(this::onPersonPhoneClick);
            menuItems.get(0).put(SettingListAdapter.KEY_HINTS, user.user.newIntegral);
            menuAdapter.notifyDataSetChanged();
        }
    }

    final void onLoginClick(View v) {
        ActivityLauncher.start((Context) activity, UserLoginActivity.class);
    }

    private void onPersonPhoneClick(View v) {
        ActivityLauncher.start((Context) activity, PersonPhone.class);
    }

    @Override
    public void onClick(View v) {
        // Only the sign-out button is registered with this listener, so only its id is handled;
        // UserManager carries out the logout.
        switch (v.getId()) {
            case R.id.signout_button:
                UserManager.getInstance().logoutClicked(activity);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // scrollView is null until onViewCreated has run, and the hint can arrive before the view
        // exists; once the page becomes visible, it scrolls back to the top.
        if (isVisibleToUser && scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike setUserVisibleHint, this step does not check for null, which holds because
        // onStart follows onViewCreated.
        scrollView.smoothScrollTo(0, 0);
    }

}  // end class MainSettingFragment
