/*
 * Lays out one list from two channel lists. Position 0 is the header; positions 1..m are my
 * channels at index position-1; m+1 is the other header; m+2 onward are the others at index
 * position-m-2. Each move takes the channel out of one list and adds it to the other, sets
 * changed, calls notifyItemMoved, flies a bitmap copy of the row and posts a NotifyRunnable after
 * FLY_DURATION. On back, a ChannelListEvent goes out on EventBus. Example: with 3 of mine and 2
 * others, the count is 7, and positions 5 and 6 are others.
 */
package com.zensalio.drug.ui.newslist;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.drag.ItemMoveListener;
import app.drag.ItemTouchViewHolder;

import com.android.common.util.UiThreadUtils;
import com.zensalio.api.model.ChannelEntity;
import com.zensalio.drug.R;
import com.zensalio.drug.event.ChannelListEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The channel editor: "my channels" under a header with an edit button, then the other channels
 * under their own header. A tap on another channel moves it to mine; in edit mode a tap on one of
 * mine moves it back and a drag reorders it. The first of my channels (the subscriptions) stays
 * where it is.
 */
class NewsChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {

    /**
     * getItemViewType picks these types from the position ranges alone, not from the channel.
     */
    static final int TYPE_MY_HEADER = 0;
    static final int TYPE_MY = 1;
    static final int TYPE_OTHER_HEADER = 2;
    static final int TYPE_OTHER = 3;

    /**
     * A press held this long in edit mode starts a drag.
     */
    private static final long DRAG_DELAY = 100L;
    /**
     * Both the length of the flight and the delay before the NotifyRunnable runs, so the runnable
     * is posted to run as the flight ends.
     */
    private static final long FLY_DURATION = 300L;

    /**
     * Receives the channel's index among my channels (position - 1), not its adapter position.
     */
    interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final ItemTouchHelper helper;
    /**
     * Both lists are kept as given, not copied, and are changed in place by every move.
     */
    private final List<ChannelEntity> myChannels;
    private final List<ChannelEntity> otherChannels;
    /**
     * The selected channel, by its index among my channels (also the news pager's page).
     */
    private ChannelEntity selectedChannel;
    private boolean editing;
    /**
     * Set by each move or swap; buildEvent sends the lists only when it is true.
     */
    private boolean changed;
    /**
     * 0 means no press is being timed.
     */
    private long touchStart;
    private ItemClickListener listener;

    NewsChannelAdapter(Context context, ItemTouchHelper helper, List<ChannelEntity> myChannels,
                       List<ChannelEntity> otherChannels, int position) {
        this.context = context;
        this.helper = helper;
        this.myChannels = myChannels;
        this.otherChannels = otherChannels;
        // If the position is out of range, selectedChannel stays null, and back then reports 1.
        if (position >= 0 && position < myChannels.size()) {
            selectedChannel = myChannels.get(position);
        }
    }

    void setChannelItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 of mine: position 0 is the header, 1 and 2 are mine, 3 is the other
        // header, 4 onward are others.
        if (position == 0) {
            return TYPE_MY_HEADER;
        } else if (position <= myChannels.size()) {
            return TYPE_MY;
        } else if (position == myChannels.size() + 1) {
            return TYPE_OTHER_HEADER;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        // The 2 counts the two header rows.
        return myChannels.size() + otherChannels.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_MY_HEADER: {
                View view = inflater.inflate(R.layout.item_channel_my_header, parent, false);
                // The header's edit button toggles edit mode; setEditing rebinds the whole list.
                view.findViewById(R.id.tv_edit).setOnClickListener(v -> setEditing(!editing));
                return new ChannelViewHolder(this, view);
            }
            case TYPE_MY: {
                MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_channel_my, parent, false));
                // Each listener holds the holder and reads its current adapter position when it
                // fires, so it stays right after rows move or are recycled.
                holder.itemView.setOnClickListener(ChannelViewClickListener.create(this, holder, parent));
                holder.itemView.setOnLongClickListener(ChannelLongClickListener.create(this, holder));
                holder.itemView.setOnTouchListener(ChannelTouchListener.create(this, holder));
                return holder;
            }
            case TYPE_OTHER_HEADER:
                return new ChannelViewHolder(this, inflater.inflate(R.layout.item_channel_other_header, parent, false));
            default: {
                OtherViewHolder holder = new OtherViewHolder(inflater.inflate(R.layout.item_channel_other, parent, false));
                holder.itemView.setOnClickListener(OtherViewClickListener.create(this, parent, holder));
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder my = (MyViewHolder) holder;
            ChannelEntity channel = myChannels.get(position - 1);
            my.name.setText(channel.getCurrName());
            // Compared by reference: the row is selected when it shows the very channel chosen at
            // construction.
            my.name.setSelected(channel == selectedChannel);
            // Position 1, the first channel, never shows the delete icon. INVISIBLE keeps its
            // space, so the row does not change size when edit mode toggles.
            my.delete.setVisibility(editing && position > 1 ? View.VISIBLE : View.INVISIBLE);
        } else if (holder instanceof OtherViewHolder) {
            ((OtherViewHolder) holder).name.setText(otherChannels.get(position - myChannels.size() - 2).getCurrName());
        } else if (getItemViewType(position) == TYPE_MY_HEADER) {
            TextView edit = holder.itemView.findViewById(R.id.tv_edit);
            // The button's text switches between done and edit as edit mode changes.
            edit.setText(editing ? R.string.start_channel_done : R.string.start_channel_edit);
        }
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        // A full refresh, because the header text and every delete icon depend on editing.
        notifyDataSetChanged();
    }

    /**
     * Outside edit mode a tap opens the channel; in edit mode it moves the channel to the others.
     */
    void onChannelClick(MyViewHolder holder, ViewGroup group, View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION is returned while the holder is being removed or the layout is pending; the
        // tap is then dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (!editing) {
            if (listener != null) {
                listener.onItemClick(view, position - 1);
            }
        } else if (position > 1) {
            // Example: with 4 of mine, a tap on position 3 removes index 2, leaving 3; the channel
            // becomes the first of the others.
            ChannelEntity channel = myChannels.remove(position - 1);
            channel.isSelected = false;
            otherChannels.add(0, channel);
            changed = true;
            // Worked out after the removal, this is the position of the first other row; with 3
            // left it is 5, just after the other header at 4.
            int target = myChannels.size() + 2;
            notifyItemMoved(position, target);
            // The flight needs the target row's holder, which is found by its adapter position.
            fly(group, view, target);
            UiThreadUtils.postDelayed(NotifyRunnable.create(this, target), FLY_DURATION);
        }
    }

    /**
     * A long press turns edit mode on and starts dragging the channel, except the first one.
     */
    boolean onChannelLongClick(MyViewHolder holder, View view) {
        if (!editing) {
            // The first long press both enters edit mode and may start a drag.
            setEditing(true);
        }
        // Position 1, the first channel, can never be dragged.
        if (holder.getAdapterPosition() > 1) {
            helper.startDrag(holder);
        }
        return true;
    }

    /**
     * In edit mode a press held past DRAG_DELAY and then moved starts a drag; the event is not
     * consumed, so taps still arrive.
     */
    boolean onChannelTouch(MyViewHolder holder, View view, MotionEvent event) {
        if (!editing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records when the press began, for the DRAG_DELAY check on later moves.
                touchStart = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchStart > 0 && System.currentTimeMillis() - touchStart > DRAG_DELAY
                        && holder.getAdapterPosition() > 1) {
                    // Reset before startDrag, so later move events in the same press do not start
                    // the drag again.
                    touchStart = 0;
                    helper.startDrag(holder);
                }
                break;
            default:
                // Up, cancel and any other action stop the timing, so a later move alone cannot
                // start a drag.
                touchStart = 0;
                break;
        }
        // Always false, so the click and long-click listeners still receive the events.
        return false;
    }

    /**
     * Moves the tapped channel to the end of my channels.
     */
    void onOtherClick(ViewGroup group, OtherViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: with 3 of mine, position 6 is index 6 - 3 - 2 = 1 among the others.
        ChannelEntity channel = otherChannels.remove(position - myChannels.size() - 2);
        // isSelected follows membership: true when a channel joins my channels here, false when it
        // leaves them in onChannelClick.
        channel.isSelected = true;
        myChannels.add(channel);
        changed = true;
        // After the add, the size is the new last position of my channels; in the example it
        // becomes 4.
        int target = myChannels.size();
        notifyItemMoved(position, target);
        fly(group, view, target);
        UiThreadUtils.postDelayed(NotifyRunnable.create(this, target), FLY_DURATION);
    }

    void refreshPosition(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The first of my channels keeps its place.
        if (fromPosition <= 1 || toPosition <= 1) {
            return;
        }
        // Adapter positions are one more than list indexes because of the header at 0.
        Collections.swap(myChannels, fromPosition - 1, toPosition - 1);
        changed = true;
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Back leaves edit mode first; otherwise it hands the channels on and lets the screen close.
     */
    boolean handleBackPressed() {
        if (editing) {
            setEditing(false);
            return true;
        }
        // indexOf finds the selected channel wherever moves have put it. Example: selected at
        // index 2 and then dragged to index 3 gives 3. If it was removed, the result is -1, and 1
        // is sent instead.
        int position = selectedChannel == null ? -1 : myChannels.indexOf(selectedChannel);
        EventBus.getDefault().post(buildEvent(position < 0 ? 1 : position));
        // false tells the caller to go on closing the screen.
        return false;
    }

    /**
     * The news pages to show: the lists only when they changed, without the subscription entry
     * that the pager adds itself.
     */
    ChannelListEvent buildEvent(int position) {
        if (!changed) {
            // When nothing changed, both lists are sent as null.
            return new ChannelListEvent(position, null, null);
        }
        // subList(1, ...) leaves out the first channel; both lists are copied, so later edits here
        // do not change the event.
        return new ChannelListEvent(position, new ArrayList<>(myChannels.subList(1, myChannels.size())),
                new ArrayList<>(otherChannels));
    }

    /**
     * A copy of the moved view flies from where it was to the place the channel moves to.
     */
    private void fly(ViewGroup group, View view, int targetPosition) {
        // The group passed in must be the RecyclerView itself, or this cast throws.
        RecyclerView recyclerView = (RecyclerView) group;
        RecyclerView.ViewHolder targetHolder = recyclerView.findViewHolderForAdapterPosition(targetPosition);
        ViewGroup container = (ViewGroup) recyclerView.getParent();
        // Without a laid-out source or an on-screen target row, nothing flies.
        if (targetHolder == null || container == null || view.getWidth() == 0) {
            return;
        }
        View target = targetHolder.itemView;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the row's current look into a bitmap, which is what flies.
        view.draw(new android.graphics.Canvas(bitmap));
        ImageView flyView = new ImageView(context);
        flyView.setImageBitmap(bitmap);
        // The copy goes in the list's parent so it can move over the whole list; the list's own
        // left and top are added to turn row offsets into offsets in that parent.
        container.addView(flyView, new ViewGroup.LayoutParams(view.getWidth(), view.getHeight()));
        float fromX = recyclerView.getLeft() + view.getLeft();
        float fromY = recyclerView.getTop() + view.getTop();
        TranslateAnimation animation = new TranslateAnimation(fromX, recyclerView.getLeft() + target.getLeft(),
                fromY, recyclerView.getTop() + target.getTop());
        animation.setDuration(FLY_DURATION);
        animation.setAnimationListener(new RemoveFlyViewListener(this, container, flyView, target));
        // The target row is hidden while the copy flies; it and the copy are both handed to
        // RemoveFlyViewListener.
        target.setVisibility(View.INVISIBLE);
        flyView.startAnimation(animation);
    }

    /**
     * As a drag target, it is drawn at 1.1 times its size while it is held and back at full size
     * when released.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        final TextView name;
        final ImageView delete;

        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_channel);
            delete = itemView.findViewById(R.id.iv_delete);
        }

        @Override
        public void onItemSelected() {
            itemView.setScaleX(1.1f);
            itemView.setScaleY(1.1f);
        }

        @Override
        public void onItemClear() {
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
        }
    }

    class OtherViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        OtherViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_channel);
        }
    }
}
