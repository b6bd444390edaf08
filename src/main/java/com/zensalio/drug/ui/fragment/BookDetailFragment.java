/*
 * Shows one book's detail page: the cover, title, target readers, original and current price, an
 * expandable description and a strip of more books. It also has a buy button and a preview button,
 * whose labels and actions depend on login, purchase and shelf state. onCreate reads the Book from
 * the "book" argument, requests the more-books list and registers for the exchange-dialog and
 * download events. onResume reloads the user and requests the detail; that reply is merged into
 * the Book and bound. refreshStatus sets the Status that onBuyClick and rightClick switch on, and
 * download events relabel the button matching the download's kind.
 */
package com.zensalio.drug.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hl.android.HLReader;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.download.DownloadInfo;
import com.zensalio.drug.download.DownloadManager;
import com.zensalio.drug.download.DownloadService;
import com.zensalio.drug.download.TryReadDownloadService;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.Book;
import com.zensalio.drug.model.MainList;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.ApiRequest;
import com.zensalio.drug.netrequest.BookDetailRequestModel;
import com.zensalio.drug.netrequest.DetailMoreBookRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.activity.BookDetailActivity;
import com.zensalio.drug.ui.activity.BookShelfActivity;
import com.zensalio.drug.activity.user.UserLoginActivity;
import com.zensalio.drug.util.AnalyticsTracker;
import com.zensalio.drug.util.BookListParser;
import com.zensalio.drug.util.BookParser;
import com.zensalio.drug.util.BookUtil;
import com.zensalio.drug.util.ImageLoader;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.widget.MoreTextView;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.FileUtils;
import com.android.common.util.ResourceUtil;

import java.util.ArrayList;

/**
 * 文 件 名: BookDetailFragment
 * 描    述:书籍详情中转界面，Book传递过来时候用此界面做中转
 */
public class BookDetailFragment extends BaseFragment implements View.OnClickListener, EventManager.EventListener {
    /**
     * 书籍对象
     */
    private Book book;
    /**
     * 书籍在书架中的状态
     */

    enum Status {
        /**
         * Chosen by refreshStatus: noLogin without a user, noBuy when ISSUPPLIERS is "0", and
         * otherwise noInshelf or isInshelf by whether isBookShelf is "0".
         */
        noLogin, noBuy, isInshelf, noInshelf
    }

    /**
     * Starts as noBuy; onCreate switches it to noLogin when nobody is logged in, before any detail
     * reply arrives.
     */
    private Status status = Status.noBuy;
    /**
     * 用户信息
     */
    private UserModel user;
    /**
     * 控件
     */
    private ImageView coverImage;
    private TextView titleText, targetText, priceText, originalPriceText;
    private Button buyButton, readButton;
    private MoreTextView description;
    private LinearLayout moreLayout;
    private HorizontalScrollView recyclerScroll;
    /**
     * 展开状态
     */
    private boolean mIsOpen = false;
    /**
     * Both toggle views flip the shared mIsOpen in onClick, so a tap on either one reverses the
     * current expand state.
     */
    TextView openDownView;
    TextView openUpView;
    /**
     * Manager for trial copies from TryReadDownloadService; rightClick looks up PROBATIONBOOKURL
     * here, while onBuyClick asks DownloadService's manager about the full BOOKURL.
     */
    private DownloadManager showBook;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookdetail_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Caches the widgets later methods use and routes the buy, preview and two expand views to
     * onClick. Lookups whose result is not stored leave those labels as laid out.
     */
    public void initViews(View view) {
        coverImage = viewFinder.id(R.id.image_cover).getImageView();
        titleText = viewFinder.id(R.id.tv_title).getTextView();
        viewFinder.id(R.id.tv_price).getTextView();
        priceText = viewFinder.id(R.id.tv_price_many).getTextView();
        viewFinder.id(R.id.tv_originalprice).getTextView();
        originalPriceText = viewFinder.id(R.id.tv_originalprice_many).getTextView();
        buyButton = viewFinder.id(R.id.btn_buy).clicked(this).getButton();
        readButton = viewFinder.id(R.id.btn_read).clicked(this).getButton();
        viewFinder.id(R.id.tv_des_title).getTextView();
        description = (MoreTextView) viewFinder.id(R.id.tv_des_content).getView();
        moreLayout = (LinearLayout) viewFinder.id(R.id.more_linearlayout).getView();
        viewFinder.id(R.id.tv_seemore_title).getTextView();
        recyclerScroll = (HorizontalScrollView) viewFinder.id(R.id.recycler).getView();
        openDownView = (TextView) viewFinder.id(R.id.opendown).clicked(this).getView();
        openUpView = (TextView) viewFinder.id(R.id.openup).clicked(this).getView();
        targetText = (TextView) viewFinder.id(R.id.tv_target_many).getView();
    }

    /**
     * Runs after a detail reply has been merged into book, fills every view from it, then updates
     * the buttons through refreshStatus.
     */
    private void bindBook() {

        ImageLoader.getInstance(activity).display(coverImage, book.COVERURL);
        titleText.setText(book.BOOKNAME);
        targetText.setText(book.targets);
        String price = book.ORIGINALPRICE;
        String fmPrice = book.PRICE;
        // A null or "0" original price shows as "0", and the strike-through flag is set only in
        // this branch. For example, "30" shows as "30" plus the unit from BookUtil.getPriceUnit.
        if (price != null && !price.equals("0")) {
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceText.setText(price + " " + BookUtil.getPriceUnit(price));
        } else {
            originalPriceText.setText("0" + " " + BookUtil.getPriceUnit(price));
        }
        // The current price follows the same "0" rule but gets no strike-through.
        if (fmPrice != null && !fmPrice.equals("0")) {
            priceText.setText(book.PRICE + " " + BookUtil.getPriceUnit(fmPrice));
        } else {
            priceText.setText("0" + " " + BookUtil.getPriceUnit(fmPrice));
        }
        description.setText(book.DESCRIPTION);
        description.setOnExpandListener(new DetailExpandListener(this));
        refreshStatus();
    }

    /**
     * Derives status and button labels from the user and two string flags of the book. With a user
     * and ISSUPPLIERS not "0", isBookShelf "0" gives noInshelf with the put-in-shelf label, and
     * any other value gives isInshelf with the read label; both hide the preview button. If either
     * flag is empty, status and buttons keep their previous values.
     */
    private void refreshStatus() {

        if (user != null) {
            if (!TextUtils.isEmpty(book.ISSUPPLIERS)) {
                if (book.ISSUPPLIERS.equals("0")) {
                    status = Status.noBuy;
                    showBuyState();
                } else {
                    if (!TextUtils.isEmpty(book.isBookShelf)) {
                        if (book.isBookShelf.equals("0")) {
                            status = Status.noInshelf;
                            readButton.setVisibility(View.GONE);
                            buyButton.setText(ResourceUtil.getString(R.string.bookshelf_put_in));
                        } else {
                            status = Status.isInshelf;
                            readButton.setVisibility(View.GONE);
                            buyButton.setText(ResourceUtil.getString(R.string.rechage_read));
                        }
                    }
                }
            }
        } else {
            status = Status.noLogin;
            showBuyState();
        }
    }

    /**
     * Used for noLogin and noBuy; the preview button is made visible again because the shelf
     * states hide it.
     */
    private void showBuyState() {
        readButton.setVisibility(View.VISIBLE);
        buyButton.setText(ResourceUtil.getString(R.string.goumai));
        readButton.setText(ResourceUtil.getString(R.string.book_detail_preview));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                onBuyClick(view);
                break;
            case R.id.btn_read:
                rightClick(view);
                break;
            case R.id.opendown:
            case R.id.openup:
                mIsOpen = !mIsOpen;
                description.animateExpanded(mIsOpen);
                break;
        }
    }

    /**
     * Ties an event to this page by comparing the download's file name with the book name, so
     * downloads of other books are ignored. Trial downloads update the preview button and full
     * downloads the buy button.
     */
    private void onDownloadChanged(DownloadInfo downloadInfo) {
        String fileName = downloadInfo.getFileName();
        if (!fileName.equals(book.BOOKNAME)) return;

        if (downloadInfo.getIstryRead()) {
            updateDownloadButton(downloadInfo, readButton);
        } else {
            updateDownloadButton(downloadInfo, buyButton);
        }
    }

    /**
     * Progress equal to file length counts as complete and re-enables the button with the read
     * label. Otherwise the HttpHandler state decides. FAILURE deletes the unzip folder and the
     * saved file so no partial copy remains, then re-enables the button. LOADING shows a
     * percentage with the button disabled. STARTED shows the begin label. Any other state leaves
     * the button unchanged.
     */
    private void updateDownloadButton(DownloadInfo downloadInfo, Button button) {
        if (downloadInfo.getProgress() == downloadInfo.getFileLength()) {
            button.setEnabled(true);
            button.setText(ResourceUtil.getString(R.string.rechage_read));
        } else {
            HttpHandler.State state = downloadInfo.getState();
            switch (state) {
                case FAILURE:
                    FileUtils.deletePath(downloadInfo.getUnZipPath());
                    FileUtils.deletePath(downloadInfo.getFileSavePath());
                    button.setText(ResourceUtil.getString(R.string.rechage_read));
                    button.setEnabled(true);
                    break;
                case LOADING:
                    // The 100L factor makes the product long before dividing: progress 512 of
                    // length 2048 gives 51200 / 2048 = 25, shown as "25%".
                    String percent = (int) (downloadInfo.getProgress() * 100L / downloadInfo.getFileLength()) + "%";
                    button.setText(ResourceUtil.getString(R.string.bookshelf_downloading) + percent);
                    button.setEnabled(false);
                    break;
                case STARTED:
                    button.setText(ResourceUtil.getString(R.string.bookshelf_begin_dowmload));
                    button.setEnabled(true);
                    break;
            }
        }
    }


    /**
     * Does nothing when BOOKURL is empty. noLogin opens the login screen. noBuy records the
     * purchase with both analytics helpers and starts the buy flow. noInshelf sends the
     * add-to-shelf request, whose reply comes back as id 42. isInshelf reads or downloads the full
     * book.
     */
    private void onBuyClick(View view) {
        if (TextUtils.isEmpty(book.BOOKURL)) {
            return;
        }
        switch (status) {
            case noLogin:
                ActivityLauncher.start((Context) activity, UserLoginActivity.class);
                break;
            case noBuy:
                AnalyticsTracker.trackBuy(activity, book.BOOKNAME);
                AnalyticsUtil.logPurchase(activity, book.BOOKNAME);
                BookUtil.buyBook(activity, book, user);
                break;
            case noInshelf:
                ApiRequest.addToBookShelf(book, this, 42);
                break;
            case isInshelf:
                DownloadManager downloadManager = DownloadService.getDownloadManager(activity);
                DownloadInfo downloadInfo = downloadManager.getDownloadInfo(book.BOOKURL);

                /**如果此书籍已经下载且解压完成，直接阅读*/
                if (DownloadService.getDownloadManager(activity).containsDownloadInfo(book.BOOKURL) && this.isDownloaded(downloadInfo)) {
                    // A complete download opens the shelf screen, then the reader on the "book"
                    // folder inside the unzip path.
                    ActivityLauncher.start((Context) activity, BookShelfActivity.class);
                    HLReader.setShelves(true);
                    String unZipedPath = downloadInfo.getUnZipPath() + "/book";
                    HLReader.show(activity, unZipedPath);
                    break;
                }
                // Anything short of a finished download, including a partial one, goes to
                // BookUtil.downloadBook.
                BookUtil.downloadBook((Activity) activity, book);
                break;
        }
    }


    /**
     * Runs on every return to the page, so a login or purchase made elsewhere is picked up: the
     * user is reloaded and the detail fetched again, and its reply rebinds the views.
     */
    @Override
    public void onResume() {
        super.onResume();
        user = UserManager.getInstance().getUser();
        requestBookDetail(book.BOOKID);
    }

    /**
     * Uses the same completion test as updateDownloadButton; a null info counts as not downloaded.
     */
    private boolean isDownloaded(DownloadInfo downloadInfo) {
        return downloadInfo != null && downloadInfo.getProgress() == downloadInfo.getFileLength();
    }

    /**
     * Needs a PROBATIONBOOKURL, logs the try-read, and acts only in noLogin or noBuy, the states
     * in which showBuyState makes this button visible. A trial already fully downloaded opens in
     * the reader. Otherwise the trial download starts, and the button stays disabled until a
     * completion, failure or start event re-enables it.
     */
    public void rightClick(View view) {
        if (TextUtils.isEmpty(book.PROBATIONBOOKURL)) return;
        AnalyticsTracker.trackTryRead(activity, book.BOOKNAME);
        AnalyticsUtil.logTry(activity, book.BOOKNAME);
        switch (status) {
            case noLogin:
            case noBuy:
                boolean containsDownloadInfo = showBook.containsDownloadInfo(book.PROBATIONBOOKURL);
                DownloadInfo info = showBook.getDownloadInfo(book.PROBATIONBOOKURL);
                if (containsDownloadInfo && isDownloaded(info)) {
                    HLReader.setShelves(true);
                    HLReader.show(activity, info.getUnZipPath() + "/book");
                    break;
                } else {
                    BookUtil.downloadTrial(activity, book);
                    readButton.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Replies are told apart by the id passed with each request: 38 from requestBookDetail, 39
     * from requestMoreBooks, 42 from addToBookShelf. For 38 BookParser merges the reply into the
     * existing book before binding; for 42 the server result is shown and the book opened.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int netId) {
        String result = responseInfo.result;
        switch (netId) {
            case 38:
                book = BookParser.parse(book, result);
                bindBook();
                break;
            case 39:
                showMoreBooks(BookListParser.parse(responseInfo.result));
                break;
            case 42:
                BookUtil.showResult(activity, result);
                BookUtil.openBook((Activity) activity, book);
                break;
        }
    }

    /**
     * Expects a Serializable Book under "book" in the arguments; later methods use book without
     * null checks. The more-books list is requested once here, while the detail waits for
     * onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        book = (Book) getArguments().getSerializable("book");
        //试读下载管理
        showBook = TryReadDownloadService.getDownloadManager(activity);

        user = UserManager.getInstance().getUser();
        if (user == null) {
            status = Status.noLogin;
        }
        EventManager.getInstance().register("EVENT_BOOKEXCHANGE_DIALOG", this);
        EventManager.getInstance().register("DOWNLOADSUCCESS", this);
        EventManager.getInstance().register("DOWNLOADFAILURE", this);
        EventManager.getInstance().register("DOWNLOADING", this);
        EventManager.getInstance().register("DOWNLOADSTART", this);
        requestMoreBooks();
    }

    /**
     * A guest sends an empty uid, so the detail still loads without login; the reply returns as id
     * 38.
     */
    private void requestBookDetail(String bookID) {
        UserModel userModel = UserManager.getInstance().getUser();
        String uid = userModel == null ? "" : userModel.user.uid;
        BookDetailRequestModel detailRequestModel = new BookDetailRequestModel(Setting.getBookDetailUrl(), bookID, uid);
        Request.reQuest(detailRequestModel, this, 38);
    }


    /**
     * Takes the uid from the user field read in onCreate, not from UserManager; the reply returns
     * as id 39.
     */
    private void requestMoreBooks() {
        String url = Setting.getMoreBookUrl();
        String uid = user != null ? "" + user.user.uid : "";
        Request.reQuest(new DetailMoreBookRequestModel(url, uid), this, 39);
    }

    /**
     * A null or empty list hides the whole section. Otherwise old items are removed first, because
     * a HorizontalScrollView holds a single child. One inflated LinearLayout with an item per book
     * then becomes that child.
     */
    private void showMoreBooks(MainList mainList) {
        ArrayList<Book> books = mainList.BOOKS;
        if (books == null || books.size() <= 0) {
            moreLayout.setVisibility(View.GONE);
            return;
        }
        moreLayout.setVisibility(View.VISIBLE);
        recyclerScroll.removeAllViews();
        LinearLayout parent = (LinearLayout) View.inflate(activity, R.layout.book_detail_more_linearlayout, null);
        for (int i = 0; i < books.size(); i++) {
            Book book = books.get(i);
            View notifyText = createMoreBookItem(book);
            parent.addView(notifyText);
        }
        recyclerScroll.addView(parent);
    }

    /**
     * Each item shows a cover and title; a tap opens a new detail page for that book through
     * openBookDetail.
     */
    private View createMoreBookItem(Book book) {
        View notifyText = View.inflate(activity, R.layout.book_detail_see_more_item, null);
        ImageView coverImage = (ImageView) notifyText.findViewById(R.id.image_cover);
        TextView titleText = (TextView) notifyText.findViewById(R.id.tv_title);
        ImageLoader.getInstance(activity).display(coverImage, book.COVERURL);
        titleText.setText(book.BOOKNAME);
        notifyText.setOnClickListener(v -> openBookDetail(book, v));
        return notifyText;
    }

    /**
     * Logs the tap with both analytics helpers and starts BookDetailActivity with the tapped book
     * in the "book" extra.
     */
    private void openBookDetail(Book book, View view) {
        AnalyticsTracker.trackMoreBook(activity, book.BOOKNAME);
        AnalyticsUtil.logDetail(activity, book.BOOKNAME);
        Intent intent = new Intent(activity, BookDetailActivity.class);
        intent.putExtra("book", book);
        activity.startActivity(intent);
    }

    /**
     * The exchange dialog event replaces book and re-runs only refreshStatus, so prices and texts
     * keep their earlier values until the next bind.
     */
    @Override
    public void notify(String eventKey, Object sender, Object data) {
        if (eventKey.equals("DOWNLOADSUCCESS") || eventKey.equals("DOWNLOADFAILURE") ||
                eventKey.equals("DOWNLOADING") || eventKey.equals("DOWNLOADSTART")) {
            // Download events must carry a DownloadInfo in data. The exchange dialog event carries
            // the updated Book instead.
            DownloadInfo downloadInfo = (DownloadInfo) data;
            onDownloadChanged(downloadInfo);
        } else if (eventKey.equals("EVENT_BOOKEXCHANGE_DIALOG")) {
            book = (Book) data;
            refreshStatus();
        }
    }

    /**
     * Removes this listener from EventManager, pairing with the five registrations made in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    /**
     * Passing null removes every pending callback and message on ResourceUtil's handler, not only
     * those posted by this page.
     */
    @Override
    public void onStop() {
        super.onStop();
        ResourceUtil.getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
