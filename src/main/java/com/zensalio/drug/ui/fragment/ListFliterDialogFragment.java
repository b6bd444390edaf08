/*
 * Shows the drug sort options in a small dialog pinned near the top of the screen, and records the
 * tapped option as the search's order. newInstance packs the SearchBean into the arguments under
 * "FliterData". onCreate reads the bean back, takes its current order as both the starting and the
 * selected index, and builds the adapter from the sort string array. onCreateDialog inflates and
 * binds the list. A tap writes the row index into the bean and dismisses the dialog, and onDismiss
 * hands the bean to the host activity only when the index has moved.
 */
package com.zensalio.drug.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zensalio.drug.R;
import com.zensalio.api.model.SearchBean;
import com.zensalio.drug.ui.adapter.PopupFilterAdapter;
import com.zensalio.drug.ui.drug_library.PtrMyFilterListActivity;

import com.zensalio.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ListFliterDialogFragment extends BaseDialogFragment  {
    /**
     * This is the order read when the dialog was created. It is never reassigned, so onDismiss can
     * compare it with the final choice.
     */
    public int sortOrder;
    public int selectedIndex;
    public SearchBean searchBean;
    public PopupFilterAdapter adapter;
    /**
     * Holds the sort labels. They are set and read only inside onCreate.
     */
    public ThreadLocal<ArrayList<String>> sortItems = new ThreadLocal<>();

    public static ListFliterDialogFragment newInstance(SearchBean searchBean) {

        ListFliterDialogFragment assortDialogFragment = new ListFliterDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("FliterData", searchBean);
        assortDialogFragment.setArguments(bundle);

        return assortDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This fails if the fragment was not built through newInstance, because getArguments then
        // returns null.
        searchBean = (SearchBean) (this.getArguments().getSerializable("FliterData"));
        // order holds a row index, and it sets the row highlighted at first.
        sortOrder = searchBean.postParamsSearchRequestModel.order;
        selectedIndex = sortOrder;

        String[] sortItems = getResources().getStringArray(R.array.DRUG_SORT_ARRAY);
        this.sortItems.set(new ArrayList<String>(Arrays.asList(sortItems)));

        adapter = new PopupFilterAdapter(this.sortItems.get());
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves all content to onCreateDialog, which supplies the whole dialog
        // view.
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FliterDialog);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.innner_list_layout, null);
        bindList(dialogView);
        builder.setView(dialogView);

        // The inherited dialog field is assigned here, and onItemClick later dismisses it.
        dialog  = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        // Top gravity with y of 100 dp places the dialog 100 dp below the top edge. The width is
        // fixed at 200 dp, and both values are converted to pixels for the current density.
        wl.gravity = Gravity.TOP;
        wl.y = DensityUtil.dip2px(activity, 100.0F);
        wl.width = DensityUtil.dip2px(activity, 200.0F);
        window.setAttributes(wl);

        return dialog;
    }

    private void bindList(final View parentView) {

        ListView listView = (ListView) parentView.findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        // Highlights the row for the order the bean arrived with.
        adapter.setSelectedIndex(sortOrder);

        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    final void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // Writes into the same SearchBean that onDismiss passes to the host. Tapping the row that
        // is already selected leaves selectedIndex equal to sortOrder, so no callback fires.
        searchBean.postParamsSearchRequestModel.order = position;
        adapter.setSelectedIndex(position);
        selectedIndex = position;
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Calls back only when the index differs from the one read at creation. The host must be a
        // PtrMyFilterListActivity or the cast throws.
        if(sortOrder != selectedIndex){
            ((PtrMyFilterListActivity)activity).onFilterDismiss(searchBean);
        }
    }
}
