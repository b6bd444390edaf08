/*
 * Shows the chine_jifen layout and makes its centre photo view visible; it reads no data from the
 * intent.
 */
package com.zensalio.drug.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zensalio.drug.R;

public class JiFenDetailActivity extends UMengJPushBaseFragmentActivity {

    private ImageView photoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chine_jifen);
        photoView = (ImageView) findViewById(R.id.custom_center_photo);
        photoView.setVisibility(View.VISIBLE);
    }
}
