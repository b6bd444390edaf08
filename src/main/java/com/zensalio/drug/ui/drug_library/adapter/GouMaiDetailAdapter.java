/*
 * Fills the purchase list with one row per entry of the users list, showing the compound's
 * picture, CAS number, formula, weight and a grid of SKU prices. Which rows show their spectra is
 * kept in openedPositions and changes only through toggleItems. Clicks on a row's head go to the
 * outside listener with the row's position and opened flag as tags; the product link asks the
 * server for the page address through an Rx chain.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.GouMaiModle;
import com.zensalio.api.model.GouYangPinModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.drug_library.PutuPicLoopFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The purchase screen's rows: one per offered compound. A row shows the compound and its SKU
 * prices; its head (R.id.rela_detail_shrink) opens and closes the batch spectra, and the product
 * link opens the supplier's page.
 */
public class GouMaiDetailAdapter extends BaseAdapter {

    /**
     * Also used to start the spectrum fragment, so it has to be an AppCompatActivity when a
     * spectrum name is tapped.
     */
    final Context context;
    private final int layoutId;
    private final List<GouMaiModle.User> users;
    private final DrugModel drugModel;
    /**
     * Positions of rows whose spectra are shown; kept by position, so if the list changes the
     * opened state stays with the position, not the entry.
     */
    private final Set<Integer> openedPositions = new HashSet<>();
    private View.OnClickListener onClickListener;

    public GouMaiDetailAdapter(Context context, int layoutId, List<GouMaiModle.User> users, DrugModel drugModel) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list is taken as empty, so getCount gives 0 instead of failing.
        this.users = users == null ? new ArrayList<GouMaiModle.User>() : users;
        this.drugModel = drugModel;
    }

    /** Gets the clicks on each row's head; the head carries its position (R.id.p) and state (R.id.c). */
    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    /** A position opens that row; a negated position closes it. The first row, whose negation is itself, switches. */
    public void toggleItems(int position) {
        // Examples: toggleItems(3) opens row 3, toggleItems(-3) closes it, toggleItems(0) closes
        // row 0 when open and opens it otherwise. Nothing is redrawn here; the list changes only
        // once notifyDataSetChanged is called.
        if (position < 0 || (position == 0 && openedPositions.contains(0))) {
            openedPositions.remove(-position);
        } else {
            openedPositions.add(position);
        }
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public GouMaiModle.User getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutId, parent, false);
        GouMaiModle.User user = getItem(position);
        GouMaiModle.User.Chemistry chemistry = user.chemistry;
        boolean opened = openedPositions.contains(position);

        View head = ButterKnife.findById(view, R.id.rela_detail_shrink);
        // Rewritten on each bind so a recycled head reports this row's position and state, not
        // those of the row it was made for.
        head.setTag(R.id.c, opened);
        head.setTag(R.id.p, position);
        head.setOnClickListener(onClickListener);
        TextView title = ButterKnife.findById(view, R.id.goumai_item_title);
        // The title comes from the drug given to the adapter when there is one, else from the
        // compound's CAS explanation.
        title.setText(drugModel != null ? drugModel.title : chemistry.casExplain);

        ImageView structure = ButterKnife.findById(view, R.id.goumai_item_structure);
        Glide.with(context).load(chemistry.structure)
                .placeholder(R.drawable.news_list_holder).error(R.drawable.news_list_holder).into(structure);
        TextView info = ButterKnife.findById(view, R.id.goumai_item_info);
        info.setText(chemistry.casNo + "\n" + chemistry.molecularFormula + "\n" + chemistry.molecularWeight);

        GridView prices = ButterKnife.findById(view, R.id.goumai_item_prices);
        prices.setAdapter(new SkuPriceAdapter(this, chemistry.skuInfo));

        RecyclerView spectra = ButterKnife.findById(view, R.id.goumai_item_putu);
        // Set both ways so a recycled row that was opened does not leave its spectra showing on a
        // closed one.
        spectra.setVisibility(opened ? View.VISIBLE : View.GONE);
        if (opened) {
            // The horizontal layout manager and spectra adapter are set up only for opened rows;
            // closed rows keep what they had, hidden.
            spectra.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            spectra.setAdapter(new MyRecyclerAdapter(spectraOf(chemistry)));
        }

        View link = ButterKnife.findById(view, R.id.goumai_item_link);
        link.setOnClickListener(UserClickListener.of(this, user));
        return view;
    }

    private static List<GouMaiModle.User.Chemistry.BatchInfo.Putu> spectraOf(GouMaiModle.User.Chemistry chemistry) {
        // Flattens every batch's spectra into one list in batch order, skipping a null batch list
        // or null spectra; two batches with 2 and 1 spectra give 3 names.
        List<GouMaiModle.User.Chemistry.BatchInfo.Putu> spectra = new ArrayList<>();
        if (chemistry.batchInfo != null) {
            for (GouMaiModle.User.Chemistry.BatchInfo batch : chemistry.batchInfo) {
                if (batch.putu != null) {
                    spectra.addAll(batch.putu);
                }
            }
        }
        return spectra;
    }

    /** Asks for the product page address and opens it for this compound. */
    void openProductLink(GouMaiModle.User user, View view) {
        // The request carries only the logged-in user's id; the reply is parsed as GouYangPinModel
        // and passed through GouYangPinMapFunc's filter and the shared schedulers before
        // ProductLinkSubscriber gets it with this adapter and the row's user.
        ZensalioService.INSTANCE.getZensalioApi().phoneToEvaluation(UserManager.getInstance().getUid())
                .compose(ApiTransformers.parseUserJson(GouYangPinModel.class))
                .filter(GouYangPinMapFunc.getInstance())
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new ProductLinkSubscriber(this, user));
    }

    /** Only an answer that holds an address goes on. */
    static boolean hasLink(GouYangPinModel model) {
        // Only the first user entry is looked at; a null model, a null or empty user list, or a
        // null phoneEvaluation there stops it.
        return model != null && model.user != null && !model.user.isEmpty()
                && model.user.get(0).phoneEvaluation != null;
    }

    /** The names of one compound's spectra; a tap shows that spectrum's pictures. */
    class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {

        private final List<GouMaiModle.User.Chemistry.BatchInfo.Putu> spectra;

        MyRecyclerAdapter(List<GouMaiModle.User.Chemistry.BatchInfo.Putu> spectra) {
            this.spectra = spectra;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goumai_putu, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final GouMaiModle.User.Chemistry.BatchInfo.Putu putu = spectra.get(position);
            holder.tv.setText(putu.disName);
            // A tap lays PutuPicLoopFragment over the whole activity content and puts it on the
            // back stack, so Back takes it off and the list stays underneath.
            holder.tv.setOnClickListener(v -> {
                Bundle args = new Bundle();
                // A spectrum without paths still passes an empty list, so the picture fragment
                // never gets null under "path".
                args.putStringArrayList("path", putu.path == null ? new ArrayList<String>() : putu.path);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, PutuPicLoopFragment.newInstance(args))
                        .addToBackStack(null).commit();
            });
        }

        @Override
        public int getItemCount() {
            return spectra.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.putu_name) TextView tv;

            MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
