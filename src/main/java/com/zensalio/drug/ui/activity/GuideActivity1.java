/*
 * A simpler guide screen: a ViewPager from guide_vp_layout with a GuidePagerAdapter built from
 * this activity.
 */
package com.zensalio.drug.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.zensalio.drug.R;

public class GuideActivity1 extends AppCompatActivity {

    private ViewPager guidePager;
    Button startButton;

    int[] backgroundIds = new int[]{
            R.mipmap.prereg_bg_01,
            R.mipmap.prereg_bg_02,
            R.mipmap.prereg_bg_03,
            R.mipmap.prereg_bg_04,
            R.mipmap.prereg_bg_05
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_vp_layout);
        initPager();
    }

    /**
     * Called from onCreate after setContentView, because the pager is looked up in that layout.
     */
    private void initPager(){
        guidePager = (ViewPager) findViewById(R.id.guide_vp);
        guidePager.setAdapter(new GuidePagerAdapter(this));
    }
}
