/*
 * Building one clears the chat user cache, the tracked user id and the account alias, and reloads
 * friends. It then posts sticky zeroed badge, int value and circle user events that replace any
 * earlier sticky ones.
 */
package com.zensalio.drug.event;

import com.util.ChatUserCache;
import com.zensalio.drug.manager.AccountSetter;
import com.zensalio.util.EventTracker;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;

import org.greenrobot.eventbus.EventBus;

/** Resets cached state and posts zeroed counters. */
public class StartupEventPoster {
  public StartupEventPoster() {
    ChatUserCache.INSTANCE.update(null, null, null);

    EventTracker.setUserId(null);
    FriendsRepository.INSTANCE.reload();

    // clean badge count

    EventBus.getDefault().postSticky(new BadgeCountEvent(0, 0));

    EventBus.getDefault().postSticky(new IntValueEvent(0));

    EventBus.getDefault().postSticky(new CircleUserEvent(0, null));

    AccountSetter.setAlias("");
  }
}
