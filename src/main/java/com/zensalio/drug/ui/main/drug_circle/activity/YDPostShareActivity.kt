/*
 * Runs the screen for writing and sending a circle post, in one of four modes picked from the
 * launch extras: a new moment with text and up to six images, a plain repost of a moment, a
 * forward of a news or article item, or a shared collection. `onCreate` reads the extras first,
 * because the three mode getters derive the mode from `circleBean` and `shareCollection`, and
 * every later setup step branches on them. Rx streams watch the text box for "@" mentions, the
 * remaining-length counter and pasted links; a found link can swap the image strip for a link
 * preview. The keyboard and the face panel take turns below the text box, and a vertical fling or
 * the back key hides them. `sendPost` validates the text, builds one of three requests, and pauses
 * text handling while it runs.
 */
package com.zensalio.drug.ui.main.drug_circle.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent

import app.html.CircleRequests

import com.android.common.util.ScreenUtil
import com.android.common.util.ToastUtil
import com.android.common.util.UiThreadUtils
import com.android.customviews.alert.DroidAlert
import com.android.customviews.widget.LeftRightTextNavBarView
import com.android.imageselecter.entity.Folder
import com.android.imageselecter.entity.Image
import com.android.imageselecter.loader.ImageLoader
import com.android.imageselecter.util.ImageSelectConfig
import com.android.imageselecter.util.ImageUtil
import com.base.EnsureLoginActivity
import com.rx.transformer.ProgressTransformer
import com.rx.transformer.ApiTransformers.applyDelay
import com.rx.transformer.ApiTransformers.applyIoThread
import com.rx.transformer.ApiTransformers.applyObserveOnMain
import com.sohu.cyan.android.sdk.ui.cmtpost.AtEditText
import com.sohu.cyan.android.sdk.ui.cmtpost.FaceRelativeLayout
import com.sohu.cyan.android.sdk.ui.cmtpost.ResizeLayout
import com.zensalio.api.model.CircleBean
import com.zensalio.api.model.CircleUserBean
import com.zensalio.api.model.LinkData
import com.zensalio.drug.R
import com.zensalio.drug.event.EmptyEventSeven
import com.zensalio.drug.event.FolderListEvent
import com.zensalio.drug.event.ImagePositionEvent
import com.zensalio.drug.event.ImageSelectionEvent
import com.zensalio.drug.manager.UserManager
import com.zensalio.drug.ui.main.drug_circle.adapter.PostedImageAdapters
import com.zensalio.drug.ui.main.drug_circle.friends_list.YDFriendsListActivity
import com.zensalio.drug.ui.main.drug_circle.widget.ForwardMomentView
import com.zensalio.drug.ui.main.drug_circle.widget.ForwardNewsView
import com.zensalio.drug.ui.main.drug_circle.widget.PostNewsView
import com.zensalio.drug.util.AnalyticsUtil
import com.zensalio.drug.util.AppNetworkUtils
import com.zensalio.drug.util.ImageUploadUtil
import com.zensalio.drug.util.LinkTextUtil
import com.zensalio.drug.util.TrackingEvents
import com.zensalio.drug.util.ViewClickObservables
import com.zensalio.drug.widget.bttom_share.ShareCollection
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1

import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 这个页面是发布分享的页面。
 */
class YDPostShareActivity : EnsureLoginActivity(), GestureDetector.OnGestureListener {

    /**
     * Moment passed in under `EXTRA_MOMENT`. It is null in new-moment and collection modes, and
     * its flags choose between plain-repost and forward mode.
     */
    @JvmField var circleBean: CircleBean? = null
    private var shareCollection: ShareCollection? = null
    lateinit var inputMethodManager: InputMethodManager

    var folders: ArrayList<Folder>? = null

    private var imageLoader: ImageLoader? = null
    private var imageSelectConfig: ImageSelectConfig? = null
    /**
     * Images picked for a new moment. It is replaced wholesale by folder-screen results and by the
     * selection events. `sendPost` and `hasContent` read it.
     */
    private var selectedImages: ArrayList<Image>? = ArrayList()
    private var imageAdapter: PostedImageAdapters.PostedImageAdapter? = null

    private var faceShown = false
    /**
     * Height lost to the soft keyboard at the last resize, or 0 after the layout grew back. A
     * non-zero value triggers the face-panel height fix.
     */
    internal var keyboardHeight = 0
    @JvmField internal var keyboardShown = false
    private var postNewsShown = false
    /**
     * Set when a typed "@" opened the friends list, so the OK result strips that "@" before
     * inserting the chosen user.
     */
    @JvmField var atPending: Boolean = false

    /**
     * Preview data fetched for a link in the text. `sendPost` sends it as a forward only while the
     * link preview is on screen.
     */
    @JvmField var linkData: LinkData? = null
    var linkUrl: String? = null
    var foldersLoaded: Boolean = false
    /**
     * Set when an `EmptyEventSeven` arrives. It is only written in this class.
     */
    private var needRefresh = false

    @BindView(R.id.app_navbar) internal lateinit var mAppNavbar: LeftRightTextNavBarView
    @BindView(R.id.input_count) internal lateinit var mInputCount: TextView
    @BindView(R.id.forward_view) internal lateinit var mForwardView: ForwardMomentView
    @BindView(R.id.link_view) internal lateinit var mLinkView: ForwardNewsView
    @BindView(R.id.edit_view) internal lateinit var mEditView: AtEditText
    @BindView(R.id.recyclerView) internal lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.notify_friends) internal lateinit var mNotifyFriends: ImageView
    @BindView(R.id.resize_layout) internal lateinit var mResizeLayout: ResizeLayout
    @BindView(R.id.face_layout) internal lateinit var mFaceLayout: FaceRelativeLayout
    @BindView(R.id.face_btn) internal lateinit var mFaceBtn: ImageView
    @BindView(R.id.post_news) internal lateinit var mPostNews: PostNewsView
    @BindView(R.id.pic_back) lateinit var mPickBack: RelativeLayout
    @BindView(R.id.rl_content) lateinit var rlContent: RelativeLayout

    /**
     * Cleared when a send request is subscribed and set again when it ends, through the
     * companion's `invokeAction` and `reloadAction`.
     */
    @JvmField internal var textChangeEnabled = true

    //布局变矮说明键盘弹出，记录键盘高度
    private val resizeListener: ResizeLayout.a_2 = KeyboardChangeListener.create(this)

    /**
     * Called on each resize of the root layout. A resize whose old size is 0 is the first layout
     * pass, and it is skipped. Example: the height goes from 1800 to 1100, so `keyboardShown` is
     * true and `keyboardHeight` is 700. The height then goes back to 1800, so `keyboardShown` is
     * false and `keyboardHeight` is 0.
     */
    fun onKeyboardChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        if (oldWidth != 0 && oldHeight != 0) {
            keyboardShown = oldHeight > height
            if (oldHeight > height) {
                keyboardHeight = oldHeight - height
            } else {
                keyboardHeight = 0
            }
            adjustLayoutForKeyboard()
        }
    }

    private lateinit var gestureDetector: GestureDetector
    private var minFlingDistance = 0f
    /**
     * Minimum vertical fling speed, in pixels per second as reported by `GestureDetector`. The
     * matching distance is set in `setupGestureDetector`.
     */
    private var minFlingVelocity = 10f
    lateinit var self: YDPostShareActivity

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_circle_layout)
        ButterKnife.bind(this)
        self = this
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Must run before any mode check below, since all three modes are read from these extras.
        readIntentExtras()
        // The device image loader is started only in new-moment mode. `bindEvents` later uses
        // `imageLoader!!` under the same condition.
        if (!isPlainPostMode && !isForwardMode && !isShareCollectionMode) {
            imageLoader = ImageLoader(this)
            supportLoaderManager.initLoader(IMAGE_LOADER_ID, null, imageLoader!!)
        }


        initView()
        bindEvents()//绑定输入和点击事件
        setupGestureDetector()
    }

    private fun readIntentExtras() {
        val intent = intent
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_MOMENT)) {
            circleBean = intent.getParcelableExtra(EXTRA_MOMENT)
        }
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_SHARE_COLLECTION)) {
            shareCollection = intent.getParcelableExtra(EXTRA_SHARE_COLLECTION)
        }
    }

    /**
     * Binds three input paths: per-keystroke changes for the counter and the "@" handling, a
     * debounced link detector, and clicks on the notify-friends icon and the content area.
     */
    private fun bindEvents() {
        //处理@的事件
        addSubscription(RxTextView.textChangeEvents(mEditView)
                .compose(applyDelay()).compose(applyObserveOnMain())
                .filter(PostSharePairFunc.create(this) as Func1<TextViewTextChangeEvent, Boolean>)
                .subscribe(PostShareEventAction.create(this) as Action1<TextViewTextChangeEvent>))

        //识别输入内容中的链接
        addSubscription(RxTextView.afterTextChangeEvents(mEditView).debounce(500, TimeUnit.MILLISECONDS)
                .map(PostShareResultFunc.getInstance() as Func1<TextViewAfterTextChangeEvent, String>)
                .distinctUntilChanged().compose(applyObserveOnMain())
                .filter(PostShareStringFunc.create(this) as Func1<String, Boolean>)
                .filter(PostShareStringTransform.getInstance() as Func1<String, Boolean>)
                .doOnNext(PostNewsInputAction(this)).compose(applyIoThread())
                .switchMap { link -> LinkDataFetchFunc(this).call(link).onErrorResumeNext(Observable.empty()) }.compose(applyObserveOnMain())
                .onErrorResumeNext(Observable.empty())
                .subscribe(PostNewsLinkSubscriber(this))
        )
        addSubscription(ViewClickObservables.clicks(mNotifyFriends).subscribe(FriendsListSubscriber(this)))
        if (!isPlainPostMode && !isForwardMode && !isShareCollectionMode) {
            imageLoader!!.addListener(ImageListCallback.create(this))
        }
        addSubscription(
                ViewClickObservables.clicks(rlContent).subscribe(ReplyToggleSubscriber(this)))
    }

    /**
     * Receives the loaded image folders. It unlocks the image-picker tap and posts them sticky, so
     * screens opened later still get them. `onDestroy` removes that sticky event.
     */
    fun applyFolders(loadedFolders: ArrayList<Folder>) {
        foldersLoaded = true
        folders = loadedFolders
        EventBus.getDefault().postSticky(FolderListEvent(loadedFolders))
    }

    /**
     * Acts only in new-moment mode. The link preview replaces the image strip when the adapter
     * holds at most one item and a link is given. An empty or null link, or more items, restores
     * the strip.
     */
    internal fun updatePostNewsVisibility(link: String?) {
        if (!isPlainPostMode && !isForwardMode && !isShareCollectionMode) {
            if (!hasMultipleItems() && !TextUtils.isEmpty(link)) {
                mRecyclerView.visibility = View.GONE
                mPostNews.visibility = View.VISIBLE
                postNewsShown = true
            } else {
                mPostNews.visibility = View.GONE
                mRecyclerView.visibility = View.VISIBLE
                postNewsShown = false
            }
        }
    }

    private fun hasMultipleItems(): Boolean {
        val adapter = mRecyclerView.getAdapter()!!
        return adapter.getItemCount() > 1
    }

    private fun initView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // New-moment setup: at most 6 images, with a camera entry, under request code 101.
        if (!isPlainPostMode && !isForwardMode && !isShareCollectionMode) {
            imageSelectConfig = ImageSelectConfig.newBuilder()
                    .setRequestCode(101)
                    .setShowCamera(true)
                    .setMaxCount(6)
                    .build()
            setupImageList(imageSelectConfig)
        }
        setupNavBar()
        setupEditView()
        updateViewVisibility()
    }

    /**
     * Mode to view mapping. A plain repost shows the quoted moment. A forward or collection shows
     * the link card. Only new-moment mode shows the image strip.
     */
    private fun updateViewVisibility() {
        mForwardView!!.visibility = if (isPlainPostMode) View.VISIBLE else View.GONE
        mRecyclerView!!.visibility = if (isPlainPostMode || isForwardMode || isShareCollectionMode)
            View.GONE
        else
            View.VISIBLE
        mLinkView!!.visibility = if (isForwardMode || isShareCollectionMode) View.VISIBLE else View.GONE
        if (isPlainPostMode) {
            mForwardView!!.bindCircle(circleBean)
        }
        if (isShareCollectionMode) {
            mLinkView!!.bindShare(shareCollection)
        }
        if (isForwardMode) {
            mLinkView!!.bindCircle(circleBean)
        }

    }

    /**
     * The resize listener installed here feeds `onKeyboardChanged`. The counter starts visible in
     * plain-repost and forward modes. For other modes `handleEvent` decides on each keystroke.
     */
    private fun setupEditView() {
        mResizeLayout!!.a(resizeListener)
        mFaceLayout!!.visibility = View.GONE
        mFaceBtn!!.setOnClickListener(ShareOptionClickListener.create(this))

        mEditView!!.setGravity(Gravity.TOP)
        if (isPlainPostMode || isForwardMode || isShareCollectionMode) {
            mEditView!!.setHint(R.string.forward_share_edit_hint)
        } else {
            mEditView!!.setHint(R.string.share_edit_hint)
        }
        mEditView!!.setOnClickListener(ImageAddClickListener.create(this))

        if (isPlainPostMode || isForwardMode) {
            mInputCount!!.visibility = View.VISIBLE
        } else {
            mInputCount!!.visibility = View.GONE
        }
    }

    /** The face button: the panel's actual visibility decides, not faceShown. */
    fun handleShareOption(view: View) {
        if (mFaceLayout.visibility == View.VISIBLE) {
            showKeyboard()
        } else {
            showFacePanel()
        }
    }

    /** A tap in the text box brings the keyboard up. */
    fun handleImageAdd(view: View) {
        // `faceShown` and the panel are reset only when the keyboard request is accepted. The face
        // button is deselected either way.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        if (inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)) {
            faceShown = false
            mFaceLayout.visibility = View.GONE
        }
        mFaceBtn.isSelected = false
    }

    /**
     * Re-applies the state held in `faceShown`: the panel if it is set, otherwise the keyboard.
     */
    fun toggleFacePanel() {
        if (faceShown) {
            showFacePanel()
        } else {
            showKeyboard()
        }
    }

    fun showKeyboard() {
        if (mEditView != null) {
            mEditView!!.requestFocus()
        }
        // `ADJUST_RESIZE` makes the window shrink for the keyboard, which is what lets
        // `resizeListener` measure it. The focus step is posted to run after this change.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        inputMethodManager.showSoftInput(mEditView, InputMethodManager.SHOW_FORCED)
        hideFacePanel()
        mEditView!!.post(PostPublishRunnable.create(this))
    }

    /** Focus goes back to the text box after the window mode change has been applied. */
    fun publishPost() {
        mEditView.isFocusable = true
        mEditView.isFocusableInTouchMode = true
        mEditView.requestFocus()
    }

    private fun hideFacePanel() {
        faceShown = false
        mFaceLayout!!.visibility = View.GONE
        mFaceBtn!!.isSelected = faceShown
    }

    internal fun showFacePanel() {
        faceShown = true
        mFaceBtn!!.isSelected = faceShown
        mFaceLayout!!.visibility = View.VISIBLE
        // With `ADJUST_PAN` the window pans instead of resizing while the keyboard goes away and
        // the panel is up.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        hideKeyboard()
        mEditView!!.post(PostShareRunnable.create(this))
    }

    override fun getFriendlyPageName(): String {
        return "发表动态"
    }

    /**
     * Cancel goes to `BackPressedSubscriber` and send goes to `DraftSaveSubscriber`. The title is
     * the repost text for a plain repost, empty for a forward or collection, and the moment-share
     * text otherwise.
     */
    private fun setupNavBar() {
        mAppNavbar.setCancelText(R.string.cancel)
        ViewClickObservables.clicks(mAppNavbar.getCancelText()).subscribe(BackPressedSubscriber(this))
        mAppNavbar.setSendText(getString(R.string.post_share_send))
        ViewClickObservables.clicks(mAppNavbar.getSendText()).subscribe(DraftSaveSubscriber(this))

        val title: String
        if (isPlainPostMode) {
            title = getString(R.string.forward_text)
        } else if (isForwardMode || isShareCollectionMode) {
            title = ""
        } else {
            title = getString(R.string.moment_share)
        }
        mAppNavbar.setCenterText(title)
    }

    /**
     * Returns early in every mode but new-moment, so `imageAdapter` stays null there.
     */
    private fun setupImageList(config: ImageSelectConfig?) {
        if (isPlainPostMode || isShareCollectionMode || isForwardMode) {
            return
        }
        imageAdapter = PostedImageAdapters.createAdapter(config, ImageItemListener.create(this))
        PostedImageAdapters.setupHorizontalList(self, mRecyclerView, imageAdapter)
    }

    /**
     * Taps are ignored until `applyFolders` has run. Request code 102 is matched in
     * `onActivityResult`.
     */
    fun handleImageItemClick(view: View, selectConfig: ImageSelectConfig) {
        if (foldersLoaded) {
            val intent = YDFolderActivity.getIntent(self, selectConfig)
            self.startActivityForResult(intent, 102)
        }
    }

    /**
     * Handles two callers. The first is the folder screen under 102: a cancel that carries data
     * restores its config, and otherwise a non-empty result replaces the selection (an empty one
     * leaves it). The second is the friends list under `REQUEST_CODE_FRIENDS_LIST`: on OK the
     * trailing "@" is removed first if `atPending` is set, and then the user is inserted. On
     * cancel the "@" is removed regardless of `atPending`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102 && data != null) {
            if (resultCode == Activity.RESULT_CANCELED) {
                imageSelectConfig = data.getParcelableExtra<ImageSelectConfig>(YDFolderActivity.CONFIG)
                imageAdapter!!.refreshAddItem(imageSelectConfig)
            } else {
                val result = data.getParcelableArrayListExtra<Image>("EXTRA_RESULT")
                if (result != null && result.size > 0) {
                    selectedImages = result
                    imageAdapter!!.setImages(result)
                }
            }
        } else if (requestCode == REQUEST_CODE_FRIENDS_LIST && resultCode == Activity.RESULT_OK && data != null) {
            if (atPending) {
                val index = mEditView!!.selectionStart
                val contents = mEditView!!.text.toString().trim { it <= ' ' }
                // Fires only when the trimmed text ends in "@" and the cursor is past 0. It then
                // deletes the one character before the cursor. Example: "hi @" with the cursor at
                // 4 deletes index 3 and leaves "hi ".
                if (!TextUtils.isEmpty(contents)
                        && index > 0
                        && TextUtils.equals("@", contents.toString().trim { it <= ' ' }.substring(contents.length - 1))) {
                    mEditView!!.text.delete(index - 1, index)
                }
            }

            val selectedUser = data.getParcelableExtra<CircleUserBean>("selectedUser")
            mEditView!!.a(selectedUser)
            mEditView!!.requestFocus()
            mEditView!!.postDelayed(ReloadRunnable.create(this), 300)
        } else if (requestCode == REQUEST_CODE_FRIENDS_LIST && resultCode == Activity.RESULT_CANCELED) {
            val index = mEditView!!.selectionStart
            val contents = mEditView!!.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(contents)
                    && index > 0
                    && TextUtils.equals("@", contents.toString().trim { it <= ' ' }.substring(contents.length - 1))) {
                mEditView!!.text.delete(index - 1, index)
            }
            mEditView!!.postDelayed(RefreshRunnable.create(this), 300)
        }
    }

    /**
     * Code 105 marks one image selected or unselected in the adapter. Code 106 replaces the list,
     * and when it empties, the link preview is rechecked against the first link in the text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: ImageSelectionEvent) {
        val code = result.code
        if (code == 105) {
            val image = result.image
            imageAdapter!!.updateSelection(image)
            selectedImages = result.getImages()
        } else if (code == 106) {
            selectedImages = result.getImages()
            if (selectedImages!!.size == 0) {
                updatePostNewsVisibility(LinkTextUtil.findFirstMatch(mEditView!!.text.toString().trim { it <= ' ' }))
            }
        }
    }


    /**
     * Code 105 puts an image at a given position. Code 104 adds a new image to the loaded folders
     * and to the camera folder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: ImagePositionEvent) {
        val code = result.code
        if (code == 105) {
            val image = result.image
            val position = result.position
            imageAdapter!!.updateImage(position, image)
            selectedImages = result.getImages()
        } else if (code == 104) {
            val image = result.image
            ImageUtil.addImageToFolders(folders, image)
            ImageUtil.addToCameraFolder(self, folders, image)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EmptyEventSeven) {
        needRefresh = true
        updatePostNewsVisibility("")
    }

    /**
     * Closes one layer per press, in this order: a visible face panel, then the keyboard, then a
     * face state still flagged, and only then asks to exit.
     */
    override fun onBackPressed() {
        if (mFaceLayout!!.visibility == View.VISIBLE) {
            mFaceLayout!!.visibility = View.GONE
            mFaceBtn!!.isSelected = false
        } else if (keyboardShown) {
            hideKeyboard()
        } else if (faceShown) {
            hideFacePanel()
        } else {
            ensureExit()
        }
    }

    /**
     * Puts the keyboard and the panel away before the screen closes, so neither is left in place.
     */
    override fun finish() {
        if (mFaceLayout!!.visibility == View.VISIBLE) {
            mFaceLayout!!.visibility = View.GONE
            mFaceBtn!!.isSelected = false
        }
        if (keyboardShown) {
            hideKeyboard()
        } else if (faceShown) {
            hideFacePanel()
        }
        super.finish()
    }

    internal fun adjustLayoutForKeyboard() {
        // The panel gets a fixed height of 230 dp, not the measured keyboard height.
        // It is set only after a real shrink was seen.
        if (keyboardHeight != 0) {
            setFacePanelHeight()
        }
    }

    /**
     * The height is a fixed 230 dp converted to pixels, whatever the measured keyboard height was.
     */
    private fun setFacePanelHeight() {
        val params = mFaceLayout!!.layoutParams
        params.height = ScreenUtil.dpToPx(230f)
        mFaceLayout!!.layoutParams = params

    }

    /**
     * Focus moves to the resize layout so the text box does not take it right back. Hiding is
     * asked for only while the input manager is active.
     */
    fun hideKeyboard() {
        if (mEditView != null) {
            mEditView!!.clearFocus()
        }
        if (mResizeLayout != null) {
            mResizeLayout!!.requestFocus()
        }
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(mEditView!!.windowToken, 0)
        }
    }

    /**
     * With text or images present, a confirm dialog is shown first. Both exits call the base
     * `onBackPressed`, skipping this class's override, so the layered hiding is not repeated.
     */
    fun ensureExit() {
        if (hasContent()) {
            val dialogConfig = DroidAlert.Builder().setTitle(UiThreadUtils.getString(R.string.edit_content_give_up_title))
                    .setPositiveButton(UiThreadUtils.getString(R.string.confirm),
                            DiscardDialogListener.create(this))
                    .setNegativeButton(UiThreadUtils.getString(R.string.cancel),
                            CancelDialogListener.getInstance())
                    .build()
            DroidAlert.show(self, dialogConfig)
        } else {
            super.onBackPressed()
        }
    }

    fun handleDiscard(dialog: DialogInterface, which: Int) {
        super.onBackPressed()
    }

    /**
     * True when the trimmed text is non-empty or any image is selected. Despite the names,
     * `editEmpty` and `imagesEmpty` here hold the opposite of empty.
     */
    private fun hasContent(): Boolean {
        val editEmpty = !TextUtils.isEmpty(mEditView!!.text.toString().trim { it <= ' ' })
        val imagesEmpty = selectedImages != null && selectedImages!!.size > 0
        return editEmpty || imagesEmpty
    }

    private fun isContentEmpty(): Boolean {
        val editEmpty = TextUtils.isEmpty(mEditView!!.text.toString().trim { it <= ' ' })
        val imagesEmpty = selectedImages == null || selectedImages!!.isEmpty()
        return editEmpty && imagesEmpty
    }

    /**
     * 发送分享
     */
    fun sendPost() {
        hideKeyboard()
        AnalyticsUtil.logCirclePublish(self)
        TrackingEvents.trackCirclePublish()
        val editContent = mEditView.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(editContent) || (!isPlainPostMode && !isForwardMode && !isShareCollectionMode && isContentEmpty())) {
            if (editContent.length < 1) {
                val toast = String.format(getString(R.string.small_limit), 1)
                ToastUtil.show(self, toast)
                return
            }
            if (isPlainPostMode || isForwardMode || isShareCollectionMode) {
                if (editContent.length > MAX_SHARE_TEXT_LENGTH) {
                    val toast = String.format(getString(R.string.large_limit), MAX_SHARE_TEXT_LENGTH)
                    ToastUtil.show(self, toast)
                    return
                }
            } else {
                if (editContent.length > MAX_CONTENT_LENGTH) {
                    val toast = String.format(getString(R.string.large_limit), MAX_CONTENT_LENGTH)
                    ToastUtil.show(self, toast)
                    return
                }
            }

        }
        val input = mEditView.a().toString().trim { it <= ' ' }
        // A missing uid or token is sent as an empty string instead of failing here.
        val uid = UserManager.getInstance().getUid() ?: ""
        val token = UserManager.getInstance().getToken() ?: ""

        val request: Observable<*>
        // Request choice: a collection is forwarded as is; a shown link preview with fetched data
        // is posted as a link forward; otherwise the images are compressed and then posted, adding
        // `newsUrl` in forward mode.
        if (isShareCollectionMode) {
            request = CircleRequests.forwardShare(mApi, shareCollection!!, input, uid, token)
        } else if (postNewsShown && linkData != null) {
            request = CircleRequests.pushForward(mApi, linkData!!, input, uid, token)
        } else {
            val paramForward = TreeMap<String, RequestBody>()
            if (isForwardMode) {
                paramForward["newsUrl"] = RequestBody.create(null, circleBean!!.forwardNewsUrl)
            }
            var imageWidth = ""
            var imageHeight = ""

            // Width and height are measured only for a single image. With zero or several images
            // both stay empty strings. This relies on `selectedImages` being non-null.
            if (selectedImages!!.size == 1) {
                val size = ImageUploadUtil.getImageSize(selectedImages!![0].path)
                imageWidth = size[0].toString()
                imageHeight = size[1].toString()
            }
            request = ImageUploadUtil.compressImagesObservable(self, selectedImages)
                    .flatMap(PostForwardFunc(this, paramForward, uid, token, input, imageWidth, imageHeight))
        }

        addSubscription(
                request.compose(ProgressTransformer(true, self, false, false))
                        .doOnSubscribe(PostShareInvokeAction.create(this))
                        .doOnTerminate(PostShareReloadAction.create(this))
                        .doOnUnsubscribe(PostShareRetryAction.create(this))
                        .subscribe(PostForwardSubscriber(this))
        )
    }

    /**
     * True for a moment that is none of the forwarded news, spider news, posted article or
     * forwarded article kinds. `isForwardMode` is its exact complement whenever `circleBean` is
     * set.
     */
    internal val isPlainPostMode: Boolean
        get() {
            val bean = circleBean
            return bean != null && !(bean.isForwardNews || bean.isSpiderNews || bean.isPostArticle || bean.isForwardArticle)
        }

    internal val isForwardMode: Boolean
        get() {
            val bean = circleBean
            return bean != null && (bean.isForwardNews || bean.isSpiderNews || bean.isPostArticle || bean.isForwardArticle)
        }

    internal val isShareCollectionMode: Boolean
        get() = shareCollection != null

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onDestroy() {
        // Drops the sticky folder list posted by `applyFolders`, so it does not outlive this
        // screen.
        EventBus.getDefault().removeStickyEvent(FolderListEvent::class.java)
        super.onDestroy()
    }

    companion object {
        private val TAG = "YDPostShareActivity"
        /**
         * Matched in `onActivityResult` for the friends-list result.
         */
        private val REQUEST_CODE_FRIENDS_LIST = 111;
        private val EXTRA_MOMENT = "KEY_MOMENT"
        private val EXTRA_SHARE_COLLECTION = "KEY_SHARE_COLLECTION"
        private val MAX_CONTENT_LENGTH = 2000
        /**
         * Text limit in plain-repost, forward and collection modes. New moments use
         * `MAX_CONTENT_LENGTH`.
         */
        private val MAX_SHARE_TEXT_LENGTH = 140
        private val IMAGE_LOADER_ID = 1

        /**
         * Counts what is left of the text limit. In new-moment mode the counter appears only with
         * fewer than 20 characters left: at 1985 characters it shows 15, and at 2005 it shows -5
         * and is selected. Other modes always show the count against 140. It is used only for
         * these side effects and never drops an event.
         */
        @JvmStatic
        fun handleEvent(self: YDPostShareActivity, event: TextViewTextChangeEvent): Boolean {
            with(self) {
                val length = event.text().length
                if (!isPlainPostMode && !isForwardMode && !isShareCollectionMode) {
                    val remaining = MAX_CONTENT_LENGTH - length
                    if (remaining < 20) {
                        mInputCount.visibility = View.VISIBLE
                        ScreenUtil.setMargins(mEditView, 0, 0, 0, 28)
                        mInputCount.text = remaining.toString()
                        mInputCount.isSelected = remaining < 0
                    } else {
                        ScreenUtil.setMargins(mEditView, 0, 0, 0, 0)
                        mInputCount.visibility = View.GONE
                    }
                } else {
                    mInputCount.visibility = View.VISIBLE
                    ScreenUtil.setMargins(mEditView, 0, 0, 0, 28)
                    val remaining = MAX_SHARE_TEXT_LENGTH - length
                    mInputCount.text = remaining.toString()
                    mInputCount.isSelected = remaining < 0
                }
            }
            return true
        }

        @JvmStatic
        fun onEvent(self: YDPostShareActivity, event: TextViewTextChangeEvent) {
            with(self) {
                val text = event.text()
                // A just-typed "@" that ends the trimmed text opens the friends list. atPending
                // records this, so the result handler knows to strip that "@".
                if (event.count() == 1 && !TextUtils.isEmpty(text) && event.start() < text.length) {
                    val content = text.toString().trim { it <= ' ' }
                    if (TextUtils.equals("@", text.subSequence(event.start(), event.start() + 1))
                            && !TextUtils.isEmpty(content) && TextUtils.equals("@", content.substring(content.length - 1))) {
                        atPending = true
                        YDFriendsListActivity.start(self, REQUEST_CODE_FRIENDS_LIST)
                    }
                }
            }
        }

        @JvmStatic
        fun buildRequest(event: TextViewAfterTextChangeEvent): String? {
            val link = LinkTextUtil.findFirstMatch(event.editable())
            Log.d(TAG, "linkUrl: " + link)
            return link
        }

        @JvmStatic
        fun transformText(self: YDPostShareActivity, link: String?): Boolean {
            val hasLink = !TextUtils.isEmpty(link)
            Log.d(TAG, "filter: " + hasLink)
            if (!hasLink) {
                self.updatePostNewsVisibility("")
            }
            return hasLink
        }

        @JvmStatic
        fun normalizeText(link: String?): Boolean {
            val notCached = !PostLinkCache.INSTANCE.contains(link)
            Log.d(TAG, "cache : " + notCached)
            return notCached
        }

        // Text-change handling is paused while a post request runs.
        @JvmStatic
        fun invokeAction(self: YDPostShareActivity) {
            self.textChangeEnabled = false
        }

        @JvmStatic
        fun reloadAction(self: YDPostShareActivity) {
            self.textChangeEnabled = true
        }

        @JvmStatic
        fun handleCancel(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onFocusChanged(view: View, hasFocus: Boolean) {
        }

        @JvmStatic
        fun start(context: Context, data: CircleBean) {
            val intent = Intent(context, YDPostShareActivity::class.java)
            intent.putExtra(EXTRA_MOMENT, data as Parcelable)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, data: ShareCollection) {
            val intent = Intent(context, YDPostShareActivity::class.java)
            intent.putExtra(EXTRA_SHARE_COLLECTION, data as Parcelable)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, YDPostShareActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    /**
     * A fling counts when it travels more than a tenth of the screen height vertically at over
     * `minFlingVelocity`. It then hides the keyboard, or else the face panel. It returns false so
     * the touch is never consumed.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if ((e1 != null && Math.abs(e2.y - e1.y) > minFlingDistance
                        && Math.abs(velocityY) > minFlingVelocity)
        ) {
            if (keyboardShown) {
                hideKeyboard()
            } else if (faceShown) {
                hideFacePanel()
            }
        }
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    private fun setupGestureDetector() {
        gestureDetector = GestureDetector(self,this)
        // Example: a 1920-pixel-high screen gives a minimum fling distance of 192 pixels.
        minFlingDistance = (ScreenUtil.getScreenHeight(self) / 10).toFloat()
        mEditView.onFocusChangeListener = PostShareFocusListener.getInstance()
    }

    /**
     * Every touch passes through the gesture detector before normal dispatch, so a fling is seen
     * over any child view, including the text box.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
