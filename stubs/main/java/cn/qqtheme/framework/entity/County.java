// Stand-in for AndroidPicker's county entry (read by Gson from the bundled city list).
package cn.qqtheme.framework.entity;

public class County {
    private String areaId;
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
