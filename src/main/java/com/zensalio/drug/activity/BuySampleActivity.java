/*
 * Shows a buy-sample screen. It takes the GouMaiModle serialized under "d" in the intent's
 * "bundle" extra and passes it, under the same key, to a BuySampleFragment that it places in the
 * container layout.
 */
package com.zensalio.drug.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zensalio.drug.R;
import com.zensalio.drug.fragment.BuySampleFragment;
import com.zensalio.model.GouMaiModle;

public class BuySampleActivity extends UMengJPushBaseFragmentActivity {
	
	private GouMaiModle goumaiModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_container_framelayout);
		
		Intent intent = getIntent();
		
		Bundle bundle = intent.getBundleExtra("bundle");
		// Callers must supply the "bundle" extra, because it is read with no null check.
		goumaiModel = (GouMaiModle) bundle.getSerializable("d");
		
		Bundle args = new Bundle();
		args.putSerializable("d", goumaiModel);
		BuySampleFragment fragment = BuySampleFragment.newInstance(args);
		// commitAllowingStateLoss lets the replace run even after state was saved, but the
		// transaction can then be lost if the activity is restored.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
	}
	
}
