package com.galronix.shoppingguide.page.index.home.bean;

/**
 * A page of the home tab: the pick list ("pick") or a web column ("web") at url.
 */
public class HomeTabBean {
    private String id;
    private String title;
    private String type;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPick() {
        return "pick".equals(type);
    }

    public String getUrl() {
        return url;
    }
}
