/*
 * Binds one drug list row from a DrugModel. It sets the divider, the off-the-shelf badge, the
 * favorite dot, the title, the profile, the favorite count and the two images, then picks one of
 * two layouts by researchType. When researchType is "1", the row shows a stage image chosen from
 * highestStage and highestState. Otherwise it shows the brand text and the approved year. Favorite
 * state is read from the owning adapter. Click handling for the smiles image and the favorites
 * icon is subscribed again on each bind, with the model just bound.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.adapter.DrugListAdapter;
import com.zensalio.drug.util.FavoriteHelper;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.util.ViewClickObservables;

public class DrugListItem extends BaseViewHolder<DrugModel> {

    @BindView(R.id.drug_smiles)
    ImageView mDrugSmiles;
    @BindView(R.id.drug_top50_paiming_textview)
    TextView mDrugTop50PaimingTextview;
    @BindView(R.id.red_dot_intitle)
    ImageView mRedDotIntitle;
    @BindView(R.id.drug_title)
    TextView mDrugTitle;
    @BindView(R.id.drug_profile)
    TextView mDrugProfile;
    @BindView(R.id.drug_favorites_count)
    TextView mDrugFavoritesCount;
    @BindView(R.id.drug_logo)
    ImageView mDrugLogo;
    @BindView(R.id.drug_favorites_icon)
    ImageView mDrugFavoritesIcon;
    @BindView(R.id.drug_favorites_text)
    TextView mDrugFavoritesText;
    @BindView(R.id.drug_appyear_rl)
    RelativeLayout mDrugAppyearRl;
    @BindView(R.id.line)
    LinearLayout mLine;
    @BindView(R.id.img_off_the_shelf)
    ImageView mImgOffTheShelf;
    @BindView(R.id.zaiyan_type)
    ImageView mZaiyanType;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.ll_brand_parent)
    LinearLayout mLlBrandParent;
    /**
     * Queried in bindDataAt for whether the bound drug's nid is a favorite.
     */
    DrugListAdapter adapter;

    final DrugListAdapter.OnDrugActionListener listener;

    /**
     * Lifecycle owner for the logo load, unlike the smiles load, which uses a context from
     * UiThreadUtils.
     */
    private final Fragment fragment;

    public DrugListItem(DrugListAdapter adapter, Fragment fragment, DrugListAdapter.OnDrugActionListener listener) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drug_base;
    }


    @Override
    public void bindDataAt(DrugModel data, int position) {
        // The first row hides its line; every other row shows it, which resets reused views.
        if (position == 0) {
            mLine.setVisibility(View.GONE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }

        // Only phonesuppliers equal to 1 shows the off-the-shelf image; any other value hides it.
        if (data.phonesuppliers == 1) {
            mImgOffTheShelf.setVisibility(View.VISIBLE);
        } else {
            mImgOffTheShelf.setVisibility(View.GONE);
        }

        // The red dot follows the adapter's favorite lookup for this nid, not a field of the
        // model.
        boolean favorite = adapter.isFavorite(data.nid);
        if (favorite) {
            mRedDotIntitle.setVisibility(View.VISIBLE);
        } else {
            mRedDotIntitle.setVisibility(View.GONE);
        }
        // A new subscription is made on each bind, so the subscriber receives the model of this
        // row rather than a field that a later bind could change.
        ViewClickObservables.clicks(mDrugSmiles).subscribe(new DrugListCollectSubscriber(this, data));
        // The smiles image loads at high priority with news_list_holder as both placeholder and
        // error image.
        Glide.with(UiThreadUtils.getContext())
                .load(data.smiles)
                .placeholder(R.drawable.news_list_holder)
                .error(R.drawable.news_list_holder)
                .priority(Priority.HIGH)
                .into(mDrugSmiles);

        mDrugTitle.setText(data.title);
        mDrugProfile.setText(data.profile);

        // The logo load sets no placeholder or error image.
        Glide.with(fragment)
                .load(data.logo)
                .into(mDrugLogo);

        mDrugFavoritesCount.setText(data.flagcounter);
        // Like the smiles click above, this subscription is made per bind with the current model.
        ViewClickObservables.clicks(mDrugFavoritesIcon).subscribe(new DrugListRemoveSubscriber(this, data));

        // The icon's state is set from the model by FavoriteHelper after its click wiring.
        FavoriteHelper.bindFavoriteIcon(mDrugFavoritesIcon, data);

        // Both branches set the visibility of the stage image, the year block and the brand block,
        // so a reused row does not keep the other layout's views.
        if (data.researchType.equals("1")) {
            mDrugAppyearRl.setVisibility(View.GONE);
            mZaiyanType.setVisibility(View.VISIBLE);
            mLlBrandParent.setVisibility(View.GONE);
            String state = data.highestState;
            int i = -1;
            // A stage of "Discontinued", compared ignoring case, wins over any state value. For
            // example, highestStage "discontinued" with state "Phase Ⅲ" still shows the
            // discontinued image.
            if ("Discontinued".equalsIgnoreCase(data.highestStage)) {
                mZaiyanType.setImageResource(R.drawable.discontinued);
            } else {
                // The state text maps to an index, then the index to a drawable. For example,
                // "Phase Ⅱ" gives 4, which selects zaiyan_02. An unlisted state leaves i at -1 and
                // clears the image.
                switch (state) {
                    case "Clinical":
                        i = 7;
                        break;
                    case "Phase Ⅰ":
                        i = 3;
                        break;
                    case "Phase Ⅱ":
                        i = 4;
                        break;
                    case "Phase Ⅲ":
                        i = 5;
                        break;
                    case "IND Filing":
                        i = 0;
                        break;
                    case "Preclinical":
                        i = 2;
                        break;
                    case "BLA Filing":
                        i = 1;
                        break;
                    case "NDA Filing":
                        i = 6;
                        break;
                }
                switch (i) {
                    case 0:
                        mZaiyanType.setImageResource(R.drawable.ind_filing);
                        break;
                    case 1:
                        mZaiyanType.setImageResource(R.drawable.bla_filing);
                        break;
                    case 2:
                        mZaiyanType.setImageResource(R.drawable.preclinical);
                        break;
                    case 3:
                        mZaiyanType.setImageResource(R.drawable.zaiyan_01);
                        break;
                    case 4:
                        mZaiyanType.setImageResource(R.drawable.zaiyan_02);
                        break;
                    case 5:
                        mZaiyanType.setImageResource(R.drawable.zaiyan_03);
                        break;
                    case 6:
                        mZaiyanType.setImageResource(R.drawable.zaiyan_filed);
                        break;
                    case 7:
                        mZaiyanType.setImageResource(R.drawable.clinical_);
                        break;
                    default:
                        mZaiyanType.setImageDrawable(null);
                        break;
                }
            }
        } else {
            mZaiyanType.setVisibility(View.GONE);
            mDrugAppyearRl.setVisibility(View.VISIBLE);
            mLlBrandParent.setVisibility(View.VISIBLE);

            // The brand row appears only if the highlighted text has characters beyond leading and
            // trailing whitespace. For example, "  " has a trimmed length of 0 and hides the row,
            // which overrides the VISIBLE set just above.
            CharSequence highlightBrand = Utility.highlightBrand(data);
            if (!TextUtils.isEmpty(highlightBrand) && TextUtils.getTrimmedLength(highlightBrand) > 0) {
                mLlBrandParent.setVisibility(View.VISIBLE);
                mTvBrand.setText(highlightBrand);
            } else {
                mLlBrandParent.setVisibility(View.GONE);
            }
            String approvedYear = data.approvedYear;
            // The year is shown above "Approved" on a second line, for example "2015\nApproved".
            // An empty year clears the text.
            if (!TextUtils.isEmpty(approvedYear)) {
                mDrugTop50PaimingTextview.setText(approvedYear + "\nApproved");
            } else {
                mDrugTop50PaimingTextview.setText("");
            }
        }
    }
}
