// Stand-in for AndroidPicker's address picker: list dialogs for province, city and (unless hidden) county.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean hideCounty;
    private String selectedProvince;
    private String selectedCity;
    private String selectedCounty;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * Asks through up to three single-choice list dialogs, each opened by a tap in the one before.
     * The library instead shows one popup with a wheel per level and a confirm button.
     */
    public void show() {
        choose(names(provinces), selectedProvince, which -> {
            Province province = provinces.get(which);
            List<City> cities = province.getCities();
            if (cities.isEmpty()) {
                return;
            }
            choose(names(cities), selectedCity, cityIndex -> {
                City city = cities.get(cityIndex);
                List<County> counties = city.getCounties();
                if (hideCounty || counties.isEmpty()) {
                    picked(province, city, null);
                    return;
                }
                choose(names(counties), selectedCounty,
                        countyIndex -> picked(province, city, counties.get(countyIndex)));
            });
        });
    }

    private void picked(Province province, City city, County county) {
        if (listener != null) {
            listener.onAddressPicked(province, city, county);
        }
    }

    private interface OnChosen {
        void chosen(int which);
    }

    private void choose(String[] labels, String selected, OnChosen onChosen) {
        int checked = -1;
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] != null && labels[i].equals(selected)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    dialog.dismiss();
                    onChosen.chosen(which);
                })
                .show();
    }

    private static String[] names(List<?> areas) {
        String[] labels = new String[areas.size()];
        for (int i = 0; i < labels.length; i++) {
            Object area = areas.get(i);
            if (area instanceof Province) {
                labels[i] = ((Province) area).getAreaName();
            } else if (area instanceof City) {
                labels[i] = ((City) area).getAreaName();
            } else {
                labels[i] = ((County) area).getAreaName();
            }
        }
        return labels;
    }
}
