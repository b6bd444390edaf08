package viewquery;

import android.app.Activity;
import android.view.View;

/**
 * Looks views up under a fragment's root view (or the activity's content when the root is null).
 */
public class ViewFinder {

    private final Activity activity;
    private final View root;

    public ViewFinder(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        return (T) (root != null ? root.findViewById(id) : activity.findViewById(id));
    }
}
