/*
 * Configures RecyclerView drag-to-reorder, with four-way drags in grid layouts, vertical drags
 * otherwise, and no swiping. Each accepted move goes to the adapter when the adapter implements
 * ItemMoveListener. View holders that implement ItemTouchViewHolder are told when a drag starts
 * and when it ends, so they can change their look. Long-press dragging is off, so a drag starts
 * only when other code starts it on the ItemTouchHelper.
 */
package app.drag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemDragCallback extends ItemTouchHelper.Callback {

    @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        final int dragFlags;
        // Grid items can sit beside each other, so horizontal moves are allowed too; any other
        // layout manager, such as a linear one, falls to the vertical-only branch.
        if ((manager instanceof GridLayoutManager) || (manager instanceof StaggeredGridLayoutManager)) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Items of different view types never swap; returning false leaves both in place.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // The adapter reorders its own data. True is returned even when the adapter is no
        // listener, so the helper treats the move as done.
        if (recyclerView.getAdapter() instanceof ItemMoveListener) {
            ItemMoveListener listener = (ItemMoveListener) recyclerView.getAdapter();
            listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Only an active state leads to onItemSelected; the return to idle is handled in
            // clearView.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder instanceof ItemTouchViewHolder){
                    ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
                    itemViewHolder.onItemSelected();
                }
            }

            // The super call keeps ItemTouchHelper's default handling of the view.
            super.onSelectedChanged(viewHolder, actionState);
    }

    @Override public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the interaction is over and pairs with the onItemSelected call above.
        if (viewHolder instanceof ItemTouchViewHolder){
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }

        super.clearView(recyclerView, viewHolder);
    }
}
