/*
 * Fragment showing one advertising image, with the image URL and the click target both taken from
 * the serialized float-mark record passed in its arguments. A tap marks the host activity as
 * clicked and then acts on the navto value. It opens a drug list or a web URL directly. For a
 * detail target it sends a network request instead, and the success callback parses the first drug
 * and opens its detail page. The click listener casts the host to AdWebViewImageActivity, so only
 * that activity can host this fragment.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.model.DrugModel;
import com.zensalio.drug.model.FloatMakMode;
import com.zensalio.drug.model.JsonParser;
import com.zensalio.drug.netrequest.DrugPmpidDetailRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.activity.AdWebViewImageActivity;
import com.zensalio.drug.util.ImageLoader;
import com.zensalio.drug.util.Utility;

import com.android.common.util.ResourceUtil;
import viewquery.ViewFinder;

public class AdImageFragment extends BaseFragment {

     ImageView coverImage;
    private ViewFinder viewFinder2;
    private FloatMakMode floatMakData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry the record under the key "flaotMak", spelled exactly like that.
        // initViews reads its user field directly, so the record has to be present.
        floatMakData = (FloatMakMode) getArguments().getSerializable("flaotMak");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public void initViews(View view) {
        viewFinder2 = new ViewFinder(activity, view);
        coverImage = viewFinder2.find(R.id.image_cover).imageView();
        ImageLoader.getInstance(activity).display(coverImage, floatMakData.user.floatingImg);
        coverImage.setOnClickListener(new CoverClickListener(floatMakData.user));
    }

    private class CoverClickListener implements View.OnClickListener {

        private FloatMakMode.User user;

        public CoverClickListener(FloatMakMode.User dataModel) {
            user = dataModel;
        }

        @Override
        public void onClick(View v) {

            ((AdWebViewImageActivity) activity).setClicked(true);
            String navToExtra;
            String navto = user.navto;
            // An empty or null navto does nothing. Unrecognised values leave through the default
            // branch.
            if (!TextUtils.isEmpty(navto)) {
                switch (navto) {
                    case "list":
                        navToExtra = user.list;
                        Utility.startDrugList(activity, navToExtra, 0, 1);
                        break;
                    case "detail":
                        String pmpid = user.pmpid;
                        String pushModeUrl2 = Setting.getPushModeUrl();
                        // The drug is not opened here. The request reports back to this fragment's
                        // onSuccess with request code 0, and onSuccess does the navigation.
                        Request.reQuest(new DrugPmpidDetailRequestModel(pushModeUrl2, pmpid), AdImageFragment.this, 0);
                        break;
                    case "weburl":
                        navToExtra = user.weburl;
                        Utility.startWebUrl(activity, navToExtra, 0, 1);
                        break;
                    default:
                        return;
                }

            }
        }

    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
        super.onSuccess(responseInfo, requestCode);
        if (responseInfo != null) {
            // Only the first parsed item is used. A null or empty parse result ends the handler
            // without navigating.
            List<?> items = JsonParser.parseDrugItem(responseInfo.result);
            if (items == null || items.isEmpty()) {
                return;
            }
            DrugModel model = (DrugModel) items.get(0);
            // Opening the detail page is handed to ResourceUtil.postEvent instead of being started
            // directly inside the network callback.
            ResourceUtil.postEvent(() -> openDrugDetail(model));
        }
    }

    final void openDrugDetail(final DrugModel drug) {
        if (drug != null) {
            Utility.startDrugDetail(activity, drug, 0, 1);
        }
    }
}
