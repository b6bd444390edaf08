/*
 * Block with three drug grids (clinical, chemistry and biology) and six links that all share one
 * MainSearchClickListener, told apart by integer tags 6, 7 and 8. The constructor creates the
 * listener, onFinishInflate tags the links and caches the grids, and setData fills all three grids
 * through fresh MainGridAdapter instances. setData only fills the grids after inflation, because
 * each fill step skips a grid that is still null and nothing refills them later.
 */
package com.zensalio.drug.widget.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.PhoneDrugModel;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.adapter.MainGridAdapter;
import com.zensalio.drug.ui.main.MainSearchClickListener;

import java.util.ArrayList;

public class PhoneDrugModelView extends LinearLayout implements AppConstants {

    private Context                context;
    /**
     * Holds the last non-null model given to setData; while it stays null, every grid shows six
     * placeholder items.
     */
    private PhoneDrugModel   phoneDrugModel;
    private GridView               clinicalGrid;
    /**
     * Created in init, before onFinishInflate, so it exists when the links are wired to it.
     */
    private View.OnClickListener searchClickListener;
    private GridView               chemistryGrid;
    private GridView               biologyGrid;

    public PhoneDrugModelView(Context context) {
        this(context, null);
    }

    public PhoneDrugModelView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PhoneDrugModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PhoneDrugModelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        searchClickListener = new MainSearchClickListener(context);

    }

    /**
     * Passing null keeps the previous model but still rebuilds the grids from it, or from
     * placeholders if no model was ever set.
     */
    public void setData(PhoneDrugModel data) {
        if (data != null) {
            phoneDrugModel = data;
        }
        refreshAll();
    }

    @Override
    protected void onFinishInflate() {
        if (!isInEditMode()) {
            // Each list link and its matching more link carry the same tag, so both lead to the
            // same search: 7 for to_mabs_list and shenwu_more, 8 for to_nces_list and huayao_more,
            // 6 for linchuang_list and zaiyan_more.
            View to_mabs_list = ButterKnife.findById(this, R.id.to_mabs_list);
            to_mabs_list.setTag(7);
            to_mabs_list.setOnClickListener(searchClickListener);

            View shenwuMore = ButterKnife.findById(this, R.id.shenwu_more);
            shenwuMore.setTag(7);
            shenwuMore.setOnClickListener(searchClickListener);

            View to_nces_list = ButterKnife.findById(this, R.id.to_nces_list);
            to_nces_list.setTag(8);
            to_nces_list.setOnClickListener(searchClickListener);

            View huayaoMore = ButterKnife.findById(this, R.id.huayao_more);
            huayaoMore.setTag(8);
            huayaoMore.setOnClickListener(searchClickListener);

            View linchuang_list = ButterKnife.findById(this, R.id.linchuang_list);
            linchuang_list.setTag(6);
            linchuang_list.setOnClickListener(searchClickListener);

            View zaiyanMore = ButterKnife.findById(this, R.id.zaiyan_more);
            zaiyanMore.setTag(6);
            zaiyanMore.setOnClickListener(searchClickListener);

            // The grid IDs map as gv_drugTypes1 to clinical, gv_drugTypes2 to chemistry and
            // gv_drugTypes3 to biology.
            biologyGrid = (GridView) ButterKnife.findById(this,R.id.gv_drugTypes3);
            biologyGrid.setFocusable(false);
            chemistryGrid = (GridView) ButterKnife.findById(this,R.id.gv_drugTypes2);
            chemistryGrid.setFocusable(false);
            clinicalGrid = (GridView) ButterKnife.findById(this,R.id.gv_drugTypes1);
            clinicalGrid.setFocusable(false);
        }

        super.onFinishInflate();
    }

    /**
     * The three fills are independent; each builds its own list and adapter.
     */
    private void refreshAll() {
        fillClinicalGrid();
        fillBiologyGrid();
        fillChemistryGrid();
    }

    private void fillBiologyGrid() {
        if (biologyGrid != null) {
            ArrayList<DrugModel> items = new ArrayList<>(6);
            if (phoneDrugModel != null) {
                // phonedrug is read without a null check, so any model passed to setData must
                // carry it.
                ArrayList<PhoneDrugModel.Phonedrug.Biology> biologies = phoneDrugModel.phonedrug.biology;
                // A model whose list is null or empty yields an empty grid, not placeholders; a
                // list of three entries yields three cells, one per detail.
                if (biologies != null && biologies.size() > 0) {
                    for (int i = 0; i < biologies.size(); i++)
                        items.add(biologies.get(i).detail);
                }
            } else {
                // No model at all gives six blank DrugModel cells, matching the list capacity.
                fillPlaceholders(items);
            }
            MainGridAdapter adapter = new MainGridAdapter(items);
            biologyGrid.setAdapter(adapter);
        }
    }

    /**
     * Appends exactly six default-constructed DrugModel objects to the given list.
     */
    private void fillPlaceholders(ArrayList<DrugModel> items) {
        for (int i = 0; i < 6; i++) {
            items.add(new DrugModel());
        }
    }

    private void fillChemistryGrid() {
        if (chemistryGrid != null) {
            ArrayList<DrugModel> items = new ArrayList<>(6);
            if (phoneDrugModel != null) {
                ArrayList<PhoneDrugModel.Phonedrug.Chemistry> chemistries = phoneDrugModel.phonedrug.chemistry;
                // The biology grid's rule applies here too: a null or empty list gives no cells,
                // and otherwise there is one cell per entry's detail.
                if (chemistries != null && chemistries.size() > 0) {
                    for (int i = 0; i < chemistries.size(); i++)
                        items.add(chemistries.get(i).detail);
                }
            } else {
                fillPlaceholders(items);
            }
            MainGridAdapter adapter = new MainGridAdapter(items);
            chemistryGrid.setAdapter(adapter);
        }
    }

    private void fillClinicalGrid() {
        if (clinicalGrid != null) {
            ArrayList<DrugModel> items = new ArrayList<>(6);
            if (phoneDrugModel != null) {
                ArrayList<PhoneDrugModel.Phonedrug.Clinical> clinicals = phoneDrugModel.phonedrug.clinical;
                // The same rule applies: two clinical entries give two cells, while no model gives
                // six placeholders.
                if (clinicals != null && clinicals.size() > 0) {
                    for (int i = 0; i < clinicals.size(); i++)
                        items.add(clinicals.get(i).detail);
                }
            } else {
                fillPlaceholders(items);
            }
            MainGridAdapter adapter = new MainGridAdapter(items);
            clinicalGrid.setAdapter(adapter);
        }
    }
}
