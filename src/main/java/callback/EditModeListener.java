package callback;

/**
 * Implemented by a list whose items can be selected for removal: edit mode on shows the selection,
 * off clears it.
 */
public interface EditModeListener {

    void setEditMode(boolean editMode);
}
