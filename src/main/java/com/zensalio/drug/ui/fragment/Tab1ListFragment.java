/*
 * Shows one category of books as a pageable list sorted by name, with a letter slide bar for
 * jumping. requestBookList sends the category, the current user's uid and a page number under
 * request code 37. onSuccess parses the reply, replaces or extends the books, re-sorts them,
 * rebuilds the first-letter index and decides whether load-more stays on. Pull-to-refresh,
 * load-more and login or logout events all lead back to requestBookList, with pageIndex 0 or 1
 * meaning the first page. Book rows start at list position 2, so clicks, letter jumps and scroll
 * syncing all shift by 2.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.util.ScreenUtil;

import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.Book;
import com.zensalio.drug.model.MainList;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.BooktolistRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.activity.BookDetailActivity;
import com.zensalio.drug.ui.adapter.BookListAdapter;
import com.zensalio.drug.util.AnalyticsTracker;
import com.zensalio.drug.util.BookListParser;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.widget.listview.XListView;
import com.zensalio.drug.widget.SlideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Tab1ListFragment extends ScrollTabHolderFragment implements
        AdapterView.OnItemClickListener, EventManager.EventListener,
        XListView.ListViewListener, SlideBar.LetterChangeListener {
    /**
     * Category sent with every request; onCreate reads it from the "booktype" argument, so the
     * fragment must come from newInstance or getArguments() returns null and onCreate throws.
     */
    private CharSequence bookType = "";
    private BookListAdapter adapter;
    private XListView listView;
    /**
     * Merged books from all loaded pages, sorted by name; the same list is handed to the adapter,
     * so its order is the row order onItemClick indexes into.
     */
    private List<Book> books;
    private MainList mainList;
    /**
     * First letters of the non-empty names in books order; since empty names sort last, a letter's
     * index here equals the index of its first book in books.
     */
    private ArrayList<String> titles;
    /**
     * only use for load data by http
     */
    private int page = 1;

    /**
     * 0 and 1 both mean the first page; onLoadMore goes from 0 straight to 2, giving 0, 2, 3, 4
     * and so on.
     */
    private int pageIndex = 0;
    int headerOffset = 0;

    SlideBar slideBar;
    private TextView floatTitle;
    int headerHeight, headerPadding = 0;

    /**
     * The type is cast to String, so passing any other CharSequence throws ClassCastException.
     */
    public static ScrollTabHolderFragment newInstance(CharSequence type) {
        Tab1ListFragment fragment = new Tab1ListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("booktype", (String) type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        bookType = this.getArguments().getString("booktype");
        // Both registrations are removed together by unregister(this) in onDestroy.
        EventManager.getInstance().register("EVENT_LOGOUT_SUCCESS", this);
        EventManager.getInstance().register("EVENT_LOGIN_SUCCESS", this);
    }

    @Override
    public void onSuccess(ResponseInfo<String> resp, int requesCode) {
        super.onSuccess(resp, requesCode);

        // Only a first-page reply empties the list; later pages append to it.
        if (books == null) {
            books = new ArrayList<>();
        } else {
            if (pageIndex == 0 || pageIndex == 1) {
                books.clear();
            }
        }
        // Rebuilt from scratch on each reply because it is derived from the whole merged books
        // list.
        if (titles == null) {
            titles = new ArrayList<>();
        } else {
            titles.clear();
        }
        String json = resp.result;

        switch (requesCode) {
            case 37:
                mainList = BookListParser.parse(json);
                if (pageIndex == 0 || pageIndex == 1) {
                    // BOOKSUM is read only on the first page and must be a decimal integer or
                    // parseInt throws; later pages reuse that value, so 0 or less sends them to
                    // the empty state too.
                    page = Integer.parseInt(mainList.BOOKSUM);
                }
                if (page > 0) {
                    books.addAll(mainList.BOOKS);
                    // Re-sorting the merged list means books from a new page can land above rows
                    // already shown.
                    Collections.sort(books, new BookNameComparator());
                    if (pageIndex == 0 || pageIndex == 1) {
                        adapter.setData(books);
                    } else {
                        adapter.setData(books);
                    }
                    // Fewer than 20 books in a reply is taken as the last page and turns load-more
                    // off; 20 or more keeps it on.
                    if (mainList.BOOKS.size() < 20) {
                        enableRefreshOnly();
                    } else {
                        enableRefreshAndLoadMore();
                    }

                    for (Book book : books) {
                        if (!TextUtils.isEmpty(book.BOOKNAME)) {
                            // Upper-cased in the default locale, so "aspirin" adds "A".
                            String letter = Character.toString(
                                    book.BOOKNAME.charAt(0)).toUpperCase(
                                    Locale.getDefault());
                            titles.add(letter);
                        }

                    }
                    // Set only once data exists, since onItemClick and onLetterChanged dereference
                    // books and titles, which stay null until the first reply.
                    slideBar.setOnLetterChangeListener(this);

                    listView.setOnItemClickListener(this);
                } else {
                    showEmptyState();
                }
                break;
            default:
                break;
        }
        // Both are stopped on every reply, whichever gesture started the request.
        listView.stopLoadMore();
        listView.stopRefresh();
    }

    private void enableRefreshAndLoadMore() {
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
    }

    private void enableRefreshOnly() {
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
    }

    /**
     * Removes all rows and disables both pull gestures, so the list stays empty until something
     * else calls requestBookList.
     */
    private void showEmptyState() {
        adapter.clear();
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
    }


    private void requestBookList() {
        UserModel model = UserManager.getInstance().getUser();
        // With no logged-in user the uid is empty; the first page sends an empty page string and
        // later pages send pageIndex, e.g. "3" after two load-mores.
        BooktolistRequestModel mB_BooktolistRequestModel = new BooktolistRequestModel(
                Setting.getBookToList(),
                model != null ? model.user.uid : "",
                pageIndex != 0 && pageIndex != 1 ? pageIndex + "" : "", bookType);
        // 37 is the code onSuccess switches on; replies under any other code only stop the
        // spinners.
        Request.reQuest(mB_BooktolistRequestModel, this,
                37);
    }

    @Override
    public
    View createView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_tab_fragment_layout, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views and adapter must exist before the request, because its reply calls adapter.setData
        // and listView methods.
        initViews();
        setupListView();
        requestBookList();
    }

    private void initViews() {
        listView = (XListView) viewFinder.id(R.id.page_tab_listview).getView();
        slideBar = (SlideBar) viewFinder.id(R.id.slide_bar).getView();
        floatTitle = (TextView) viewFinder.id(R.id.float_title).getView();

        listView.setPullLoadEnable(true);
        listView.setPullLoadEnable(true);
        listView.setListViewListener(this);
        adapter = new BookListAdapter(activity,
                R.layout.fragment_mainlist_item);
        listView.setAdapter(adapter);
    }

    private void setupListView() {

        setupListeners();

        addHeaderView();

    }

    private void setupListeners() {
        listView.setOnScrollListener(new ScrollStateListener(this));
        listView.setHeaderScrollListener(new HeaderScrollListener(this));
    }

    private void addHeaderView() {
        // Adds the spacer only while the list has fewer than two headers, so repeated calls do not
        // stack spacers.
        if (listView.getHeaderViewsCount() < 2) {
            LinearLayout mHeaderView = new LinearLayout(getActivity());
            // For example, a 1080-pixel-wide screen gives 405, and the spacer is 405 plus
            // book_tab_height tall.
            headerOffset = (int) (ScreenUtil.getScreenWidth((Context) getActivity()) * 0.375);
            computeHeaderHeight();
            mHeaderView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, headerHeight));
            listView.addHeaderView(mHeaderView);
        }
    }

    private void computeHeaderHeight() {
        int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.book_tab_height);
        headerHeight = headerOffset + actionBarHeight;
    }

    @Override
    public void adjustScroll(int yOffset, int firstVisibleItem,
                                int visibleItemCount) {
        // The two headerOffset terms cancel, so the slide bar shows only when yOffset +
        // firstVisibleItem is 0 or less.
        boolean invisble = yOffset + firstVisibleItem - headerOffset <= -headerOffset;
        slideBar.setVisibility(invisble ? View.VISIBLE : View.GONE);
        // With a combined offset of 0 and the list already at or past row 2, the list is left
        // where it is instead of being pulled back.
        if (yOffset + firstVisibleItem == 0 && listView.getFirstVisiblePosition() >= 2)
            return;
        // position 2 is the first book row
        listView.setSelectionFromTop(2, yOffset + firstVisibleItem);

    }

    @Override
    public void notify(String name, Object sender, Object data) {
        // Login and logout both reload from the first page because the request carries the user's
        // uid.
        if (name.equalsIgnoreCase("EVENT_LOGIN_SUCCESS")
                || name.equalsIgnoreCase("EVENT_LOGOUT_SUCCESS")) {
            onRefresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }


    /**
     * Raw Comparator over Book: names compare ignoring case and empty or null names sort after all
     * others, so "b", "", "A" orders as "A", "b", "".
     */
    public static class BookNameComparator implements Comparator {
        public int compare(Object v1, Object v2) {
            return compareBookNames((Book) v1, (Book) v2);
        }

        public int compareBookNames(Book lhs, Book rhs) {
            return TextUtils.isEmpty(lhs.BOOKNAME) ? (TextUtils
                    .isEmpty(rhs.BOOKNAME) ? 0 : 1) : (TextUtils
                    .isEmpty(rhs.BOOKNAME) ? -1 : lhs.BOOKNAME
                    .compareToIgnoreCase(rhs.BOOKNAME));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // two header views precede the books
        int index = position - 2;
        // Taps on the headers or past the last book fall outside books and are ignored.
        Book book = index >= 0 && index < books.size() ? books.get(index) : null;
        if (book != null) {
            AnalyticsTracker
                    .trackBookClick(activity, book.BOOKNAME);
            AnalyticsUtil.logHot(activity, book.BOOKNAME);
            Intent intent = new Intent(activity,
                    BookDetailActivity.class);
            intent.putExtra("book", book);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        requestBookList();
    }

    @Override
    public void onLoadMore() {
        // The first load-more after a refresh asks for page 2, since 0 and 1 both stand for page
        // one.
        pageIndex = pageIndex == 0 ? 2 : pageIndex + 1;
        requestBookList();
    }

    @Override
    public void onLetterChanged(boolean update, String s) {
        floatTitle.setText(s);
        if (update) {
            floatTitle.setVisibility(View.VISIBLE);
        } else {
            // When update is false the letter stays visible for another 100 ms before
            // hideFloatTitle hides it.
            floatTitle.postDelayed(this::hideFloatTitle, 100);
        }

        // indexOf finds the first book with that letter; a letter with no book gives -1 and the
        // list does not move.
        int position = titles.indexOf(s);
        if (position >= 0) listView.setSelection(position + 2);
    }

    final void hideFloatTitle() {
        this.floatTitle.setVisibility(View.GONE);
    }

}
