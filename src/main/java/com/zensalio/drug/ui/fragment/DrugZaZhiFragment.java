/*
 * Loads the records list for the drug given in the arguments: onCreate sends the request, and a
 * successful reply is checked, then parsed into a ZaZhiModel whose entries fill the list through
 * ZaZhiListAdapter. The inflated layout is shared with a purchase-details screen, so onViewCreated
 * shows one section and hides the samples section.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.model.DrugModel;
import com.zensalio.drug.model.ZaZhiModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.netrequest.ZazhiRequestModel;
import com.zensalio.drug.ui.adapter.ZaZhiListAdapter;

import com.zensalio.util.JsonParserUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DrugZaZhiFragment extends BaseListFragment {
    /**
     * 创建实例对象
     */
    public static Fragment newInstance(Bundle bundle) {
        DrugZaZhiFragment fragment = new DrugZaZhiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments must hold a DrugModel under "_drugModel"; its nid is the only value sent.
        DrugModel model = (DrugModel) bundle.getSerializable("_drugModel");
        requestZaZhi(model);
    }


    private void requestZaZhi(DrugModel model) {
        String zazhiURL = Setting.getZaZhiUrl();
        // Request code 0 is the only code onSuccess handles.
        Request.reQuest(new ZazhiRequestModel(zazhiURL, model.nid), this, 0);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
        super.onSuccess(responseInfo, requestCode);

        switch (requestCode) {
            case 0:
                parseZaZhi(responseInfo.result);
                break;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_goumai_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((LinearLayout) view.findViewById(R.id.one)).setVisibility(View.VISIBLE);
        ((LinearLayout) view.findViewById(R.id.ll_goumai_samples)).setVisibility(View.GONE);
    }

    /**
     * 解析返回的记录
     */
    private void parseZaZhi(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // 请求成功且带有user字段
            if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                // A reply without success true, or without a user field, leaves the list without
                // an adapter.
                if (jsonObject.has("user")) {
                    String user = jsonObject.getString("user");
                    // The pattern matches only all-digit text, the empty string included, so a
                    // user of "905" or "" is treated as a code and skipped, and any other value
                    // goes to showZaZhiList.
                    Pattern pattern = Pattern.compile("[0-9]*");
                    Matcher matcher = pattern.matcher(user);
                    // user 不是纯数字时才显示列表
                    if (!matcher.matches()) {
                        showZaZhiList(json);
                    }


                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the list stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * 显示记录列表
     */
    private void showZaZhiList(String json) {
        // The whole reply is parsed a second time into ZaZhiModel, and each call installs a new
        // adapter in place of the old one.
        ZaZhiModel zaZhiModel = JsonParserUtil.parse(json, ZaZhiModel.class);
        ArrayList<ZaZhiModel.User> users = zaZhiModel.user;

        ZaZhiListAdapter adapter = new ZaZhiListAdapter(activity, R.layout.activity_zizhi_detail_item, users);
        setListAdapter(adapter);

    }
}
