/*
 * Shows the user's bookmarked news items as a paged list with pull-to-refresh and load-more.
 * loadFavorites requests page currentPage, and NewsFavoriteListSubscriber consumes the response.
 * The paging fields currentPage, pageCount and firstPage are read and changed by
 * NewsFavoriteLoadMoreListener and reset by resetPaging. Tapping a bookmark's image asks for
 * confirmation, then removes it through BookmarkClickListener; tapping a row counts a hit and
 * opens a detail screen. Event-bus events either reload the list or drop one item by id.
 */
package com.zensalio.drug.ui.favorite;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.DroidAlert;
import com.android.http.clean.serializer.ApiRequest;
import com.zensalio.api.model.ParseJson;
import com.zensalio.api.model.ZiXunfavoListModel;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.CodedTextEvent;
import com.zensalio.drug.event.TextEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.adapter.FavoriteNewsAdapter;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.newsdetail.YDNewsDetailActivity;
import com.zensalio.drug.ui.newslist.NewsDetailActivity;
import com.zensalio.drug.util.ParamsBuilder;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class NewsFavoriteFragment extends ToTopCacheListFragment implements View.OnClickListener {

    /**
     * Created in onCreate, so it exists before onViewCreated attaches it and before the event
     * handlers below use it.
     */
    FavoriteNewsAdapter adapter;
    /**
     * Total page count; 0 means unknown, which makes both the load-more guard in
     * NewsFavoriteLoadMoreListener and the second flag passed to loadMoreFinish in onDataLoaded
     * treat the list as having no further pages.
     */
    int pageCount;
    /**
     * Zero-based page index sent as the page parameter; NewsFavoriteLoadMoreListener increments it
     * and resetPaging sets it back to 0.
     */
    int currentPage = 0;
    /**
     * Passed with this fragment to ProgressTransformer on each request; it starts true,
     * resetPaging sets it false, and NewsFavoriteLoadMoreListener sets it true before loading the
     * next page.
     */
    boolean firstPage = true;

    /**
     * Sent as the flag argument of both bookmark calls in buildBookmarkRequest.
     */
    private static final String BOOKMARK_FLAG = "0";
    /**
     * Read by setUserVisibleHint: while false, becoming visible with a view in place triggers
     * loadFavorites.
     */
    boolean isLoaded = false;

    public NewsFavoriteFragment() {
        pageCount = 0;
    }

    /**
     * Creates the fragment with an empty argument Bundle; this is what FavoritePageFactory returns
     * for the pager page.
     */
    public static NewsFavoriteFragment newInstance() {
        Bundle args = new Bundle();

        NewsFavoriteFragment fragment = new NewsFavoriteFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FavoriteNewsAdapter(this);
    }

    /**
     * Builds an information_favorite request for page currentPage with the current user's token
     * and id and the system version, allowing cached responses. It is subscribed on the shared
     * schedulers with NewsFavoriteListSubscriber as the consumer. currentPage is read when the
     * request is built, so paging must be changed before this call for the change to affect it.
     */
    final void loadFavorites() {
        ApiRequest request = ApiRequest.builder()
            .method("information_favorite")
            .params(ParamsBuilder.newBuilder()
                .addParam("token", UserManager.getInstance().getToken())
                .addParam("userid", UserManager.getInstance().getUid())
                .addParam("page", String.valueOf(currentPage))
                .addParam("sysversion", DeviceIdProvider.getSysVersion())
                .getParams())
            .responseType(ZiXunfavoListModel.class)
            .useCache(true)
            .build();

        addSubscription(activity.mRepository.execute(request)
            .compose(ApiTransformers.applySchedulers())
            .compose(new ProgressTransformer(this, firstPage))
            .subscribe(new NewsFavoriteListSubscriber(this)));
    }

    /**
     * Hides the list and shows the empty view. It then gives the empty view's image a 90dp width
     * and a 20dp bottom margin, and sets the no-favorites image and text.
     */
    final void showEmptyState() {
        setEmptyAndListVisibility(View.VISIBLE, View.GONE);

        ImageView imageView = (ImageView) mEmptyView.findViewById(R.id.no_single_image);
        ScreenUtil.setMarginsDp(imageView, 0, 0, 0, 20);
        ScreenUtil.setSizeDp(imageView, 90, FrameLayout.LayoutParams.WRAP_CONTENT);

        TextView textView = (TextView) mEmptyView.findViewById(R.id.no_single_text);
        imageView.setImageResource(R.drawable.circle_detail_no);
        textView.setText(R.string.has_no_favorite_collection);

    }

    /**
     * Does nothing while either view is null, for example before binding or after
     * ToTopCacheListFragment_ViewBinding.unbind clears the fields.
     */
    final void setEmptyAndListVisibility(int emptyViewState, int listViewState) {
        if (mEmptyView != null && mLoadMoreListViewContainer != null) {
            mEmptyView.setVisibility(emptyViewState);
            mLoadMoreListViewContainer.setVisibility(listViewState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header-count guard adds the 1dp spacer header and the default load-more footer only
        // to a list that has no header yet.
        if (listView.getHeaderViewsCount() == 0) {
            View headerView = new View(activity);
            headerView.setLayoutParams(new AbsListView.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtil
                .dpToPx(1.0F)));
            listView.addHeaderView(headerView);
            mLoadMoreListViewContainer.useDefaultFooter();
        }

        // Horizontal drags do not start pull-to-refresh, so swiping in the enclosing view pager
        // does not trigger it.
        mPtrCustomLayout.disableWhenHorizontalMove(true);
        mPtrCustomLayout.setPtrHandler(new FavoritePtrHandler(this));

        mLoadMoreListViewContainer.setLoadMoreHandler(NewsFavoriteLoadMoreListener.create(this));
        // The fragment itself takes scroll events, so ToTopCacheListFragment.onScroll can show or
        // hide the back-to-top button.
        mLoadMoreListViewContainer.setOnScrollListener(this);

        // The adapter is attached before the first load, so the subscriber's results have a list
        // to fill.
        setListAdapter(adapter);
        loadFavorites();
    }

    /**
     * Returns paging to page 0 with an unknown page count and turns firstPage off for later
     * requests; it does not start a load by itself.
     */
    final void resetPaging() {
        firstPage = false;
        currentPage = 0;
        pageCount = 0;
    }

    /**
     * Ends both the refresh and the load-more indicators after a response. The first flag is true
     * for a null or empty page. The second is true only when pageCount is known and currentPage is
     * not the last index. Example: with pageCount 3, currentPage 1 gives true and currentPage 2
     * gives false; pageCount 0 always gives false.
     */
    void onDataLoaded(List<ZiXunfavoListModel.Bookmarkinformation> items){
        //取消刷新的小控件
        if (mPtrCustomLayout != null) {
            mPtrCustomLayout.refreshComplete();
        }
        if (mLoadMoreListViewContainer != null) {
            mLoadMoreListViewContainer.loadMoreFinish(items == null || items.isEmpty(), pageCount > 0 && currentPage != pageCount - 1);
        }
    }

    /**
     * Puts the load-more footer into its error state with code 0 and no message text, but only
     * while the container is bound.
     */
    final void resetLoadMoreState() {
        if (mLoadMoreListViewContainer != null) {
            mLoadMoreListViewContainer.loadMoreError(0, "");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the bookmark image is handled; the bookmark to remove is read from the clicked
        // view's R.id.IMAGE_TAG tag.
        switch (v.getId()) {
            case R.id.img_favorites_zixun:
                DialogInterface.OnClickListener clickListener = BookmarkClickListener.create(this, (ZiXunfavoListModel.Bookmarkinformation) v.getTag(R.id
                    .IMAGE_TAG), v);
                // Removal runs only from the positive button; the cancel button has no listener
                // and just closes the alert.
                DroidAlert.DialogData dialogData = new DroidAlert
                    .Builder()
                    .setMessage(UiThreadUtils.getString(R.string.remove_fav))
                    .setPositiveButton(UiThreadUtils.getString(R.string.yes), clickListener)
                    .setNegativeButton(UiThreadUtils.getString(R.string.cancel), null)
                    .build();

                DroidAlert.show(activity, dialogData);
                break;
        }
    }

    /**
     * Calls bookmark_information when the item's isFind() is true and newbookmark_information
     * otherwise. Both get the same token, user id, item id, BOOKMARK_FLAG and system version, so
     * only the endpoint differs.
     */
    Observable<ParseJson<String>> buildBookmarkRequest(ZiXunfavoListModel.Bookmarkinformation model) {
        return model.information.isFind()
            ? api.bookmark_information(UserManager.getInstance().getToken(), UserManager.getInstance().getUid(),
            model.information.informationId, BOOKMARK_FLAG, DeviceIdProvider.getSysVersion())
            : api.newbookmark_information(UserManager.getInstance().getToken(), UserManager.getInstance().getUid(),
            model.information.informationId, BOOKMARK_FLAG, DeviceIdProvider.getSysVersion());
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // onViewCreated adds one header view, so list positions are one ahead of adapter indexes:
        // position 1 is item 0. The bounds check skips the header (index -1) and any row past the
        // adapter's count.
        int index = position - 1;
        int listSize = adapter.getCount();

        if (index >= 0 && index < listSize) {
            ZiXunfavoListModel.Bookmarkinformation model = adapter.getItem(index);

            // The hit count is raised locally and the adapter refresh is posted to the UI thread,
            // so the new count shows without waiting for the information_hit request below.
            model.information.hitsize += 1;
            UiThreadUtils.post(NotifyDataSetChangedRunnable.create(this));

            String url = model.information.requestPath;
            // A path ending in id= gets the item's id appended: a path ending ?id= with id 42
            // becomes ?id=42. An empty or null path is left as it is.
            if (!TextUtils.isEmpty(url) && url.endsWith("id=")) {
                url = url + model.information.informationId;
            }

            addSubscription(api.information_hit(model.information.informationId)
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new FavoriteNoopSubscriber(this)));

            boolean isFind = model.information.isFind();
            // The detail screen opens only when YouzanActivity.ensureYouZan returns true. isFind
            // selects NewsDetailActivity or YDNewsDetailActivity, matching the endpoint choice in
            // buildBookmarkRequest.
            if (YouzanActivity.ensureYouZan(activity, url)) {
                if (isFind) {
                    NewsDetailActivity.start(activity, url, model);
                } else {
                    YDNewsDetailActivity.start(activity, url, model);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads on becoming visible only once the view exists and while isLoaded is false. Before
        // the view is created the call is skipped, and the load in onViewCreated covers that case.
        if (getView() != null && !isLoaded && isVisibleToUser) {
            loadFavorites();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the support Fragment's private mChildFragmentManager field to null by
            // reflection after detach. If that field is absent, detaching throws a
            // RuntimeException that wraps the reflection error.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent event) {
        loadFavorites();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CodedTextEvent event) {
        // A code of -1 is ignored; any other code reloads the current page.
        if (event.getCode() != -1) {
            loadFavorites();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextEvent event) {
        // The event text is used as an item id. The empty-state check runs only when removeById
        // reports a removal, so ids not in the list change nothing.
        String id = event.getText();
        if (adapter.removeById(id)) {
            //重新统计列表数目，更新空头条提示
            List<ZiXunfavoListModel.Bookmarkinformation> items = adapter.getData();
            Log.d("wb", "notifyDataSetChanged: " + items.size());

            // When the last item is removed, the empty view replaces the list.
            if (items.isEmpty()) {
                showEmptyState();
            }
        }
    }
}
