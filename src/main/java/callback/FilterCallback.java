package callback;

import com.zensalio.drug.model.SortData;

/**
 * Implemented by the host of a filter panel: a tab opens the panel, the panel closes or reports the
 * confirmed selection.
 */
public interface FilterCallback {

    void openDown(int position);

    void closeDown();

    void onConfirmListener(SortData sortData);
}
