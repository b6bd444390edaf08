/*
 * Shows a list of book versions in a dialog pinned to the bottom of the screen at four fifths of
 * its height. The list arrives as a Serializable ArrayList under "booklist" and is read in
 * onCreate. onCreateDialog builds the dialog around an XListView with pull-to-refresh on and
 * load-more off, and setupAdapter fills it with BookListAdapter rows. A pull reloads nothing;
 * onRefresh only stops the refresh animation two seconds later.
 */
package com.zensalio.drug.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.zensalio.drug.R;
import com.zensalio.drug.model.Book;
import com.zensalio.drug.model.MainList;
import com.zensalio.drug.ui.adapter.BookListAdapter;
import com.zensalio.drug.widget.listview.XListView;

import com.android.common.util.ResourceUtil;
import com.android.common.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 文 件 名: BookMulListFragment
 * 描    述: 多版本选择界面
 *
 */
public class BookMulListFragment extends BaseDialogFragment implements XListView.ListViewListener {

    /**
     * book
     */
    Book book;
    /**
     * 控件
     */
    public ListView listView;
    /**
     * 版本
     */
    private ArrayList<Book> books;
    /**
     * 传递过来的书列表
     */
    private MainList mainList;
    /**
     * 书籍列表控件
     */
    private XListView xListView;

    /**
     * 初始化
     */
    public static BookMulListFragment newInstance(Bundle bundle) {
        // The bundle must carry the list under "booklist", the key onCreate reads.
        BookMulListFragment fragment = new BookMulListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        books = (ArrayList<Book>) bundle.getSerializable("booklist");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content is built in onCreateDialog instead.
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only a non-empty list builds a new dialog; otherwise the dialog field inherited from
        // BaseDialogFragment is returned as it stands.
        if (books != null && books.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomDialog);
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View bookMulList = inflater.inflate(R.layout.book_mull_list, null);
            listView = (ListView) bookMulList.findViewById(R.id.xlist_list);
            // The layout's list must be an XListView, since it is cast here.
            xListView = (XListView) listView;
            xListView.setPullLoadEnable(false);
            xListView.setPullRefreshEnable(true);
            xListView.setListViewListener(this);
            builder.setView(bookMulList);
            dialog = builder.create();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A 1920-pixel-high screen gives 1920 * 4 / 5 = 1536 pixels; integer division rounds
            // down.
            params.height = ScreenUtil.getScreenHeight((Context) activity) * 4 / 5;
            window.setAttributes(params);
            dialog.setCanceledOnTouchOutside(true);
            setupAdapter();

        }
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 显示数据
     */
    private void setupAdapter() {
        if (books.size() > 0 && books != null) {
            BookListAdapter adapter = new BookListAdapter(activity, R.layout.fragment_mainlist_item, books);
            xListView.setAdapter(adapter);
        }
    }

    final void stopLoading() {
        xListView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // Posted with a 2000 ms delay on ResourceUtil's handler, so clearing that handler, as
        // BookDetailFragment.onStop does, also drops it.
        ResourceUtil.getHandler().postDelayed(this::stopLoading, 2000L);

    }

    @Override
    public void onLoadMore() {

    }
}
