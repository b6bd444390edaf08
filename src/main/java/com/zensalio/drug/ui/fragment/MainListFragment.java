/*
 * Shows the main book list sorted by name, with a letter bar for jumping to the first book under a
 * letter. On every resume, and on login or logout events, loadBooks requests page 0 for the
 * current user. onSuccess parses the response, and showBooks sorts the books, binds the adapter
 * and rebuilds the letters list. List positions are one ahead of book indexes, so letter jumps add
 * one and clicks subtract one. Pull-to-refresh only stops its indicator after two seconds.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.Book;
import com.zensalio.drug.model.MainList;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.MainBooklistModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.activity.BookDetailActivity;
import com.zensalio.drug.ui.adapter.BookListAdapter;
import com.zensalio.drug.util.BookListParser;
import com.zensalio.drug.widget.listview.XListView;
import com.zensalio.drug.widget.SlideBar;

import com.android.common.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 列表首页【自定义】
 */
public class MainListFragment extends BaseListFragment implements EventManager.EventListener, XListView.ListViewListener, SlideBar.LetterChangeListener{

	private UserModel user;
	/**
	 * This is set only here, so every request asks for page 0.
	 */
	private int pageIndex = 0;
	private XListView listView2;
	private SlideBar slideBar;
	private TextView floatTitle;
	private List<Book> books;
	private ArrayList<String> letters = new ArrayList<String>();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		slideBar = (SlideBar) view.findViewById(R.id.slide_bar);
		floatTitle = (TextView) view.findViewById(R.id.float_title);

		// Casts the list view supplied by the base class to XListView; only pull refresh is
		// enabled.
		listView2 = (XListView) listView;
		listView2.setPullLoadEnable(false);
		listView2.setPullRefreshEnable(true);
		listView2.setListViewListener(this);

		EventManager.getInstance().register("EVENT_LOGOUT_SUCCESS", this);
		EventManager.getInstance().register("EVENT_LOGIN_SUCCESS", this);
	}

	@Override
	public void onResume() {
		super.onResume();

		loadBooks();
	}

	private void loadBooks() {
		user = UserManager.getInstance().getUser();
		String url = Setting.getMainListUrl();
		// A logged-out user sends an empty string as the uid.
		Request.reQuest(new MainBooklistModel(url, "20", pageIndex + "", user == null ? "" : user.user.uid + ""), this, 0);
	}

	@Override
    public void onSuccess(ResponseInfo<String> responseInfo, int viewVisibility) {
        super.onSuccess(responseInfo, viewVisibility);

        showBooks(BookListParser.parse(responseInfo.result));
    }

    private void showBooks(final MainList model) {
    	
		// A null or empty result returns early and leaves the previous adapter and letters in
		// place.
		if(model.BOOKS == null || model.BOOKS.size() <= 0)
			return;
		books = model.BOOKS;
		
		Collections.sort(books, new SortByName());
		setListAdapter(new BookListAdapter(activity, R.layout.fragment_mainlist_item, books));
		
		// rebuilt on every load so indexes stay aligned with the current books
		letters.clear();
		for (Book book : books) {
			if(!TextUtils.isEmpty(book.BOOKNAME)){
				// Books with empty names sort last, and only non-empty names add a letter, so each
				// letter's index equals its book's index. For example, "apple" and "Banana" give
				// the letters A and B at indexes 0 and 1.
				letters.add(Character.toString(book.BOOKNAME.charAt(0)).toUpperCase(Locale.getDefault()));
			}
		}

		slideBar.setOnLetterChangeListener(this);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mainlist, container, false);
	}

	@Override
	public void onLetterChanged(boolean isTouched, String letter) {
		
		floatTitle.setText(letter);
		// Releasing the bar hides the letter after 100 ms rather than at once.
		if(isTouched)
			floatTitle.setVisibility(View.VISIBLE);
		else
			floatTitle.postDelayed(() -> hideFloatTitle(), 100);
		
		int index = letters.indexOf(letter);
		// indexOf finds the first book with that letter. A letter that is not found gives -1,
		// which is passed through unchanged.
		listView.setSelection(index < 0 ? index : index + 1);
	}
	
	final void hideFloatTitle(){
		floatTitle.setVisibility(View.GONE);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// The position is shifted back by one, matching the shift added in onLetterChanged.
		Book book = books.get(position-1);
		
		Intent intent = new Intent(activity, BookDetailActivity.class);
		intent.putExtra("book", book);
		activity.startActivity(intent);
	}

	final void stopRefresh(){
		
		listView2.stopRefresh();
	}

	@Override
	public void onRefresh() {

		// Nothing is reloaded here; the refresh indicator is only stopped after 2000 ms.
		ResourceUtil.getHandler().postDelayed(() -> stopRefresh(), 2000);
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void notify(String event, Object sender, Object data) {
		
		// Both registered events, login and logout, reload the list for the user who is now
		// current.
		loadBooks();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Removes this listener from both events registered in onViewCreated.
		EventManager.getInstance().unregister(this);
	}

	public static class SortByName implements Comparator {

	    @Override
	    public int compare(Object lhs, Object rhs) {
	        return compareBooks((Book) lhs, (Book) rhs);
	    }

	    /**
	     * Books with empty names sort after all named books, and named books compare ignoring
	     * case. For example, "banana", "" and "Apple" become Apple, banana, "".
	     */
	    public int compareBooks(Book lhs, Book rhs) {
	    	
	    	if(TextUtils.isEmpty(lhs.BOOKNAME)){
	    		
	    		return TextUtils.isEmpty(rhs.BOOKNAME) ? 0 : 1;
	    	} else {
	    		
				return TextUtils.isEmpty(rhs.BOOKNAME) ?
						-1 : lhs.BOOKNAME.compareToIgnoreCase(rhs.BOOKNAME);
	    	}
	    }
	}
}
