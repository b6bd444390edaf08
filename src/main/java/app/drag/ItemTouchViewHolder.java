/*
 * Lets a view holder react when ItemDragCallback starts and ends dragging it.
 */
package app.drag;

public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
