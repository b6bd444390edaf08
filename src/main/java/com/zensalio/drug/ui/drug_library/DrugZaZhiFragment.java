/*
 * Lists a drug's impurity entries in the base list fragment, with a fixed footer below the list.
 * onCreate builds the item adapter once. onViewCreated reads the drug model from the arguments,
 * requests the entries by nid and device id, adds the footer if the list has none, and then
 * attaches the adapter. ZaZhiSubscriber receives the parsed ZaZhiModel.
 */
package com.zensalio.drug.ui.drug_library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.DeviceIdProvider;
import com.base.BaseListFragment;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.ZaZhiModel;
import com.zensalio.drug.R;

import com.base.list.ItemAdapter;

/**
 * @Desc 药物杂质
 */
public class DrugZaZhiFragment extends BaseListFragment {

    private static final String KEY_DRUG_MODEL = "_drugModel";
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Built once in onCreate and reused if the view is created again.
     */
    ItemAdapter<ZaZhiModel.User> adapter;
    private DrugModel drugModel;


    public static DrugZaZhiFragment newInstance(DrugModel drugModel) {
        Bundle args = new Bundle();
        DrugZaZhiFragment fragment = new DrugZaZhiFragment();
        args.putSerializable(KEY_DRUG_MODEL, drugModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The footer section found by id "one" in the footer layout, and made visible when the footer
     * is added.
     */
    LinearLayout footerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ZaZhiItemFactory(this);
    }

    private void loadData(DrugModel drugModel) {
        // Requests by the drug's nid and the device id through the shared ZensalioService API, and
        // parses the result into ZaZhiModel.
        addSubscription(ZensalioService.INSTANCE.getZensalioApi().phoneImpurity(drugModel.nid,
                DeviceIdProvider.getDeviceId())
                .compose(ApiTransformers.parseUserJson(ZaZhiModel.class))
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new ZaZhiSubscriber(this)));

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_goumai_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the scroll view's padding.
        mScrollView.setPadding(0, 0, 0, 0);
        // Without the key, no request is made and the list stays empty. Without any arguments,
        // getArguments() returns null and this line throws.
        if (getArguments().containsKey(KEY_DRUG_MODEL)) {
            drugModel = (DrugModel) getArguments().getSerializable(KEY_DRUG_MODEL);
            loadData(drugModel);
        }
        // Adds the footer only when the list has none, so re-creating the view never adds a second
        // copy.
        if (listView.getFooterViewsCount() == 0) {
            View footView = View.inflate(activity, R.layout.layout_zazhi_details, null);
            footerLayout = ButterKnife.findById(footView, R.id.one);
            footerLayout.setVisibility(View.VISIBLE);
            // The footer is added before setListAdapter, which older ListView versions require.
            listView.addFooterView(footView);
        }
        setListAdapter(adapter);
    }
}
