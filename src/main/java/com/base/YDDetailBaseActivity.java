/*
 * Base for detail screens. It reads an external news id from the launch intent, delegates bookmark
 * and collection actions to CollectionFactory, and reacts to three event types on the main thread.
 * Those events change collectionState, which the next collection call passes on, and call the
 * doOnSelected or doOnUnSelected hooks. Both hooks are empty here, and responses from the share
 * SDK are ignored.
 */
package com.base;

import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.CodedTextEvent;
import com.zensalio.drug.event.TextEvent;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.CollectionFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class YDDetailBaseActivity extends BaseSwipeBackActivity
        implements IWeiboHandler.Response {
    /**
     * Intent extra key that holds the external news id.
     */
    protected static final String KEY_EXTERNAL = "KEY_EXTERNAL";
    /**
     * collectionState holds one of these two strings, and collection passes it on to
     * CollectionFactory.collectArticle.
     */
    protected static final String COLLECTION_NO = "0";
    protected static final String COLLECTION_YES = "1";
    public String mExternalNewsId;
    /**
     * The state starts as COLLECTION_NO until a CodedTextEvent or a TextEvent arrives.
     */
    private String collectionState = COLLECTION_NO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExternalNewsId();
    }

    private void readExternalNewsId() {
        Intent intent = getIntent();
        // When the extra is absent, mExternalNewsId stays null, and the bookmark event below then
        // passes null on.
        if (AppNetworkUtils.hasIntentExtra(intent, KEY_EXTERNAL)) {
            mExternalNewsId = intent.getStringExtra(KEY_EXTERNAL);
        }
    }

    public void doOnSelected() {
    }

    public void doOnUnSelected() {
    }

    public void checkBookMark(String newsId) {

        CollectionFactory.toggleBookmark(this, newsId);
    }

    public void collection(String newsId) {

        CollectionFactory.collectArticle(this, newsId, collectionState);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent event) {

        // A CodeOnlyEvent toggles the bookmark for the news id taken from the intent, not for one
        // carried by the event.
        checkBookMark(mExternalNewsId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedTextEvent event) {
        // A CodedTextEvent sets the state to COLLECTION_NO before calling doOnSelected. The next
        // collection call sends that state.
        collectionState = COLLECTION_NO;
        doOnSelected();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextEvent event) {
        // A TextEvent sets the state to COLLECTION_YES before calling doOnUnSelected.
        collectionState = COLLECTION_YES;
        doOnUnSelected();
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        //空实现
    }
}
