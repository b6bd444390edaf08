/*
 * Holds unread message and notice counts, and while it is being built it updates the launcher
 * badge through ShortcutBadger. UNSET_COUNT lets a caller change one count and keep the other from
 * the last sticky event.
 */
package com.zensalio.drug.event;

import com.android.common.util.UiThreadUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class BadgeCountEvent {
  public static final int UNSET_COUNT = -1;

  private final int messageCount;
  private final int noticeCount;

  public BadgeCountEvent(int messageCount, int noticeCount) {
    // unset counts are taken over from the last sticky event
    BadgeCountEvent last = EventBus.getDefault().getStickyEvent(BadgeCountEvent.class);
    // With no sticky event yet, an unset count stays -1, and the getters report it as 0. Example:
    // last (3,5) and new (-1,2) give (3,2) and a badge of 5.
    if (last != null) {
      if (messageCount == UNSET_COUNT) {
        messageCount = last.getMessageCount();
      }
      if (noticeCount == UNSET_COUNT) {
        noticeCount = last.getNoticeCount();
      }
    }
    this.messageCount = messageCount;
    this.noticeCount = noticeCount;

    int totalCount = getTotalCount();
    // A total of 0 or less removes the badge instead of showing a number.
    if (totalCount > 0) {
      ShortcutBadger.applyCount(UiThreadUtils.getContext(), totalCount);
    } else {
      ShortcutBadger.removeCount(UiThreadUtils.getContext());
    }
  }

  public boolean hasUnread() {
    return getTotalCount() > 0;
  }

  public int getMessageCount() {
    return messageCount < 0 ? 0 : messageCount;
  }

  public int getNoticeCount() {
    return noticeCount < 0 ? 0 : noticeCount;
  }

  public int getTotalCount() {
    return getMessageCount() + getNoticeCount();
  }
}
