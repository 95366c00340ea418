package com.galronix.shoppingguide.model;

import java.io.Serializable;

/**
 * A flash-sale round of the day: its time, its state, and whether it is the current one.
 */
public class RushBuyRoundBean implements Serializable {
    private String round_show;
    private String status;
    private boolean current;

    public String getRound_show() {
        return round_show;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCurrent() {
        return current;
    }
}
