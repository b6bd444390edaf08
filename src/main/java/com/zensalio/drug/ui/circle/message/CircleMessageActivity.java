package com.zensalio.drug.ui.circle.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.event.BadgeCountEvent;
import com.zensalio.drug.event.StartupEventPoster;
import com.zensalio.drug.ui.circle.chat.ChatListFragment;
import com.zensalio.drug.util.ViewClickObservables;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Two-tab screen where page 0 is the notice web page and page 1 is the chat list. Tab selection,
 * pager position and badges are kept in step.
 */
public class CircleMessageActivity extends BaseActivity {

    Badge noticeBadge, chatBadge;
    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindView(R.id.tab_notice)
    TextView mTabNotice;
    @BindView(R.id.tab_chat)
    TextView mTabChat;
    @BindView(R.id.viewPager)
    ViewPagerFixed mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_message);

        // Each badge is anchored to the top end corner of its own tab.
        noticeBadge = new QBadgeView(this)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0, 0, true)
                .setBadgePadding(3, true)
                .bindTarget(mTabNotice);

        chatBadge = new QBadgeView(this)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0, 0, true)
                .setBadgePadding(3, true)
                .bindTarget(mTabChat);

        mAppNavbar.setCenterText(UiThreadUtils.getString(R.string.circle_message));
        mViewPager.setAdapter(new MessagePagerAdapter(getSupportFragmentManager()));
        // Swipes also go through updateTabs, so tab state follows the pager whether the user
        // swipes or taps.
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));

        // Supplying an error handler keeps RxJava from rethrowing click errors as
        // OnErrorNotImplementedException. The handler ignores them.
        addSubscription(ViewClickObservables.clicks(mTabNotice)
                .subscribe(NoticeTabAction.create(this), NoticeErrorIgnorer.getInstance()));
        addSubscription(ViewClickObservables.clicks(mTabChat)
                .subscribe(ChatTabAction.create(this), ChatErrorIgnorer.getInstance()));
        // Start on the notice tab to match the pager's initial page 0.
        updateTabs(0);
    }

    /**
     * Any page other than 0 selects the chat tab. Badges are refreshed from the latest count after
     * every switch.
     */
    void updateTabs(int page) {
        if (page == 0) {
            mTabNotice.setSelected(true);
            mTabChat.setSelected(false);
        } else {
            mTabNotice.setSelected(false);
            mTabChat.setSelected(true);
        }
        updateBadges(getBadgeCount());
    }

    /**
     * A null event counts as zero for both. Only the unselected tab's badge gets a count: with
     * notices selected the chat badge gets noticeCount, otherwise the notice badge gets
     * messageCount.
     */
    private void updateBadges(@Nullable BadgeCountEvent event) {
        int messageCount = 0;
        int noticeCount = 0;
        if (event != null) {
            messageCount = event.getMessageCount();
            noticeCount = event.getNoticeCount();
        }

        boolean selected = mTabNotice.isSelected();
        if (selected) {
            noticeBadge.hide(true);
            chatBadge.setBadgeNumber(noticeCount);
        } else {
            noticeBadge.setBadgeNumber(messageCount);
            chatBadge.hide(true);
        }
    }

    /**
     * May be null, and updateBadges then shows zeros.
     */
    @Nullable
    private BadgeCountEvent getBadgeCount() {
        return EventBus.getDefault().getStickyEvent(BadgeCountEvent.class);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Sticky, so a count posted before registration is still delivered. It runs on the main thread
     * because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BadgeCountEvent event) {
        updateBadges(event);
    }

    /**
     * Any StartupEventPoster closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartupEventPoster event) {
        finish();
    }

    @Override
    public String getFriendlyPageName() {
        return "消息页面";
    }

    /**
     * Exactly two pages. Position 0 is the message web page, with a null URL meaning the index,
     * and every other position is the chat list.
     */
    private static class MessagePagerAdapter extends FragmentPagerAdapter {

        public MessagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return CircleMessageFragment.newInstance(null);
            } else {
                return ChatListFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
