package com.galronix.shoppingguide.page.index.personal.bean;

/**
 * The logged-in user's name, avatar and points; estimates are money amounts as strings.
 */
public class UserInfoBean {
    private String name;
    private String avatar;
    private int points;
    private String estimate_this_month;
    private String estimate_last_month;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getPoints() {
        return points;
    }

    public String getEstimate_this_month() {
        return estimate_this_month;
    }

    public String getEstimate_last_month() {
        return estimate_last_month;
    }
}
