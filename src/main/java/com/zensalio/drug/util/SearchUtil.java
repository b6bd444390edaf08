/*
 * Builds search arguments and opens the drug search result list with them. Callers fill a
 * SearchArgs, usually through Builder, or pass a "type:name" string to openSearch. startSearch
 * then copies the arguments into a SearchBean and its PostParamsSearchRequestModel, records an
 * analytics event and starts PtrMyFilterListActivity with the bean.
 */
package com.zensalio.drug.util;

import android.content.Context;
import android.text.TextUtils;

import com.zensalio.api.model.PostParamsSearchRequestModel;
import com.zensalio.api.model.SearchBean;
import com.zensalio.drug.ui.drug_library.PtrMyFilterListActivity;
import com.zensalio.util.Analytics;
import com.zensalio.drug.ui.drug_library.YDDrugSearchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索统一跳转工具类
 */
public class SearchUtil {

    /**
     * Plain holder of one search request; only simlarType and simlarKeywords have setters, so an
     * instance from the no-argument constructor keeps null context, zero ints, null strings and
     * false flags for everything else.
     */
    public static class SearchArgs {
        private Context context;
        private int itemType;
        private String name;
        private int order;
        private int type;
        private int simlarType;
        private String simlarKeywords;

        public int getSimlarType() {
            return simlarType;
        }

        public void setSimlarType(int simlarType) {
            this.simlarType = simlarType;
        }

        public String getSimlarKeywords() {
            return simlarKeywords;
        }

        public void setSimlarKeywords(String simlarKeywords) {
            this.simlarKeywords = simlarKeywords;
        }

        private String newDrugs;
        private String indication;
        private boolean showClose;  //是否显示关闭按钮
        private boolean backToClose;  //点击返回键是否返回到直接到唯一关闭按钮的activity
        private boolean newTask;  //是否启动新的回退栈来存放Activity

        public SearchArgs() {
        }

        /**
         * Builder.build passes every field in exactly this parameter order.
         */
        public SearchArgs(Context context, int itemType, String name, int order, int type, String newDrugs, String indication, boolean showClose, boolean backToClose, boolean newTask, int simlarType, String simlarKeywords) {
            this.context = context;
            this.itemType = itemType;
            this.name = name;
            this.order = order;
            this.type = type;
            this.newDrugs = newDrugs;
            this.indication = indication;
            this.showClose = showClose;
            this.backToClose = backToClose;
            this.newTask = newTask;
            this.simlarType = simlarType;
            this.simlarKeywords = simlarKeywords;
        }

        public boolean isBackToClose() {
            return backToClose;
        }

        public String getIndication() {
            return indication;
        }

        public int getItemType() {
            return itemType;
        }

        public Context getContext() {
            return context;
        }

        public String getName() {
            return name;
        }

        public String getNewDrugs() {
            return newDrugs;
        }

        public int getOrder() {
            return order;
        }

        public boolean isShowClose() {
            return showClose;
        }

        public int getType() {
            return type;
        }

        public boolean isNewTask() {
            return newTask;
        }
    }

    /**
     * Collects SearchArgs fields one setter at a time; each setter returns this for chaining, and
     * any field left unset reaches build as 0, null or false. Only the context is fixed at
     * construction.
     */
    public static class Builder {
        private final Context context;
        private int itemType;
        private String name;
        private int order;
        private int type;
        private int simlarType;
        private String simlarKeywords;

        public Builder simlarType(int simlarType) {
            this.simlarType = simlarType;
            return this;
        }

        public Builder simlarKeywords(String simlarKeywords) {
            this.simlarKeywords = simlarKeywords;
            return this;
        }

        private String newDrugs;
        private String indication;
        private boolean showClose;
        private boolean backToClose;
        private boolean newTask;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder itemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder order(int order) {
            this.order = order;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder newDrugs(String newDrugs) {
            this.newDrugs = newDrugs;
            return this;
        }

        public Builder indication(String indication) {
            this.indication = indication;
            return this;
        }

        public Builder showClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder backToClose(boolean backToClose) {
            this.backToClose = backToClose;
            return this;
        }

        public Builder newTask(boolean newTask) {
            this.newTask = newTask;
            return this;
        }

        /**
         * Makes a new SearchArgs from the current values, so the builder can be changed and built
         * again without affecting earlier results.
         */
        public SearchArgs build() {
            return new SearchArgs(context, itemType, name, order, type, newDrugs, indication, showClose, backToClose, newTask, simlarType, simlarKeywords);
        }
    }

    public static void startSearch(SearchArgs params) {
        final SearchBean param = new SearchBean();
        PostParamsSearchRequestModel model = new PostParamsSearchRequestModel();
        // item_type and the three back-stack flags go on the bean itself, while the search terms
        // go on the request model it carries.
        param.item_type = params.getItemType();
        param.postParamsSearchRequestModel = model;
        model.name = params.getName();
        model.order = params.getOrder();
        model.type = params.getType();
        // The similar-search values are read as fields directly and are not part of the analytics
        // event below.
        model.simlarType = params.simlarType;
        model.simlarKeywords = params.simlarKeywords;
        model.newDrugs = params.getNewDrugs();
        model.indicationOne = params.getIndication();
        param.backToclose = params.isBackToClose();
        param.newTask = params.isNewTask();
        param.showClose = params.isShowClose();
        //统计事件
        Map<String, String> countTds = new HashMap<>();
        // Order and type become strings by concatenation, so an unset value is recorded as "0"; a
        // null name is stored as null in the map.
        countTds.put("searchArg1", model.name);
        countTds.put("searchArg2", model.order + "");
        countTds.put("searchArg3", model.type + "");
        // The event is named after YDDrugSearchActivity's simple class name and is sent before the
        // list activity starts, so it is logged even if that launch throws.
        Analytics.EventTracker.onEvent(YDDrugSearchActivity.class.getSimpleName(),countTds);
        PtrMyFilterListActivity.start(params.getContext(), param);
    }

    /**
     * Shortcut for openSearch that keeps the current back stack: newTask and backToClose are both
     * false.
     */
    public static void openSearchFromText(Context context, String text) {
        openSearch(context, text, false, false);
    }

    /**
     * @param text         “**:name”形式
     * @param newTask      是否重新启动一个回退栈来放置tab之外的Activity
     * @param backToClose  点击返回键是否返回到直接到唯一关闭按钮的activity
     */
    public static void openSearch(Context context, String text, boolean newTask, boolean backToClose) {
        // text must not be null; input without a colon does nothing.
        if (text.contains(":")) {
            // split drops trailing empty parts, so "3:" yields one part and does nothing, while
            // "3:abc:x" yields three and the third is ignored.
            String[] split = text.split(":");
            if (split.length >= 2) {
                // An empty or "null" prefix gives type -1, so ":abc" searches abc with type -1;
                // any other non-numeric prefix makes parseInt throw NumberFormatException.
                int type = TextUtils.isEmpty(split[0]) || split[0].equals("null") ? -1 : Integer.parseInt(split[0]);
                // The search always uses itemType 1 and leaves order at 0; an empty or "null" name
                // skips the search.
                if (!TextUtils.isEmpty(split[1]) && !split[1].equals("null"))
                    SearchUtil.startSearch(new Builder(context).itemType(1).name(split[1]).type(type).newTask(newTask).backToClose(backToClose).build());
            }
        }
    }
}
