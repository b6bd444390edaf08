/*
 * Paged record of bean exchanges with per-month summaries. getBeanModels flattens it into display
 * rows: one title row per month summary, followed by the content rows whose month matches. Along
 * the way it formats months, dates and prices for the current locale. The helpers rewrite the Sum
 * and BeanRecords objects in place, so a model should be turned into rows only once.
 */
package com.zensalio.api.model;

import com.android.common.util.LocaleUtil;
import com.android.common.util.UiThreadUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ExchangeBeanRecordModel extends BaseModel implements Serializable {

    public List<Nodes> nodes;
    public List<Sum> sum;
    public Pager pager;
    public int total;

    /**
     * Needs a non-null pager, and non-null nodes whenever sum is non-empty. Each month scans every
     * node, so a record lands under each month whose raw value equals its own. The raw month is
     * saved in mMonth for that match before month is reformatted for display. In a Chinese locale
     * a second call would copy the display month into mMonth and match nothing.
     */
    public static List<BeanRecodeMode> getBeanModels(ExchangeBeanRecordModel mBeanRecordModel) {
        List<BeanRecodeMode> models = new ArrayList<>();

        final int beanModelType_Title = 0;
        final int beanModelType_Content = 1;

        int currentPage = mBeanRecordModel.pager.current;

        if (mBeanRecordModel.sum != null && !mBeanRecordModel.sum.isEmpty()) {
            for (int i = 0; i < mBeanRecordModel.sum.size(); i++) {
                Sum mSum = mBeanRecordModel.sum.get(i);
                BeanRecodeMode model = new BeanRecodeMode();
                model.type = beanModelType_Title;
                model.mSum = mSum;
                model.mSum.mMonth = getMonthType(mSum.month);
                model.mSum.month = getMonthDate(model.mSum.month);
                model.mSum.sum = getPrice(model.mSum.sum);
                models.add(model);

                for (Nodes node : mBeanRecordModel.nodes) {
                    if (node.beanRecords.month.equals(model.mSum.mMonth)) {
                        BeanRecodeMode mode = new BeanRecodeMode();
                        mode.type = beanModelType_Content;
                        mode.mBeanRecords = node.beanRecords;
                        mode.mBeanRecords.beanDate = getBeanDate(mode.mBeanRecords.beanDate);
                        mode.mBeanRecords.price = getPrice(mode.mBeanRecords.price);
                        models.add(mode);
                    }
                }

                // This only applies to the first month after the first page (current != 0) and when
                // total exceeds num, e.g. "10" and "4". It then removes that month's title row, which
                // is index 0. A non-numeric total or num throws NumberFormatException.
                if (i == 0 && currentPage != 0 && Integer.valueOf(mSum.total) - Integer.valueOf(mSum.num) > 0) {
                    models.remove(0);
                }
            }
        }

        return models;
    }

    /**
     * Returns month unchanged; its result is the matching key, so any change must keep it equal to
     * the records' month values.
     */
    private static String getMonthType(String month) {

        return month;
    }

    /**
     * Outside a Chinese locale, or when there is no "-", month is returned as is. Otherwise
     * "2023-05" gives "2023年5月". Only one leading zero is dropped, so "10" stays "10".
     */
    private static String getMonthDate(String month) {
        String monthDate;
        if (!LocaleUtil.isChineseLocale(UiThreadUtils.getContext()) || !month.contains("-")) {
            return month;
        }
        String[] split = month.split("-");
        String year = split[0];
        String mon = split[1];
        if (mon.startsWith("0")) {
            mon = mon.substring(1);
        }
        monthDate = year + "年" + mon + "月";

        return monthDate;
    }

    /**
     * Runs of spaces or apostrophes become one newline, splitting the date from the time. For
     * example, "2023-05-07 14:30" gives "5月7日\n14:30" in a Chinese locale and "5-7\n14:30"
     * otherwise, dropping the year. Text after a second separator is dropped, and a value with no
     * separator is returned unchanged.
     */
    private static String getBeanDate(String beanDate) {
        String mBeanDate = Pattern.compile("[' ']+").matcher(beanDate).replaceAll("\n");
        if (!mBeanDate.contains("\n")) {
            return mBeanDate;
        }
        String[] split = mBeanDate.split("\n");
        String day = split[0];
        String hour = split[1];
        if (day.contains("-")) {
            String[] d = day.split("-");
            String year = d[0];
            String month = d[1];
            String date = d[2];
            if (month.startsWith("0")) {
                month = month.substring(1);
            }
            if (date.startsWith("0")) {
                date = date.substring(1);
            }
            if (LocaleUtil.isChineseLocale(UiThreadUtils.getContext())) {
                mBeanDate = month + "月" + date + "日" + "\n" + hour;
            } else {
                mBeanDate = month + "-" + date + "\n" + hour;
            }
        }
        return mBeanDate;
    }

    /**
     * Adds a leading ¥ if missing, then truncates at the first dot without rounding, so "12.50"
     * and "¥12.99" both give "¥12". After the prefix the dot can never be at index 0, so i > 0
     * just means a dot exists. price must be non-null.
     */
    private static String getPrice(String price) {
        String mPrice = price;
        if (!mPrice.startsWith("\u00a5")) {
            mPrice = "\u00a5" + mPrice;
        }
        int i = mPrice.indexOf(".");
        if (i > 0) {
            mPrice = mPrice.substring(0, i);
        }
        return mPrice;
    }

    /**
     * One display row: type 0 rows carry mSum and type 1 rows carry mBeanRecords, leaving the
     * other null.
     */
    public static class BeanRecodeMode {
        public Nodes.BeanRecords mBeanRecords;
        public Sum mSum;
        public int type;
    }

    public static class Sum implements Serializable {
        public String month;
        public String total;
        public String num;
        public String sum;
        /**
         * Filled by getBeanModels with the raw month used to match records.
         */
        public String mMonth;
    }

    public static class Pager implements Serializable {
        public int current;
        public int total;
    }

    public static class Nodes implements Serializable {
        public BeanRecords beanRecords;

        public static class BeanRecords implements Serializable {
            public int platformId;
            public String beanDate;
            public String platform;
            public String month;
            public String beanSize;
            public String price;
        }
    }
}
