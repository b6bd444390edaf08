package callback;

import com.zensalio.drug.ui.fragment.BackHandledFragment;

/**
 * Implemented by a host activity that asks the fragment on top whether it handles back.
 */
public interface BackHandledInterface {

    void setSelectedFragment(BackHandledFragment selectedFragment);
}
