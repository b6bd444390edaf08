/*
 * Shows a drug list with a banner header, pull-to-refresh and load-more, and a button that scrolls
 * back to the top. onCreate sets an adapter and parses the banner JSON cached in preferences.
 * onViewCreated adds the banner header, wires the list, shows the cached banner and then requests
 * a fresh one. Replies come back through onSuccess by request code: 0 stores and shows a new
 * banner, and 1 opens the buy screen for the drug whose row was tapped.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.common.util.ActivityLauncher;
import com.zensalio.util.JsonParserUtil;
import com.zensalio.util.PreferenceHelper;
import com.android.common.util.ResourceUtil;
import com.android.common.util.ScreenUtil;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.DrugModel;
import com.zensalio.api.model.GouMaiModle;
import com.zensalio.api.model.MBannerModel;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.BannerRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.netrequest.RequestDetaiGoumaiModel;
import com.zensalio.drug.ui.drug_library.BuySampleActivity;
import com.zensalio.drug.ui.adapter.DrugListAdapter;
import com.zensalio.util.Utility;
import com.zensalio.drug.widget.listview.XListView;
import com.zensalio.drug.widget.app.PicLooperView;

import java.util.ArrayList;

public class MallListFragment extends BaseListFragment implements View.OnClickListener, AbsListView.OnScrollListener {
    public ImageButton topButton;
    public DrugListAdapter adapter;
    private PicLooperView bannerView;
    private MBannerModel bannerModel;
    /**
     * Held until onViewCreated passes it to the XListView, so it must be set before the view is
     * created to take effect.
     */
    private XListView.ListViewListener refreshListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new DrugListAdapter(activity, R.layout.shop_frag_adap_list, null);
        setListAdapter(adapter);
        //just load cached banner
        String banenrJson= (String) PreferenceHelper.get(activity,"banner","");
        bannerModel= JsonParserUtil.parse(banenrJson,MBannerModel.class);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_druglist_layout, container, false);
    }

    public void setRefreshListener(XListView.ListViewListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner is added only while the list has exactly one header view; once it is added
        // the count is two, and this block is skipped.
        if (listView.getHeaderViewsCount() == 1) {
            bannerView = (PicLooperView) View.inflate(activity, R.layout.item_news_list_banner, null);
            int width = ScreenUtil.getScreenWidth((Context) activity);
            // Banner height is 0.375 of the screen width: a screen 720 pixels wide gives a banner
            // 270 pixels high.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, (int) (width * 0.375));
            bannerView.setLayoutParams(layoutParams);
            listView.setDivider(new ColorDrawable(ResourceUtil.getColor(R.color.divider_color)));
            listView.setDividerHeight(ResourceUtil.getDimen(R.dimen.dp_8));
            listView.addHeaderView(bannerView);
        }
        // The layout's list must be an XListView, since it is cast to one for the pull settings
        // and the refresh listener.
        listView.setOnScrollListener(this);
        ((XListView) listView).setPullLoadEnable(true);
        ((XListView) listView).setPullRefreshEnable(true);
        ((XListView) listView).setListViewListener(refreshListener);
        topButton = (ImageButton) view.findViewById(R.id.top);
        topButton.setOnClickListener(this);
        // The cached banner is shown at once; requestBanner then fetches a fresh one, which
        // replaces it in onSuccess.
        showBanner(bannerModel);
        requestBanner();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
        super.onSuccess(responseInfo, requestCode);
        String valueOfResult = responseInfo.result;
        // Request codes 0 and 1 match those sent by requestBanner and openBuyPage; replies that
        // fail Utility.isLoginSuccess change nothing.
        switch (requestCode) {
            case 0://banner
                if (Utility.isLoginSuccess(valueOfResult)) {
                    // Saving the raw reply under the banner key lets the next onCreate show this
                    // banner before the network answers.
                    PreferenceHelper.put(activity, "banner", valueOfResult);
                    bannerModel = JsonParserUtil.parse(valueOfResult, MBannerModel.class);
                    showBanner(bannerModel);
                }
                break;
            case 1://buy
                if (Utility.isLoginSuccess(valueOfResult)) {
                    GouMaiModle goumai = JsonParserUtil.parse(valueOfResult, GouMaiModle.class);
                    BuySampleActivity.start(activity, goumai, null);
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int requestCode) {
        super.onFailure(error, msg, requestCode);
    }
    private void requestBanner() {
        UserModel user=UserManager.getInstance().getUser();
        String baseUrl = Setting.sampleBannerUrl();
        Request.reQuest(new BannerRequestModel(baseUrl, user==null?"":user.user.uid), this, 0x00);
    }

    public void showBanner(MBannerModel bannerModel) {
        // bannerView is null until onViewCreated has added it, so a call before that does nothing;
        // a null model or an empty node list passes null to the view.
        if (bannerView != null) {
            if (bannerModel != null && !bannerModel.nodes.isEmpty()) {
                ArrayList<MBannerModel.Nodes.Android> androids=bannerModel.nodes.get(0).android;
                bannerView.showBanners(androids);
                bannerView.setScrollDuration(5.0);
            } else {
                bannerView.showBanners(null);
            }
        }
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateTopButton(view.getLastVisiblePosition(), visibleItemCount);
    }

    public void updateTopButton(int lastVisibleItem, int visibleItemCount) {
        // Shows the button once the last visible position reaches twice the number of visible
        // rows: with 6 rows visible, position 12 shows it and position 11 hides it.
        if (lastVisibleItem >= visibleItemCount * 2) {
            topButton.setVisibility(View.VISIBLE);
        } else {
            topButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // topButton is the only view given this listener, so every click scrolls the list to the
        // top.
        scrollToPositionDelayed(listView, 0);
    }

    public void scrollToPositionDelayed(final ListView list, final int position) {
        // Posting defers the smooth scroll to the list's message queue, after any pending layout
        // pass.
        list.post(() -> scrollToPosition(list, position));
    }

    static void scrollToPosition(ListView list, int position) {
        list.smoothScrollToPosition(position);
        list.postInvalidate();
    }

    /**
     * Factory that attaches the given bundle as the fragment's arguments before returning it.
     */
    public static MallListFragment newInstance(Bundle bundle) {
        MallListFragment fragment = new MallListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Subtracts 2 from the list position to get the adapter index, so the row at list position
        // 2 maps to item 0.
        DrugModel dm = adapter.getItems().get(position - 2);
        openBuyPage(dm);
    }

    private void openBuyPage(DrugModel dm) {
        String baseUrl = Setting.getWebGouMaiUrl();
        // Request code 0x01 routes the reply to the buy branch of onSuccess.
        Request.reQuest(new RequestDetaiGoumaiModel(baseUrl, dm.nid), this, 0x01);
    }

}
