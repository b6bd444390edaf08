/*
 * Shows a list of drugs whose adapter, pull behaviour and tap handling depend on the listType and
 * searchType arguments read in onCreate. Taps on ordinary rows open the details screen, first
 * asking the server for points when a user is logged in and listType is 33, and clear that drug's
 * red-dot records through ThreadManager. With listType 34, row taps request purchase info and open
 * the buy screen instead. Four EventManager events, registered in onCreate and dropped in
 * onDestroy, drive favorite handling and row updates, while network replies arrive in onSuccess
 * and onFailure keyed by request code: 0 for points, 1 for purchase info.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.database.DrugDao;
import com.zensalio.drug.database.DrugRedDotDao;
import com.zensalio.drug.database.RedDotRecord;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.api.model.GouMaiModle;
import com.zensalio.api.model.UserModel;
import com.zensalio.model.DrugModel;
import com.zensalio.drug.netrequest.ApiRequest;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.netrequest.RequestDetaiGoumaiModel;
import com.zensalio.drug.ui.drug_library.BuySampleActivity;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.ui.adapter.DrugListAdapter;
import com.zensalio.drug.ui.adapter.DrugListAdapter2;
import com.zensalio.drug.ui.adapter.MyBaseAdapter;
import com.zensalio.util.Utility;
import com.zensalio.drug.widget.listview.XListView;
import com.zensalio.drug.widget.listview.XListView.ListViewListener;

import com.android.common.manager.ThreadManager;
import com.zensalio.util.JsonParserUtil;
import com.android.common.util.ResourceUtil;
import listener.OnEventListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrugListFragment extends BaseListFragment implements View.OnClickListener, AbsListView.OnScrollListener, OnEventListener, EventManager.EventListener {
    public ImageButton topButton;
    /**
     * 搜索类型
     */
    public int searchType;
    /**
     * Set on item and favorite taps, then read by the points reply to open details and by the
     * login handler, so it must hold the drug before those replies arrive.
     */
    public DrugModel selectedDrug;
    /**
     * 列表适配器
     */
    public MyBaseAdapter adapter;
    //当前列表样式，收藏列表或者其他
    private int listType;
    /**
     * May be null, and a null user makes item taps open details without the points request; it is
     * re-read in onResume only when the adapter is DrugListAdapter2.
     */
    private UserModel currentUser;
    private DrugDao<RedDotRecord> redDotDao;

    /**
     * 创建实例
     */
    public static DrugListFragment newInstance(Bundle bundle) {
        DrugListFragment fragment = new DrugListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = UserManager.getInstance().getUser();


        Bundle bundle = getArguments();
        // Without arguments, searchType and listType stay 0, so the default adapter is used and
        // pull refresh and load stay on.
        if (bundle != null && bundle.size() > 0) {
            searchType = bundle.getInt("searchType");
            listType = bundle.getInt("listType");
        }

        /*产品介绍默认列表显示样式；1.产品介绍列表模式*/
        if (listType == 34) {
            // Only listType 34 gets DrugListAdapter; notify and updateAdapterItem cast the list
            // adapter to DrugListAdapter2, which every other listType gets.
            adapter = new DrugListAdapter(activity, R.layout.shop_frag_adap_list, null);
        }
        //默认列表样式
        else {
            adapter = new DrugListAdapter2(activity, R.layout.item_drug_base, null, this);
        }
        setListAdapter(adapter);

        redDotDao = DrugDao.open(activity, "DRUG_RED_DOT", RedDotRecord.class);

        // Each register here is paired with an unregister in onDestroy, so the singleton stops
        // calling this fragment once it is destroyed.
        EventManager.getInstance().register("EVENT_LOGIN_SUCCESS", this);
        EventManager.getInstance().register("EVENT_FAVICON_STATE_CHANGE", this);
        EventManager.getInstance().register("EVENT_CHANGE_FAVICON_SUCCESS", this);
        EventManager.getInstance().register("EVENT_CHANGE_FAVICON_INLIST", this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_druglist_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        topButton = (ImageButton) view.findViewById(R.id.top);
        topButton.setOnClickListener(this);
        listView.setOnScrollListener(this);

        // listView must be the XListView from the inflated layout; for any searchType other than
        // 10 the host activity must implement ListViewListener, or the cast throws
        // ClassCastException.
        if (searchType == 10) {
            // 浏览历史
            ((XListView) listView).setPullRefreshEnable(false);
            ((XListView) listView).setPullLoadEnable(false);
        } else {
            // 非浏览历史
            ((XListView) listView).setPullRefreshEnable(true);
            ((XListView) listView).setPullLoadEnable(true);
            // 刷新与加载回调交给宿主Activity
            ((XListView) listView).setListViewListener((ListViewListener) activity);
        }

    }

    @Override
    public void onClick(View v) {
        scrollListToPosition(listView, 0);
    }


    /**
     * 滚动列表到指定位置
     */
    public void scrollListToPosition(ListView listView, int position) {
        // Posting runs the scroll on the UI thread after the current click has been handled.
        Runnable runnable = () -> scrollListNow(listView, position);
        listView.post(runnable);
    }


    /**
     * 滚动列表到指定位置并刷新。
     */
    static void scrollListNow(ListView listView, int position) {
        listView.smoothScrollToPosition(position);
        listView.postInvalidate();
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int pos = view.getLastVisiblePosition();
        updateTopButtonVisibility(pos, visibleItemCount);
    }

    /**
     * 根据滚动位置，更新top button的可见性。
     */
    public void updateTopButtonVisibility(int pos, int visibleItemCount) {
        // Example: with 8 rows on screen the button appears once the last visible position reaches
        // 16, and hides again below that.
        if (pos >= 2 * visibleItemCount) {
            topButton.setVisibility(View.VISIBLE);
        } else {
            topButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onFavoriteClick(View v, DrugModel data) {
        selectedDrug = data;
        Utility.onFavoriteClick(activity, v, data);
    }

    @Override
    public void notify(String eventType, Object sender, Object args) {
        // Events whose sender is this fragment are skipped. For a login event the sender is cast
        // to Integer, so a non-null sender must be one, and only code 14 leads to confirming
        // removal of selectedDrug.
        if (!equals(sender)) {
            // 1. 收到登陆成功通知后，开始同步收藏数据
            if (eventType.equals("EVENT_LOGIN_SUCCESS") && sender != null && (Integer) sender == 14) {
                // 收藏页面引起的登陆事件。
                Utility.confirmRemoveFavorite(activity, selectedDrug);

            }

            // 2. 收到收藏成功通知后，通知 关注列表
            else if (eventType.equals("EVENT_FAVICON_STATE_CHANGE") && sender != null && sender.equals(activity)) {
                // Only events sent by the host activity get here; args must be the DrugModel whose
                // favorite state changed, and the adapter change is queued through
                // ResourceUtil.post rather than made inline.
                Runnable runnable = () -> updateAdapterItem((DrugModel) args);
                ResourceUtil.post(runnable);
            }

            // 3. 刷新收藏列表
            else if (eventType.equals("EVENT_CHANGE_FAVICON_SUCCESS") && sender != null && sender.equals(activity)) {
                // 重新加载收藏列表。
                Utility.syncFavorites(activity);

            }
            // 4.更新列表显示
            else if (eventType.equals("EVENT_CHANGE_FAVICON_INLIST")) {
                // Unlike the two branches above, any sender other than this fragment is accepted;
                // args must be a DrugModel.
                DrugModel model = (DrugModel) args;
                ((DrugListAdapter2) getListAdapter()).updateItem(model);
            }
        }
    }


    final void updateAdapterItem(DrugModel data) {
        // In browsing history (searchType 10) the drug leaves the list; in any other list it is
        // appended.
        if (searchType == 10) {
            // 浏览历史中，移除该条目
            ((DrugListAdapter2) getListAdapter()).removeItem(data);

        } else {
            // 在关注列表中，增加数据。
            ((DrugListAdapter2) getListAdapter()).add(data);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister("EVENT_LOGIN_SUCCESS", this);
        EventManager.getInstance().unregister("EVENT_FAVICON_STATE_CHANGE", this);
        EventManager.getInstance().unregister("EVENT_CHANGE_FAVICON_SUCCESS", this);
        EventManager.getInstance().unregister("EVENT_CHANGE_FAVICON_INLIST", this);
    }


    @Override
    public void onItemClick(View view, DrugModel data) {
        // listType 34 rows are skipped here; their taps reach the purchase request through
        // onListItemClick.
        if (listType != 34) {
            this.selectedDrug = data;

            // 是否带积分打开
            if (currentUser == null || listType != 33) {
                // Without a user, or outside listType 33, details open at once.
                openDetails(data);
            } else {
                // Otherwise details open from onSuccess case 0 once the points reply succeeds,
                // using selectedDrug; request code 0 also routes a failure to the toast in
                // onFailure.
                String sessionName = currentUser.session_name;
                ApiRequest.kanYaoIntegral("" + currentUser.user.uid, sessionName, 0, this);
            }

            // Runs on both paths, handed to ThreadManager so the database query and updates are
            // not done in the tap handler.
            Runnable runnable = () -> clearRedDot(data);
            ThreadManager.getInstance().execute(runnable);
        }
    }

    /**
     * Finds every record whose drugId equals the drug's nid and writes back only those still
     * marked new; any exception is swallowed, leaving the dots as they were.
     */
    final void clearRedDot(DrugModel data) {
        try {
            // 清除红点
            List<RedDotRecord> records = redDotDao.query(DrugRedDotDao.Properties.drugId.eq(data.nid));
            if (records != null && records.size() > 0) {
                for (RedDotRecord record : records) {
                    if (record.isNew()) {
                        record.setNew(false);
                        redDotDao.update(record);
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * 打开药品详情
     */
    private void openDetails(DrugModel data) {
        Intent intent = new Intent(activity, DrugDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("drugmodel", data);
        intent.putExtra("bundle", bundle);

        startActivityForResult(intent, 0);

        // With searchType 9 the host activity finishes right after starting details, so leaving
        // details does not return to this list.
        if (searchType == 9) {
            activity.finish();
        }
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
        super.onSuccess(responseInfo, requestCode);

        String result = responseInfo.result;
        // Utility.isLoginSuccess judges the raw reply; when it fails, the reply is checked for the
        // expired-login code instead.
        if (Utility.isLoginSuccess(result)) {
            switch (requestCode) {
                // 请求积分
                case 0: {
                    // Details open first. The parsed user's points are then taken into the stored
                    // user, which is broadcast as EVENT_USER_CHANGE.
                    openDetails(selectedDrug);

                    //积分更新读取
                    UserModel userModel = JsonParserUtil.parse(result, UserModel.class);


                    userModel = UserManager.getInstance().updateUserIntegralInfo(activity, userModel);
                    EventManager.getInstance().post("EVENT_USER_CHANGE", this, userModel);
                    break;
                }

                // Reply to requestBuyInfo, which sends request code 1.
                case 1: {
                    // 打开购买页面
                    GouMaiModle data = JsonParserUtil.parse(result, GouMaiModle.class);

                    BuySampleActivity.start(activity, data, null);
                    break;
                }
            }
        }
        // 登陆过期
        else {
            try {
                JSONObject object = new JSONObject(result);
                // A missing "user" field or a non-JSON reply ends in the catch with only a stack
                // trace, and codes other than "905" do nothing.
                String codeStr = object.getString("user");
                if (codeStr.equals("905")) {
                    Utility.logoutAndPromptLogin(activity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String msg, int requestCode) {
        super.onFailure(e, msg, requestCode);
        // Only request 0 shows a toast; a failed purchase-info request gets only the superclass
        // handling.
        switch (requestCode) {
            case 0:
                ResourceUtil.showToast("送积分失败");

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //更新数据，如果是收藏药需要更新它，其他列表不需要
        if (adapter instanceof DrugListAdapter2) {
            // Re-reading the user lets a login or logout made elsewhere change how the next item
            // tap behaves.
            currentUser = UserManager.getInstance().getUser();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (listType == 34) {
            //获取购买信息
            com.zensalio.drug.model.DrugModel model = (com.zensalio.drug.model.DrugModel) adapter.getItems().get(position - 1);
            requestBuyInfo(model);
        }
    }


    /**
     * 请求购买信息
     */
    private void requestBuyInfo(com.zensalio.drug.model.DrugModel d) {
        String gouMaiURL = Setting.getWebGouMaiUrl();
        Request.reQuest(new RequestDetaiGoumaiModel(gouMaiURL, d.nid), this, 1);
    }

}
