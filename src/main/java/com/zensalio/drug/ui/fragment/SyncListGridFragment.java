/*
 * Shows the user's synced book shelf in a three-column grid, opens or downloads a book on tap, and
 * deletes selected books in edit mode. onCreate sends the shelf request as call 40 and subscribes
 * to download events. onSuccess routes each reply by call id: 40 fills the grid and 45 removes the
 * deleted books. The books list is shared with BookGridAdapter, while selectedBooks, editMode and
 * suppressClear drive the delete bar and the select-all box. Download events redraw the matching
 * grid cell, and unregistering happens in onDestroy.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hl.android.HLReader;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.download.DownloadInfo;
import com.zensalio.drug.download.DownloadService;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.DelayedTaskManager;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.Book;
import com.zensalio.drug.model.BookShelfList;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.ApiRequest;
import com.zensalio.drug.netrequest.BookShelfSyncRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.adapter.BookGridAdapter;
import com.zensalio.drug.util.BookUtil;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.widget.listview.ListGrid;

import callback.EditModeListener;
import com.android.common.util.FileUtils;
import com.zensalio.util.JsonParserUtil;
import com.android.common.util.ResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SyncListGridFragment extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, EditModeListener, EventManager.EventListener {

    /**
     * Also the adapter's backing list once initViews runs; before that, books are added to it
     * directly.
     */
    private List<Book> books = new ArrayList<Book>();
    /**
     * Books ticked in edit mode. onClick sends their BOOKIDs, and a successful call 45 reply
     * removes them.
     */
    private Set<Book> selectedBooks = new HashSet<Book>();
    private boolean editMode;
    /**
     * Set in onItemClick so that when refreshDeleteBar unticks the select-all box,
     * onCheckedChanged keeps the remaining selection instead of clearing it. onCheckedChanged
     * resets it on every call.
     */
    private boolean suppressClear;
    private BookGridAdapter adapter;
    private ImageView loadingView;
    private RelativeLayout deleteLayout;
    private CheckBox selectAllBox;
    private TextView deleteButton;

    /**
     * May be null, in which case requestBookShelf sends an empty uid.
     */
    private UserModel user;
    /**
     * Read from the arguments in onCreate; only when both are set does a finished download open
     * the reader.
     */
    private boolean autoOpen, autoDownload;

    @Override
    public View createView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_shelf_sync, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = UserManager.getInstance().getUser();
        requestBookShelf();
        // updateDownloadProgress handles the four download event names, and notify starts a
        // download on the dialog event.
        EventManager.getInstance().register("EVENT_CLOSE_DOWNLOAD_TIPS_DIALOG", this);
        EventManager.getInstance().register("DOWNLOADSUCCESS", this);
        EventManager.getInstance().register("DOWNLOADFAILURE", this);
        EventManager.getInstance().register("DOWNLOADING", this);
        EventManager.getInstance().register("DOWNLOADSTART", this);
        Bundle bundle =getArguments();
        autoDownload=bundle.getBoolean("autoDownload");
        Book book = (Book) bundle.getSerializable("book");
        autoOpen = bundle.getBoolean("autoOpen");
        // This runs in onCreate, before initViews, so adapter is still null and openOrDownload
        // adds the book to the books list directly.
        if(autoDownload&&book!=null) openOrDownload(book);
    }

    /**
     * Puts the book at the front of the grid, going through the adapter once it exists, then opens
     * or downloads it.
     */
    private void openOrDownload(Book book) {
        if(adapter!=null)adapter.insert(0,book);
        else books.add(0,book);
        // The download record is looked up by BOOKURL, the same key updateDownloadProgress matches
        // on.
        DownloadInfo downloadInfo = DownloadService.getDownloadManager(activity).getDownloadInfo(book.BOOKURL);
        // The reader opens only when the download succeeded, the unzipped "book" folder exists and
        // autoOpen is set. Any other case goes to BookUtil.downloadBook.
        if (downloadInfo!=null&&downloadInfo.getState() == HttpHandler.State.SUCCESS &&
                new File(downloadInfo.getUnZipPath() + "/book").exists()&&autoOpen) {
            openReader(downloadInfo);
        }else{
            BookUtil.downloadBook(activity, book);
        }
    }

    private void requestBookShelf() {
        // Call id 40 routes the reply to the shelf case in onSuccess.
        Request.reQuest(new BookShelfSyncRequestModel(Setting.getBookShelfUrl(), user == null ? "" : user.user.uid), this, 40);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int callId) {
        super.onSuccess(responseInfo, callId);
        String result = responseInfo.result;
        switch (callId) {
            case 40:
                if (com.zensalio.util.Utility.isLoginSuccess(result)) {
                    BookShelfList syncList = JsonParserUtil.fromJson(result, BookShelfList.class);
                    showBookShelf(syncList);
                } else {
                    // With null, showBookShelf only hides the loading view and may show the sync
                    // tip.
                    showBookShelf((BookShelfList) null);
                }
                break;
            case 45:
                if (com.zensalio.util.Utility.isLoginSuccess(result)) {
                    removeBooks(selectedBooks);
                }else{
                    // removeBooks ignores null, so the selection stays as it was when the server
                    // reports a failure.
                    removeBooks(null);
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException ex, String errorMsg, int callId) {
        super.onFailure(ex, errorMsg, callId);
    }

    /**
     * Each server entry becomes a Book inserted at index 0, so entries A, B, C end up as C, B, A
     * ahead of any books already listed.
     */
    private void showBookShelf(BookShelfList syncList) {
        showSyncTip();
        if (syncList != null) {
            for (BookShelfList.User user : syncList.user) {
                Book book = new Book();
                book.BOOKID = user.bookShelf.bookProductId;
                // Cover and book URLs from the server are made absolute before they are stored.
                book.COVERURL = Utility.toAbsoluteUrl(user.bookShelf.coverUrl);
                book.SIZE = user.bookShelf.bookSize;
                book.BOOKURL = Utility.toAbsoluteUrl(user.bookShelf.bookurl);
                book.BOOKNAME = user.bookShelf.bookname;
                books.add(0, book);
            }
            if(adapter!=null)adapter.setData(books);
        }
    }

    private void showSyncTip() {
        // The loading view is hidden whether or not shelf data arrived.
        loadingView.setVisibility(View.GONE);
        BookShelfSyncSuccessDialogFragment bookShelfSyncSuccessDialogFragment =null;
        // The dialog is created only while DelayedTaskManager.getInstance().isTipShown() is false. Only a dialog
        // created in this call is scheduled below.
        if(!DelayedTaskManager.getInstance().isTipShown()) {
            bookShelfSyncSuccessDialogFragment = (BookShelfSyncSuccessDialogFragment) instantiate(activity, BookShelfSyncSuccessDialogFragment.class.getName());
            getChildFragmentManager().beginTransaction().add(bookShelfSyncSuccessDialogFragment, "bookShelfSyncSuccessDialogFragment").commitAllowingStateLoss();
            DelayedTaskManager.getInstance().setTipShown(true);
        }
        if(bookShelfSyncSuccessDialogFragment!=null)DelayedTaskManager.getInstance().dismissDelayed(bookShelfSyncSuccessDialogFragment,1500L); //延迟执行
    }

    /**
     * For each selected book, scans the whole list. continue loop resumes the same while loop, so
     * every entry with that BOOKID is removed from the list, deleted through BookUtil.deleteBook
     * and removed from the adapter.
     */
    private void removeBooks(Set<Book> selectedBooks) {
        if (selectedBooks != null) {
            for (Book book : selectedBooks) {
                Iterator<Book> iterator = books.iterator();
                loop:
                while (iterator.hasNext()) {
                    Book next = iterator.next();
                    if (next.BOOKID != null && next.BOOKID.equals(book.BOOKID)) {
                        iterator.remove();
                        BookUtil.deleteBook(activity, next);
                        if(adapter!=null)adapter.remove(next);
                        continue loop;
                    }
                }
            }
            selectedBooks.clear();
            // With the set now empty, this unticks select-all and disables the delete button.
            refreshDeleteBar();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        loadingView = (ImageView) view.findViewById(R.id.sync_loading);
        deleteLayout = (RelativeLayout) view.findViewById(R.id.rl_delete);
        selectAllBox = (CheckBox) view.findViewById(R.id.checkbox);
        deleteButton = (TextView) view.findViewById(R.id.delete);
        selectAllBox.setOnCheckedChangeListener(this);
        deleteButton.setOnClickListener(this);
        ListGrid gridView = (ListGrid) view.findViewById(R.id.list_view);
        gridView.setNumColumns(3);
        // The adapter shares the books list, so later changes to that list show up in the grid.
        adapter = new BookGridAdapter(activity,R.layout.book_detail_see_more_item, books);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void notify(String event, Object sender, Object data) {
        if (event.equals("EVENT_CLOSE_DOWNLOAD_TIPS_DIALOG")) {
            Book book = (Book) data;
            // The event data is the Book to download once the tips dialog closes.
            BookUtil.downloadBook(activity, book);
        }else if(event.equals("DOWNLOADSUCCESS")||event.equals("DOWNLOADFAILURE")
                ||event.equals("DOWNLOADING")||event.equals("DOWNLOADSTART")){
            updateDownloadProgress((DownloadInfo)data);
        }
    }

    /**
     * Finds the grid item whose BOOKURL equals the download URL and restyles its cell. If that
     * cell has no view, the loop stops altogether.
     */
    private void updateDownloadProgress(DownloadInfo downloadInfo) {
        List<Book> adapterBooks = adapter.getItems();
        for(Book book:adapterBooks){
            if(!book.BOOKURL.equals(downloadInfo.getDownloadUrl()))continue;
            int index = adapterBooks.indexOf(book);
            View itemView = adapter.getItemView(index);
            if(itemView==null)break;
            ImageView imageView = (ImageView) itemView.findViewById(R.id.image_cover);
            TextView infoText = (TextView) itemView.findViewById(android.R.id.text1);
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            // Only the SUCCESS state counts as finished.
            if(downloadInfo.getState()==HttpHandler.State.SUCCESS){
                //下载成功
                imageView.setAlpha(1.0f);
                infoText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // This runs for any successful download that matches a grid item, not just the
                // book passed in the arguments.
                if(autoDownload&&autoOpen){
                    openReader(downloadInfo);
                }
            }else{
                HttpHandler.State state = downloadInfo.getState();
                switch (state){
                    case FAILURE:
                        // The unzipped folder and the saved file are both deleted, so a later tap
                        // starts a new download.
                        FileUtils.deletePath(downloadInfo.getUnZipPath());
                        FileUtils.deletePath(downloadInfo.getFileSavePath());
                        imageView.setAlpha(0.8f);
                        infoText.setText(ResourceUtil.getString(R.string.downloadfailue));
                        infoText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        break;
                    case LOADING:
                        imageView.setAlpha(0.8f);
                        infoText.setVisibility(View.VISIBLE);
                        infoText.setText(ResourceUtil.getString(R.string.downloading));
                        progressBar.setVisibility(View.VISIBLE);
                        // Percent done: 512 of 2048 bytes gives 512*100/2048 = 25. 100L makes the
                        // multiplication long, so large byte counts do not overflow. States other
                        // than SUCCESS, FAILURE and LOADING leave the cell unchanged.
                        progressBar.setProgress((int)(downloadInfo.getProgress()*100L/downloadInfo.getFileLength()));
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventManager from delivering events to this fragment after it is destroyed.
        EventManager.getInstance().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's items, the list the grid is drawing.
        Book book = adapter.getItems().get(position);
        if (editMode) {
            if (selectedBooks.contains(book)) {
                selectedBooks.remove(book);
            } else {
                selectedBooks.add(book);
            }
            // The refreshDeleteBar call below may untick select-all; this flag stops that untick
            // from clearing the selection.
            suppressClear = true;
            adapter.setSelectedBooks(selectedBooks);
            adapter.notifyDataSetChanged();
            refreshDeleteBar();
        } else {
            DownloadInfo downloadInfo = DownloadService.getDownloadManager(activity).getDownloadInfo(book.BOOKURL);
            // With no download record, only books that have a name go to BookUtil.downloadBook. With a
            // record, the reader opens once the download succeeded and the "book" folder exists, and a
            // failed download is started again.
            if (downloadInfo == null) {
                if (!TextUtils.isEmpty(book.BOOKNAME)) BookUtil.downloadBook(activity, book);
            }else if (downloadInfo.getState() == HttpHandler.State.SUCCESS &&
                    new File(downloadInfo.getUnZipPath() + "/book").exists()) {
                openReader(downloadInfo);
            }else if (downloadInfo.getState() == HttpHandler.State.FAILURE) {
                BookUtil.downloadBook(activity, book);
            }
        }
    }

    private void openReader(DownloadInfo downloadInfo) {
        HLReader.setShelves(true);
        // The same unzip path plus "/book" that openOrDownload and onItemClick check for before
        // opening.
        HLReader.show(activity, downloadInfo.getUnZipPath() + "/book");
    }

    private void refreshDeleteBar() {
        // The delete bar is shown only in edit mode.
        deleteLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (selectedBooks.size() > 0) {
            // The box is ticked only when every item is selected: 3 of 3 ticks it, 2 of 3 unticks
            // it.
            selectAllBox.setChecked(selectedBooks.size() == adapter.getCount() ? true : false);
            deleteButton.setEnabled(true);
        }else {
            selectAllBox.setChecked(false);
            deleteButton.setEnabled(false);
        }
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        adapter.setEditMode(editMode);
        // Leaving edit mode drops the selection before the adapter and the delete bar refresh.
        if(!editMode) selectedBooks.clear();
        adapter.setSelectedBooks(selectedBooks);
        adapter.notifyDataSetChanged();
        refreshDeleteBar();
    }

    @Override
    public void onClick(View view) {
        // Joins the selected ids with commas, for example 7, 9 and 12 become "7,9,12". The order
        // follows HashSet iteration.
        StringBuilder sb = new StringBuilder();
        for (Book book : selectedBooks) {
            if (sb.length() > 0) sb.append(",").append(book.BOOKID);
            else sb.append(book.BOOKID);
        }
        // Call id 45 routes the reply to the removal case in onSuccess.
        ApiRequest.removeBookShelf(sb.toString(), this, 45);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking selects every book; unticking clears the selection unless onItemClick set
        // suppressClear.
        if(isChecked)selectedBooks.addAll(books);
        else{
            if(!suppressClear)selectedBooks.clear();
        }
        suppressClear=false;
        adapter.setSelectedBooks(selectedBooks);
        adapter.notifyDataSetChanged();
        refreshDeleteBar();
    }
}
