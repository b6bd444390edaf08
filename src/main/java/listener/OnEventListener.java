package listener;

import android.view.View;

import com.zensalio.model.DrugModel;

/**
 * Taps on a drug row of the older drug list: the row itself and its favourite icon.
 */
public interface OnEventListener {

    void onItemClick(View view, DrugModel data);

    void onFavoriteClick(View view, DrugModel data);
}
