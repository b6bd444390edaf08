/*
 * Fetches the logged-in user's bean exchange records and shows them as RechargeModel rows in the
 * inherited list. The request starts in onCreate only when a user exists, and the reply comes back
 * through onSuccess. An empty reply, a reply that fails Utility.isValidResponse, or a null node
 * list makes the fragment replace itself in fragment_container with BeanExchangeNoRecordFragment.
 * The tab indicator is bound in onViewCreated and shown only once records have been parsed.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelroza.android.filter.view.FixedTabIndicator;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.ExchangeBeanRecordModel;
import com.zensalio.drug.model.RechargeModel;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.netrequest.BeanExchangeRecordRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.adapter.RechargeRecordAdapter;
import com.zensalio.drug.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.zensalio.util.JsonParserUtil;
import com.android.common.util.ResourceUtil;

/**
 * 充值记录
 * 
 */
public class BeanExchangeRecordFragment extends BaseListFragment {

    /**
     * Bound in onViewCreated and made visible in parseRecords. A parse that runs before the view
     * exists would find this field null.
     */
    private FixedTabIndicator tabIndicator;

    /**
     * Read once, when the fragment instance is constructed.
     */
    private List<String> tabTitles = new ArrayList<>(Arrays.asList(ResourceUtil.getStringArray(R.array.recharge_list)));

    private UserModel userModel;
    
    /**
     * Records are only ever added, never removed, so each successful parse appends to the rows of
     * any earlier one.
     */
    private List<RechargeModel> rechargeList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no user, no request is sent and the list stays without an adapter.
        userModel = UserManager.getInstance().getUser();
        if (userModel != null) {
            requestRecords();
        }
    }

    /**
     * Sends the fixed strings "20" and "0" with the user's uid as a string, under task id 0. It
     * needs userModel to be non-null.
     */
    public void requestRecords() {
        String bean_consume_record_url = Setting.getBeanExchangeRecordUrk();
        BeanExchangeRecordRequestModel beanExchangeRecordRequesModel = new BeanExchangeRecordRequestModel(
                bean_consume_record_url, "20", "0", userModel.user.uid + "");
        Request.reQuest(beanExchangeRecordRequesModel, this, 0);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int taskId) {
        super.onSuccess(responseInfo, taskId);
        // The raw response body, which parseRecords treats as JSON.
        String recordDataJson = responseInfo.result;
        parseRecords(recordDataJson);
    }

    private void showNoRecordFragment() {
    	// The no-record fragment is built through the inherited activity's support manager and
    	// swapped into R.id.fragment_container. commitAllowingStateLoss lets the swap go through
    	// even after the activity has saved its state, where a plain commit would throw.
    	Bundle mBundle= new Bundle();
    	mBundle.putInt("EXCHANGETYPE", 31);
    	BeanExchangeNoRecordFragment beanRecordFragment = (BeanExchangeNoRecordFragment) instantiate(activity, BeanExchangeNoRecordFragment.class.getName(), mBundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, beanRecordFragment).commitAllowingStateLoss();
    }

    /**
     * Falls back to the no-record screen in three cases: an empty or null body, a body that fails
     * Utility.isValidResponse, or a null nodes list. An empty, non-null list still shows the tabs
     * and sets an adapter with no new rows.
     */
    private void parseRecords(final String servers) {
        if (TextUtils.isEmpty(servers)) {
            showNoRecordFragment();
        } else {
            if (Utility.isValidResponse(servers)) {
                ArrayList<ExchangeBeanRecordModel.Nodes>  listbeanExchange = JsonParserUtil.fromJson(servers, ExchangeBeanRecordModel.class).nodes;
                if(null == listbeanExchange){
                	showNoRecordFragment();
                }else{
                	tabIndicator.setVisibility(View.VISIBLE);
                	for (ExchangeBeanRecordModel.Nodes beanExchangeResultModel : listbeanExchange) {
        				 String exchangeRecordTime = beanExchangeResultModel.beanRecords.beanDate;
						 // The class matches runs of spaces or single quotes, and each run becomes
						 // one newline. For example, "d  t" becomes "d\nt", which puts the date
						 // and time on separate lines in the row. The pattern is compiled again
						 // for every record.
						 Pattern pattern = Pattern.compile("[' ']+");
						 Matcher matcher = pattern.matcher(exchangeRecordTime);
						String exchangeTime = matcher.replaceAll("\n");
						String platform = beanExchangeResultModel.beanRecords.platform;
						String money = beanExchangeResultModel.beanRecords.price;
						String bookCount = beanExchangeResultModel.beanRecords.beanSize;	
						// The RechargeModel arguments come in this order: split time, platform,
						// price, bean size.
						rechargeList.add(new RechargeModel(exchangeTime, platform, money, bookCount));
					}
                	// Each parse sets a new adapter over the same shared, growing list.
                	listView.setAdapter(new RechargeRecordAdapter(activity, R.layout.fragment_beanexchange_record_item, rechargeList));
                }
            } else {
                showNoRecordFragment();
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        return inflater.inflate(R.layout.fragment_book_exchange_record_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabIndicator = (FixedTabIndicator) view.findViewById(R.id.fixtabbr);

        tabIndicator.a(tabTitles);
    }

}
