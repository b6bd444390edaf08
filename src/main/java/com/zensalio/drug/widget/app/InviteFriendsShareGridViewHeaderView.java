/*
 * Header view that inflates a grid of six share targets, each a title from the invite_friends
 * string array paired with the icon at the same index in SHARE_ICONS. Tapping the grid does
 * nothing until setShareListener installs a click listener. onShareItemClick then requires a login
 * and shares to the platform at the tapped position, reporting results through the given
 * PlatformActionListener.
 */
package com.zensalio.drug.widget.app;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.PlatformActionListener;

import com.zensalio.drug.widget.InnerGridView;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zensalio.drug.model.ShareBean;

public class InviteFriendsShareGridViewHeaderView extends LinearLayout {
    public static final int ITEM_INDEX_0 = 0;
    public static final int ITEM_INDEX_1 = 1;
    public static final int ITEM_INDEX_2 = 2;
    public static final int ITEM_INDEX_3 = 3;
    public static final int ITEM_INDEX_4 = 4;
    public static final int ITEM_INDEX_5 = 5;
    public static final String IMAGE_KEY = "IMAGE";
    public static final String TITLE_KEY = "TITLE";

    @BindView(R.id.invite_friends_grid)
    InnerGridView mInviteFriendsGrid;
    @BindArray(R.array.invite_friends)
    String[] mInviteFriends;
    /**
     * The list is created before the constructor body calls init, so it already exists when the
     * six items are added; the capacity of 6 matches that count.
     */
    private List<Map<String, Object>> shareItems  = new ArrayList<>(6);

    public InviteFriendsShareGridViewHeaderView(Context context) {
        this(context, null);
    }

    public InviteFriendsShareGridViewHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteFriendsShareGridViewHeaderView(Context context,
                                                AttributeSet attrs,
                                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InviteFriendsShareGridViewHeaderView(Context context,
                                                AttributeSet attrs,
                                                int defStyleAttr,
                                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflation has to come first, because the bind call below looks up the grid among the
        // children that inflation adds.
        LayoutInflater.from(getContext()).inflate(R.layout.invite_friends_header_layout, this, true);
        ButterKnife.bind(this);

        // Both mInviteFriends and SHARE_ICONS need at least six entries; any extra entries are
        // ignored.
        for (int i = 0; i < 6; i++) {
            Map<String, Object> stringHashMap = new HashMap<>(2);
            stringHashMap.put(TITLE_KEY, mInviteFriends[i]);
            stringHashMap.put(IMAGE_KEY, AppConstants.SHARE_ICONS[i]);
            shareItems.add(stringHashMap);

        }
        // The key and ID arrays pair by position: IMAGE_KEY fills indication_image and TITLE_KEY
        // fills indications_tv in each item layout.
        SimpleAdapter shareItemsAdapter = new SimpleAdapter(getContext(), shareItems,
                R.layout.item_invite_friends_in_gv,
                new String[]{IMAGE_KEY, TITLE_KEY},
                new int[]{R.id.indication_image, R.id.indications_tv});
        mInviteFriendsGrid.setAdapter(shareItemsAdapter);
    }

    public void setShareListener(PlatformActionListener shareListener) {
        // Each call replaces the grid's previous item listener, so only the latest shareListener
        // receives results.
        mInviteFriendsGrid
                .setOnItemClickListener(InviteFriendsItemClickListener.create(this, shareListener));
    }

    // Shares via the clicked platform once the user is logged in.
    static void onShareItemClick(InviteFriendsShareGridViewHeaderView headerView,
                                 PlatformActionListener shareListener,
                                 AdapterView parent, View itemView, int position, long id) {
        // When ensureLogin returns false, nothing is shared for this tap.
        if (UserManager.getInstance().ensureLogin(parent.getContext())) {
            // The same position picks both the share content and the platform, so tapping the
            // first cell uses index 0 for each.
            ShareBean shareBean = ShareHelper.createShareBean(position);
            ShareHelper.shareToPlatform(headerView.getContext(), position, shareBean, shareListener);
        }
    }
}
