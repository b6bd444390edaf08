/*
 * Receives the from and to adapter positions of each move that ItemDragCallback accepts.
 */
package app.drag;

public interface ItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);
}
