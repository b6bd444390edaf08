package com.bean;

/**
 * A way to pay shown in the bean exchange's list: its icon when picked, its icon otherwise, and
 * its name.
 */
public class Payment {

    private final int icon;
    private final int iconDefault;
    private final String title;

    public Payment(int icon, int iconDefault, String title) {
        this.icon = icon;
        this.iconDefault = iconDefault;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconDefault() {
        return iconDefault;
    }

    public String getTitle() {
        return title;
    }
}
