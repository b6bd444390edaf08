/*
 * Row model for the invite-friends list, plus factories that build the row sequence from the
 * server's InviteFriendsJsonModel. A first page yields a divider followed by one TYPE_FRIEND row
 * per node; later pages yield friend rows only. createEmpty and createNoFriends build the
 * single-row cases. The type field is what InviteFriendsDataProvider switches on to choose a row
 * holder.
 */
package com.zensalio.drug.ui.main.personal.adapter;

import android.text.TextUtils;

import com.zensalio.api.model.InviteFriendsJsonModel;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsModel {

    public static final int TYPE_GRID_HEADER = 0;//gridview header
    public static final int TYPE_DIVIDER = 1; //分开header与list
    public static final int TYPE_FRIEND = 2;
    public static final int TYPE_NO_FRIENDS = 3;

    public int type; //类型

    /**
     * Stays "0" unless a first-page divider copies a non-empty reparam into it.
     */
    public String seeds = "0"; //积分

    public String recommendNo; //电话号码

    public String status; //是否注册

    /**
     * Returns a mutable list holding just the grid header row, so more rows can be appended to it.
     */
    public static List<InviteFriendsModel> createEmpty() {
        List<InviteFriendsModel> list = new ArrayList<>();
        InviteFriendsModel model = new InviteFriendsModel();
        model.type = TYPE_GRID_HEADER;
        list.add(model);
        return list;
    }

    /**
     * Example: a first page with two nodes and a reparam of "150" gives three rows: a divider with
     * seeds "150", then two friend rows. With firstPage false, the same input gives only the two
     * friend rows. The model and its nodes list must be non-null.
     */
    public static List<InviteFriendsModel> createList(InviteFriendsJsonModel inviteFriendsJsonModel, boolean firstPage) {
        List<InviteFriendsModel> list = new ArrayList<>();
        if (firstPage) {
            InviteFriendsModel divider = new InviteFriendsModel();
            divider.type = TYPE_DIVIDER;
            // A null or empty reparam leaves the divider's seeds at "0".
            if (!TextUtils.isEmpty(inviteFriendsJsonModel.reparam)){
                divider.seeds = inviteFriendsJsonModel.reparam;
            }
            list.add(divider);
        }
        List<InviteFriendsJsonModel.Nodes> nodes = inviteFriendsJsonModel.nodes;
        // Nodes are copied in order, so row order follows the server order. Only recommendNo and
        // status are taken from each node.
        for (int i = 0; i < nodes.size(); i++) {
            InviteFriendsModel model = new InviteFriendsModel();
            model.type = TYPE_FRIEND;
            model.recommendNo = nodes.get(i).recommendNo;
            model.status = nodes.get(i).status;
            list.add(model);
        }
        return list;
    }

    /**
     * Returns one TYPE_NO_FRIENDS row whose recommendNo and status stay null. That row's holder
     * never reads those fields.
     */
    public static InviteFriendsModel createNoFriends() {
        InviteFriendsModel inviteFriendsModel = new InviteFriendsModel();
        inviteFriendsModel.type = TYPE_NO_FRIENDS;
        return inviteFriendsModel;
    }
}
