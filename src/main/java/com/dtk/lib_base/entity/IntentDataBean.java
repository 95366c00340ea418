package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * What a push or an in-app link asks for: a jump type, its URL and the event route it came by.
 */
public class IntentDataBean implements Serializable {
    private int type;
    private String url;
    private String eventRoute;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
