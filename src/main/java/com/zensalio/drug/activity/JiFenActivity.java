/*
 * Shows the "jifen" string from the intent's "bundle" extra and opens MJiFenDetailActivity from
 * either of two rows. Each row passes its button text as "title" and "earn" or "use" as "image".
 */
package com.zensalio.drug.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.widget.CommonNavBarView;
import com.zensalio.util.ActivityNavigator;

public class JiFenActivity extends UMengJPushBaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jifen_activity_layout);
		navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
		navigationBar.setVisibility(View.VISIBLE);
		navigationBar.setCenterText(getResources().getString(
				R.string.setting_jifen_title));

        // The intent must carry the "bundle" extra, because it is read without a null check.
        String jifen = getIntent().getBundleExtra("bundle").getString("jifen");

        TextView myjifen = (TextView) findViewById(R.id.my_jifen);

        // A missing "jifen" value is shown as empty text.
        if(jifen == null){
            jifen = "";
        }

        myjifen.setText(jifen);
	}
	
	//点击赚去积分

    public void zhengjifen(View view){
        // The tapped view must be a RelativeLayout whose first child is a Button; the button's
        // trimmed label becomes the detail title, and "earn" is passed as the image key.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        Button title = (Button) relativeLayout.getChildAt(0);

        String zhengjifen = title.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("title", zhengjifen);
        bundle.putString("image", "earn");
        ActivityNavigator.launch(this, MJiFenDetailActivity.class, bundle);
    }

    public void userjifen(View view) {
        // Same as zhengjifen, except that it passes "use" as the image key.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        Button title = (Button) relativeLayout.getChildAt(0);
        String userjifen = title.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("title",userjifen);
        bundle.putString("image", "use");
        ActivityNavigator.launch(this, MJiFenDetailActivity.class, bundle);
    }
}
