/*
 * Activity screen that shows the current user's products as selectable tags in a flow layout, with
 * the first tag preselected. On creation it reads the user from UserManager and subscribes to
 * user-change events when the product list is non-empty. It then builds the tag views. Each
 * user-change notification rereads the user and rebuilds the tags through the same init path, and
 * the subscription is dropped in onDestroy.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import com.zensalio.drug.R;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.PayType;
import com.zensalio.api.model.Product;
import com.zensalio.api.model.UserModel;
import com.base.BaseActivity;
import com.zensalio.drug.widget.FlowLayout.FlowAdapter;
import com.zensalio.drug.widget.FlowLayout.TagFlowLayout;

import java.util.List;

import com.androidquery.AQuery;

public class AAMainFragment extends BaseActivity implements CompoundButton.OnCheckedChangeListener, EventManager.EventListener {
    private UserModel userModel;
    private List<Product> products;
    public static final int PAY = 0;
    private TagFlowLayout recyclerLayout;

    TagFlowLayout flowLayout;
    private PayType[] payTypes = PayType.getPayTyps();
    /**
     * Defaults to the first pay type. Field initializers run in declaration order, so payTypes is
     * already filled when this line runs.
     */
    private PayType selectedPayType = payTypes[0];
    private Object cachedObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa_main_frament);
        userModel = UserManager.getInstance().getUser();
        // Must be read before init, because setupProductFlow binds this list. It can be null, and
        // the check below treats null the same as an empty list.
        products = userModel.user.product;
        if (products != null && products.size() > 0) {
           EventManager.getInstance().register("EVENT_USER_CHANGE", this);
        }
        init();
    }

    public void init(){
        AQuery viewFinder = new AQuery(this);
        flowLayout = (TagFlowLayout) viewFinder.id(R.id.id_flowlayout).getView();
         recyclerLayout = (TagFlowLayout) viewFinder.id(R.id.recycler).getView();

        setupProductFlow();
    }


    private void setupProductFlow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        FlowAdapter<Product> adapter = new ProductFlowAdapter(this, products, inflater);
        flowLayout.setAdapter(adapter);
        // PAY is 0, so the first product starts selected.
        adapter.setSelectedPositions(PAY);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister("EVENT_USER_CHANGE", this);
    }

    @Override
    public void notify(String event, Object sender, Object data) {
        userModel = UserManager.getInstance().getUser();
        products = userModel.user.product;
        init();
    }
}
