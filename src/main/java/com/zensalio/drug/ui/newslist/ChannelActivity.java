/*
 * Shows an editor for news channels in a four-column grid with drag support. start packs my
 * channels, other channels and a position into an intent and opens the screen with a drop
 * animation. onCreate binds the views, subscribes clicks on the close icon with a
 * BackPressedSubscriber, copies both lists out of the intent and hands them to a
 * NewsChannelAdapter. A tap on an item posts the adapter's event on EventBus and closes the
 * screen, while back presses go to the adapter first.
 */
package com.zensalio.drug.ui.newslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.drag.ItemDragCallback;

import com.base.BaseActivity;
import com.zensalio.api.model.ChannelEntity;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChannelActivity extends BaseActivity {

  /**
   * Intent extra keys, written by start and read back in unsubscribeSubscriptions under the same
   * names.
   */
  private static final String MY_CHANNEL_KEY = "myChannel";
  private static final String OTHER_CHANNEL_KEY = "otherChannel";
  private static final String POSITION_KEY = "position";

  private ArrayList<ChannelEntity> myChannels;
  private ArrayList<ChannelEntity> otherChannels;
  private int position;

  /**
   * Both lists must be non-null, because the receiving side copies them with new ArrayList, which
   * throws on null.
   */
  public static void start(AppCompatActivity appCompatActivity,
      @NonNull ArrayList<ChannelEntity> myChannels,
      @NonNull ArrayList<ChannelEntity> otherChannels,
      int position) {
    Intent intent = new Intent(appCompatActivity, ChannelActivity.class);

    intent.putParcelableArrayListExtra(MY_CHANNEL_KEY, myChannels);
    intent.putParcelableArrayListExtra(OTHER_CHANNEL_KEY, otherChannels);
    intent.putExtra(POSITION_KEY, position);
    appCompatActivity.startActivity(intent);
    appCompatActivity.overridePendingTransition(R.anim.activity_drop_in,
        R.anim.activity_drop_out);
  }

  @BindView(R.id.iv_close)
  ImageView mIvClose;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_channel);
    ButterKnife.bind(this);
    // Must run after ButterKnife.bind, since it uses mIvClose and mRecyclerView.
    unsubscribeSubscriptions();
  }

  private void unsubscribeSubscriptions() {
    ViewClickObservables.clicks(mIvClose).subscribe(new BackPressedSubscriber(this));

    // Each list is copied into a new ArrayList, and these copies are what the adapter receives.
    myChannels = new ArrayList<>(getIntent().<ChannelEntity>getParcelableArrayListExtra(MY_CHANNEL_KEY));
    otherChannels = new ArrayList<>(getIntent().<ChannelEntity>getParcelableArrayListExtra(OTHER_CHANNEL_KEY));
    // Falls back to 0 when no position was passed, and is then handed to the adapter.
    position = getIntent().getIntExtra(POSITION_KEY, 0);
    initChannelList(myChannels, otherChannels);
  }

  NewsChannelAdapter adapter;

  /**
   * 初始化频道列表
   */
  private void initChannelList(ArrayList<ChannelEntity> myNewsChannelEntities,
      ArrayList<ChannelEntity> otherNewsChannelEntities) {
    // Four columns per row; SpanSizeProvider decides how many columns each item takes.
    final GridLayoutManager manager = new GridLayoutManager(this, 4);
    mRecyclerView.setLayoutManager(manager);
    // The same helper is also passed to the adapter.
    ItemDragCallback itemDragCallback = new ItemDragCallback();
    ItemTouchHelper helper = new ItemTouchHelper(itemDragCallback);
    helper.attachToRecyclerView(mRecyclerView);
    ChannelEntity channelEntity = new ChannelEntity();
    channelEntity.name = ("订阅");
    channelEntity.typeId = ("订阅");
    channelEntity.isSelected = true;
    // A fixed, pre-selected "订阅" entry always sits first in my channels. The list is copied
    // from the intent on each create, so it is added only once.
    myNewsChannelEntities.add(0, channelEntity);

    adapter = new NewsChannelAdapter(this, helper, myNewsChannelEntities,
        otherNewsChannelEntities,
        position);

    manager.setSpanSizeLookup(new SpanSizeProvider(this));

    mRecyclerView.setAdapter(adapter);
    // The listener is set after the adapter is attached, and routes taps back to this activity.
    adapter.setChannelItemClickListener(ChannelItemClickListener.create(ChannelActivity.this));
  }


  /**
   * A tap on one of my channels opens its news page: the channels go back to NewsFragment with
   * that page, and the editor closes.
   */
  final void handleItemClick(View view, int position) {
    EventBus.getDefault().post(adapter.buildEvent(position));
    finish();
  }

  @Override
  public void onBackPressed() {
    // adapter is still null until initChannelList has run; otherwise the adapter gets the first
    // chance, and the default back handling runs only when handleBackPressed returns false.
    if (adapter == null) {
      super.onBackPressed();
    } else if (!adapter.handleBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override public String getFriendlyPageName() {
    // Readable page name this screen reports through BaseActivity.
    return "新闻标签编辑页";
  }
}
