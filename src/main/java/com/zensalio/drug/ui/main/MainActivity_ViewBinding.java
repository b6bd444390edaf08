/*
 * Fills MainActivity's view fields from a source view tree and attaches click listeners to the
 * five tab containers, then undoes both in unbind. The constructor looks up each required view by
 * id and stores it on the activity. Each tab listener is debounced and forwards to the activity's
 * single onClick. The tab views are also kept in this object so unbind can detach their listeners.
 * unbind nulls the activity's fields and may run only once per binding.
 */
package com.zensalio.drug.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is null once unbind has run, which is how a second
     * unbind is detected.
     */
    private MainActivity target;

    /**
     * The five tab containers that received listeners, kept so unbind can remove those listeners;
     * each is set in the constructor next to its tab field.
     */
    private View view2131689700;
    private View view2131689701;
    private View view2131689702;
    private View view2131689703;
    private View view2131689704;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no source given, lookups search the whole window decor view, so the activity's
        // content must already be in place or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mBottomBgImage = Utils.findRequiredViewAsType(source, R.id.main_bottom_bg, "field 'mBottomBgImage'", ImageView.class);
        target.mBottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout, "field 'mBottomLinearLayout'", LinearLayout.class);
        // A clickable tab is fetched once as a plain View and then cast into its field, so the
        // same object gets the listener and is remembered for unbind.
        view = Utils.findRequiredView(source, R.id.tab_news, "field 'mTabNews' and method 'onClick'");
        target.mTabNews = Utils.castView(view, R.id.tab_news, "field 'mTabNews'", LinearLayout.class);
        view2131689700 = view;
        // Every tab listener holds this binding and the activity and calls activity.onClick, so
        // all five tabs share one handler that tells them apart by the view.
        view.setOnClickListener(new NewsTabClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tab_school, "field 'mTabSchool' and method 'onClick'");
        target.mTabSchool = Utils.castView(view, R.id.tab_school, "field 'mTabSchool'", LinearLayout.class);
        view2131689701 = view;
        view.setOnClickListener(new SchoolTabClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tab_data, "field 'mTabData' and method 'onClick'");
        target.mTabData = Utils.castView(view, R.id.tab_data, "field 'mTabData'", LinearLayout.class);
        view2131689702 = view;
        view.setOnClickListener(new DataTabClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tab_discover, "field 'mTabDiscover' and method 'onClick'");
        target.mTabDiscover = Utils.castView(view, R.id.tab_discover, "field 'mTabDiscover'", LinearLayout.class);
        view2131689703 = view;
        view.setOnClickListener(new DiscoverTabClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tab_personal, "field 'mTabPersonal' and method 'onClick'");
        target.mTabPersonal = Utils.castView(view, R.id.tab_personal, "field 'mTabPersonal'", LinearLayout.class);
        view2131689704 = view;
        view.setOnClickListener(new PersonalTabClickListener(this, target));
        target.mNewsIcon = Utils.findRequiredViewAsType(source, R.id.tab_news_icon, "field 'mNewsIcon'", ImageView.class);
        target.mSchoolIcon = Utils.findRequiredViewAsType(source, R.id.tab_school_icon, "field 'mSchoolIcon'", ImageView.class);
        target.mDiscoverIcon = Utils.findRequiredViewAsType(source, R.id.tab_discover_icon, "field 'mDiscoverIcon'", ImageView.class);
        target.mPersonalIcon = Utils.findRequiredViewAsType(source, R.id.tab_personal_icon, "field 'mPersonalIcon'", ImageView.class);
        target.mNewsText = Utils.findRequiredViewAsType(source, R.id.tab_news_text, "field 'mNewsText'", TextView.class);
        target.mSchoolText = Utils.findRequiredViewAsType(source, R.id.tab_school_text, "field 'mSchoolText'", TextView.class);
        target.mDiscoverText = Utils.findRequiredViewAsType(source, R.id.tab_discover_text, "field 'mDiscoverText'", TextView.class);
        target.mPersonalText = Utils.findRequiredViewAsType(source, R.id.tab_personal_text, "field 'mPersonalText'", TextView.class);
        target.mDiscoverBadge = Utils.findRequiredViewAsType(source, R.id.tab_discover_badge, "field 'mDiscoverBadge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind throws instead of running again on
        // views already released.
        this.target = null;

        target.mViewPager = null;
        target.mBottomBgImage = null;
        target.mBottomLinearLayout = null;
        target.mTabNews = null;
        target.mTabSchool = null;
        target.mTabData = null;
        target.mTabDiscover = null;
        target.mTabPersonal = null;
        target.mNewsIcon = null;
        target.mSchoolIcon = null;
        target.mDiscoverIcon = null;
        target.mPersonalIcon = null;
        target.mNewsText = null;
        target.mSchoolText = null;
        target.mDiscoverText = null;
        target.mPersonalText = null;
        target.mDiscoverBadge = null;

        // Detaching the listeners drops the references these views hold, through them, to the
        // activity and this binding.
        view2131689700.setOnClickListener(null);
        view2131689700 = null;
        view2131689701.setOnClickListener(null);
        view2131689701 = null;
        view2131689702.setOnClickListener(null);
        view2131689702 = null;
        view2131689703.setOnClickListener(null);
        view2131689703 = null;
        view2131689704.setOnClickListener(null);
        view2131689704 = null;
    }
}
