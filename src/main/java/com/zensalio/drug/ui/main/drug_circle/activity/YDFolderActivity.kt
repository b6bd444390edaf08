/*
 * Shows the image folders received through a sticky FolderListEvent and opens
 * YDImageSelectActivity for the chosen folder, passing along the ImageSelectConfig read from the
 * intent. onCreate reads the extras first, then sets up the navbar and the recycler's layout
 * manager, then attaches the adapter and loads the folders, so the adapter step depends on both
 * earlier steps. Results from the image screen either update the stored config and keep this list
 * open, or are forwarded to the caller before this screen finishes. Camera events posted on the
 * bus add the new image to the folders and refresh the list.
 */
package com.zensalio.drug.ui.main.drug_circle.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import com.android.common.util.ScreenUtil
import com.android.customviews.divider.HorizontalDividerItemDecoration
import com.android.customviews.widget.AppBar
import com.android.imageselecter.entity.Folder
import com.android.imageselecter.util.ImageSelectConfig
import com.android.imageselecter.util.ImageUtil
import com.base.BaseActivity
import com.zensalio.drug.R
import com.zensalio.drug.event.FolderListEvent
import com.zensalio.drug.event.ImagePositionEvent
import com.zensalio.drug.ui.main.drug_circle.adapter.ImageSelectFolderDataProver
import com.zensalio.drug.ui.main.drug_circle.adapter.WrapContentLinearLayoutManager
import com.zensalio.drug.util.AppNetworkUtils
import com.zensalio.drug.util.ViewClickObservables
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 文件夹的列表界面
 */
class YDFolderActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.folder_recycler)
    var mFolderRecycler: RecyclerView? = null

    @BindView(R.id.app_navbar)
    lateinit var mAppNavbar: AppBar

    private var config: ImageSelectConfig? = null
    /**
     * Created in unsubscribeSubscriptions during onCreate; onEvent relies on it already being set.
     */
    private lateinit var adapter: ImageSelectFolderDataProver.FolderDataProvider
    /**
     * Null when no sticky FolderListEvent is found; the adapter is then given no items at startup.
     */
    private var folders: ArrayList<Folder>? = null
    private val activity = this
    /**
     * True when the intent asks to jump straight into the image screen for folder index 0.
     */
    private var openImageSelect: Boolean = false

    companion object {

        /**
         * Request code used both by handleFolderClick and by the automatic launch; apart from
         * result code 0, onActivityResult only acts on results that carry it.
         */
        const val REQUEST_SELECT = 0x66

        //用于判断该到哪里去了
        private const val EXTRA_INDEX = "INDEX"

        @JvmField
        var CONFIG: String = "CONFIG"

        const val EXTRA_RESULT = "EXTRA_RESULT"

        /**
         * Result code from the image screen that means return to this list with an updated config
         * instead of finishing.
         */
        const val RESULT_BACK = 111

        @JvmStatic
        fun getIntent(context: Context, config: ImageSelectConfig): Intent {
            val intent = Intent(context, YDFolderActivity::class.java)
            intent.putExtra(CONFIG, config)
            // Always true here, so an activity started through this method opens the image screen
            // at once.
            intent.putExtra(EXTRA_INDEX, true)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_back_folder_layout)
        ButterKnife.bind(this)
        readIntentExtras()
        // When the activity is recreated, the image screen is not launched a second time.
        if (savedInstanceState != null) openImageSelect = false
        setupNavbar()
        // Must follow readIntentExtras and setupNavbar, because it uses the folders, the config
        // and the layout manager that those two set.
        unsubscribeSubscriptions()
    }

    fun handleFolderClick(view: View, position: Int) {
        // The clicked position is passed on as the folder index for the image screen.
        val intent = YDImageSelectActivity.getIntent(activity, config, position)
        activity.startActivityForResult(intent, REQUEST_SELECT)
    }

    private fun unsubscribeSubscriptions() {
        // opens the image selection for the clicked folder
        adapter = ImageSelectFolderDataProver.create(FolderItemClickListener.create(this))
        mFolderRecycler?.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.comment_divider_color)
                .size(1)
                .margin(ScreenUtil.dpToPx(12f))
                .build())
        mFolderRecycler?.adapter = adapter
        folders?.run {
            adapter.setItems(this)
        }
        if (openImageSelect) {
            val intent = YDImageSelectActivity
                    .getIntent(activity, config, 0)
            activity.startActivityForResult(intent, REQUEST_SELECT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 0 from any request is forwarded unchanged and closes this screen as well.
        if (resultCode == 0) {
            setResult(0, data)
            finish()
        } else if (requestCode == REQUEST_SELECT && data != null) {
            if (resultCode == RESULT_BACK) {
                // Keeps the returned config so that later folder clicks start from it; the list
                // stays open.
                config = data.getParcelableExtra<ImageSelectConfig>(CONFIG)
            } else {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun backClicked(view: View) {

    }

    fun returnConfigResult() {
        val result = Intent()
        result.putExtra(CONFIG, config)
        // Uses result code 0 together with the current config, so the caller sees the same code as
        // for a forwarded cancel.
        setResult(0, result)
    }

    override fun onBackPressed() {
        returnConfigResult()
        super.onBackPressed()
    }

    /**
     * 读取外部数据
     */
    private fun readIntentExtras() {
        val intent = intent
        if (AppNetworkUtils.hasIntentExtra(intent, CONFIG)) {
            config = intent.getParcelableExtra<ImageSelectConfig>(CONFIG)
        }
        // The folder list arrives as a sticky event, not as an intent extra; it is read here but
        // not removed.
        EventBus.getDefault().getStickyEvent(FolderListEvent::class.java)?.run {
            this@YDFolderActivity.folders = folders
        }
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_INDEX)) {
            openImageSelect = intent.getBooleanExtra(EXTRA_INDEX, false)
        }
    }

    /**
     * 设置标题
     */
    private fun setupNavbar() {
        mAppNavbar.leftImageView.visibility = View.GONE
        mAppNavbar.setRightText(R.string.cancel)
        // Taps on the cancel text are handled by FolderFinishSubscriber.
        ViewClickObservables.clicks(mAppNavbar.rightTextView)
                .subscribe(FolderFinishSubscriber(activity))
        val layoutManager = WrapContentLinearLayoutManager(activity)
        mFolderRecycler?.layoutManager = layoutManager
    }

    /**
     * 监听拍照的信息
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImagePositionEvent) {
        // Only events with code 104 change the list; all other events are ignored.
        if (event.code == 104) {
            ImageUtil.addImageToFolders(folders, event.image)
            ImageUtil.addToCameraFolder(activity, folders, event.image)
            // When no folders were loaded, the adapter is given an empty list.
            adapter.setItems(folders ?: arrayListOf())
        }
    }

    override fun getFriendlyPageName(): String? {
        return "文件夹视图"
    }
}
