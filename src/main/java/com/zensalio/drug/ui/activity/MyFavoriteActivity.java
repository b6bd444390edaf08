/*
 * Shows the user's favourites: each time the activity starts it puts in either a login warning
 * fragment or a drug list fragment. For a logged-in user it also sends a GET request with the
 * user's uid and session token to FavoritesCallback and shows a loading dialog in the meantime.
 * showEmptyDialog and dismissLoading are package-visible and are not called within this class.
 */
package com.zensalio.drug.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.fragment.DrugListFragment;
import com.zensalio.drug.ui.drug_library.FavoritesNeedLoginWarningFragment;
import com.zensalio.drug.util.HttpHelper;
import com.zensalio.drug.widget.DialogBuilder;
import com.zensalio.drug.widget.LoadingDialog;

import com.android.common.util.ResourceUtil;

public class MyFavoriteActivity extends CenterTitleActivity {
	private LoadingDialog loadedDialog;

	Fragment contentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before onStart, so the bundle handed to DrugListFragment already carries the search
		// type.
		bundle.putInt("searchType", 10);
		myToolBar.setCenterText(ResourceUtil.getString(R.string.start_personal_favorite));//改变title
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, so returning to the screen replaces the fragment and requests the
		// list again.
		loadContent();
	}

	private void loadContent() {
		UserManager um = UserManager.getInstance();
		if (!um.isUserLogin()) {
			contentFragment = new FavoritesNeedLoginWarningFragment();
		} else {
			contentFragment = Fragment.instantiate(this,
					DrugListFragment.class.getName(), bundle);
			requestFavorites(um);
		}
		// Commits even if the state has already been saved, without throwing.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, contentFragment).commitAllowingStateLoss();
	}

	private void requestFavorites(UserManager um) {
		loadedDialog = new LoadingDialog(this);
		loadedDialog.show();

		String url = Setting.myFavoritesServiceUrl();
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("uid", um.getUser().user.uid
				+ "");
		params.addQueryStringParameter("token", um.getUser().session_name);

		HttpHelper.getInstance().send(HttpRequest.HttpMethod.GET, url, params, new FavoritesCallback(this));
	}

	final void showEmptyDialog() {
		DialogBuilder alertDialogBuilder = new DialogBuilder(this).builder()
				.setTitle(R.string.activirty_favorites_nodata_title)
				.setMessage(R.string.activirty_favorites_nodata_message);
		alertDialogBuilder.setPositiveButton(R.string.yes, null);

		alertDialogBuilder.show();
	}

	final void dismissLoading() {
		if(loadedDialog != null) {
			loadedDialog.dismiss();
			// Clearing the field makes a second call do nothing.
			loadedDialog = null;
		}
	}
}
