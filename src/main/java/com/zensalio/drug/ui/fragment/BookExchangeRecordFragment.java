/*
 * Lists the logged-in user's book exchange records under a tab indicator titled from a string
 * array. After the view is created, setupTabs sets the titles and requests records, but only when
 * a user is present. The reply becomes OrderModel rows shown through BookExchangeRecordAdapter in
 * the inherited listView. An empty reply, one Utility.isLoginSuccess rejects, a missing node list
 * or a network failure each replace the fragment container with the no-record fragment.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelroza.android.filter.view.FixedTabIndicator;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.ExchangeBookRecordModel;
import com.zensalio.drug.model.OrderModel;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.BookExchangeRecordRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.adapter.BookExchangeRecordAdapter;
import com.zensalio.drug.ui.bean_exchange.BeanExchangeNoRecordFragment;
import com.zensalio.util.Utility;

import com.zensalio.util.JsonParserUtil;
import com.android.common.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 蛋豆兑换记录
 */
public class BookExchangeRecordFragment extends BaseListFragment {

    /**用户数据*/
    private UserModel user;
    /**类别定义*/
    private FixedTabIndicator tabIndicator;
    /**显示列表数据*/
    private List<OrderModel> orders = new ArrayList<>();
    /**指示器分类*/
    private List<String> tabTitles = new ArrayList<>(Arrays.asList(ResourceUtil.getStringArray(R.array.order_list)));

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_exchange_record_layout, container, false);
    }

    /**
     * onCreate has already run, so user is set before setupTabs decides whether to request.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabIndicator = (FixedTabIndicator) view.findViewById(R.id.fixtabbr);
        setupTabs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = UserManager.getInstance().getUser();
    }

    public void setupTabs() {
        tabIndicator.setTitles(tabTitles);
        if (user != null) {
            requestRecords();
        }
    }


    /**
     * 请求数据
     */
    public void requestRecords() {
        // Callers must check that user is non-null first, as setupTabs does; the reply id 0 is not
        // checked in onSuccess.
        String url = Setting.getBookExchangeRecordUrl();
        Request.reQuest(new BookExchangeRecordRequestModel(url, "20", "0", "" + user.user.uid), this, 0);
    }

    private void showNoRecord() {
        // A book record is no bean record: the no-record fragment shows its title without the buy button.
        BeanExchangeNoRecordFragment fragment = BeanExchangeNoRecordFragment.newInstance(BeanExchangeNoRecordFragment.TYPE_RECORD);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the swap run even when the reply arrives after the activity
        // saved its state, at the cost of the change being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int netId) {
        // Every reply is parsed, whatever its netId.
        super.onSuccess(responseInfo, netId);
        parseRecords(responseInfo.result);
    }

    /**
     * 处理返回的兑换记录数据
     */
    private void parseRecords(String response) {
        if (TextUtils.isEmpty(response)) {
            showNoRecord();
        } else {
            if (Utility.isLoginSuccess(response)) {
                ExchangeBookRecordModel bookRecordModel = JsonParserUtil.fromJson(response, ExchangeBookRecordModel.class);
                ArrayList<ExchangeBookRecordModel.Nodes> nodes = bookRecordModel.nodes;
                if (nodes == null) {
                    showNoRecord();
                } else {
                    // The tab indicator is shown once a node list exists, even an empty one.
                    tabIndicator.setVisibility(View.VISIBLE);
                    orders.clear();
                    for (ExchangeBookRecordModel.Nodes p : nodes) {
                        String date = p.bookRecords.beanDate;
                        // The class [' '] matches a space or an apostrophe, and each run of them
                        // becomes one newline, so "A B" shows as "A" and "B" on two lines.
                        Pattern pattern = Pattern.compile("[' ']+");
                        Matcher matcher = pattern.matcher(date);
                        date = matcher.replaceAll("\n");
                        // The name is wrapped in <u> and parsed as HTML, so it shows underlined;
                        // markup inside the name is interpreted as well.
                        Spanned title = Html.fromHtml("<u>" + p.bookRecords.bookname + "</u>");
                        String price = p.bookRecords.beanSize;
                        // Results are appended to orders, which is cleared before each parse.
                        orders.add(new OrderModel(date, title, price, p.bookRecords.bookid));
                    }
                    // A fresh adapter is built for each reply over the same orders list.
                    BookExchangeRecordAdapter adapter = new BookExchangeRecordAdapter(activity, R.layout.fragment_book_exchange_record_item, orders);
                    listView.setAdapter(adapter);
                }
            } else {
                showNoRecord();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int netId) {
        super.onFailure(error, msg, netId);
        showNoRecord();
    }
}
