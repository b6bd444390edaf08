/*
 * Shows a small dialog listing sort options for a drug search, with the current sort order
 * highlighted. The SearchBean travels in the fragment arguments; onCreate reads its order, and a
 * tap on a row writes that row's index into the bean and closes the dialog. onDismiss then hands
 * the bean to the host activity, but only if the order changed. show reuses any instance already
 * added under TAG.
 */
package com.zensalio.drug.ui.drug_library;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.base.BaseDialogFragment;
import com.zensalio.api.model.SearchBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.adapter.PopupFilterAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListFilterDialogFragment extends BaseDialogFragment {
    /**
     * show uses this tag both to look up an existing instance and to add a new one.
     */
    private static final String TAG = "ListFilterDialogFragment";
    private final List<String> sortItems = new ArrayList<>();
    private static String FILTER_DATA_KEY = "FliterData";
    //比较从某个页面进filter之后 order是否有变化
    private int initialOrder;
    /**
     * Starts equal to initialOrder and is changed only by onOrderClick; onDismiss compares the
     * two.
     */
    int selectedOrder;
    PopupFilterAdapter adapter;
    SearchBean searchBean;


    public static com.zensalio.drug.ui.drug_library.ListFilterDialogFragment newInstance(SearchBean searchBean) {
        com.zensalio.drug.ui.drug_library.ListFilterDialogFragment fragment = new com.zensalio.drug.ui.drug_library.ListFilterDialogFragment();
        Bundle args = new Bundle();
        // putSerializable means the bean and everything it holds must be Serializable.
        args.putSerializable(FILTER_DATA_KEY, searchBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a SearchBean with a non-null postParamsSearchRequestModel, or
        // this line or the next throws a NullPointerException.
        searchBean = ((SearchBean) getArguments().getSerializable(FILTER_DATA_KEY));
        initialOrder = searchBean.postParamsSearchRequestModel.order;
        selectedOrder = initialOrder;
        // The row index serves directly as the order value, here and in onOrderClick, so tapping
        // the third row sets order to 2.
        sortItems.addAll(Arrays.asList(UiThreadUtils.getStringArray(R.array.DRUG_SORT_ARRAY)));
        adapter = new PopupFilterAdapter(sortItems);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the dialog's content entirely to the view built in onCreateDialog.
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置dialog的宽度和高度
        Dialog dialog = getDialog();
        if (dialog != null) {
            int w = ScreenUtil.dpToPx(200.0F);
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog is 200 dp wide and as tall as its list.
                window.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View contain = getActivity().getLayoutInflater().inflate(R.layout.innner_list_layout, null);
        setupList(contain);
        builder.setView(contain);
        final Dialog dialog = builder.create();
        // Tapping outside closes the dialog without a selection; onDismiss then finds no change
        // and reports nothing.
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            // The dialog is pinned to the top of the screen, 100 dp down.
            wlp.gravity = Gravity.TOP;
            wlp.y = ScreenUtil.dpToPx(100.0F);
            window.setAttributes(wlp);
        }
        return dialog;
    }

    private void setupList(final View view) {
        final ListView listView = ButterKnife.findById(view, android.R.id.list);
        listView.setAdapter(adapter);
        // Highlights the current order before any click.
        adapter.setSelectedIndex(initialOrder);
        listView.setOnItemClickListener(ListFilterItemClickListener.of(this));
    }

    /**
     * Example: initialOrder is 0 and the user taps row 2. The order, the highlight and
     * selectedOrder all become 2, and after dismissal onDismiss sees 0 != 2 and reports the bean.
     * dismissAllowingStateLoss avoids an exception if the host state has already been saved.
     */
    static void onOrderClick(ListFilterDialogFragment fragment, AdapterView<?> parent, View itemView, int position, long id) {
        fragment.searchBean.postParamsSearchRequestModel.order = position;
        fragment.adapter.setSelectedIndex(position);
        fragment.selectedOrder = position;
        fragment.dismissAllowingStateLoss();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The cast requires the host to be a PtrMyFilterListActivity; any other host throws a
        // ClassCastException when the order has changed.
        if (initialOrder != selectedOrder) {
            ((PtrMyFilterListActivity) activity).onFilterDismiss(searchBean);
        }
    }

    /**
     * An existing instance found under TAG keeps its own bean, and the searchBean passed here is
     * then ignored. The fragment is added only while the activity is not finishing and the
     * fragment is not already added. It is returned either way.
     */
    public static com.zensalio.drug.ui.drug_library.ListFilterDialogFragment show(AppCompatActivity activity, SearchBean searchBean) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        com.zensalio.drug.ui.drug_library.ListFilterDialogFragment fragment = (com.zensalio.drug.ui.drug_library.ListFilterDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = newInstance(searchBean);
        }
        if (!activity.isFinishing() && fragment != null && !fragment.isAdded()) {
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }
}
