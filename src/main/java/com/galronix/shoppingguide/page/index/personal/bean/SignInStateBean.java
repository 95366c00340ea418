package com.galronix.shoppingguide.page.index.personal.bean;

/**
 * Whether the user has signed in today, and for how many days in a row.
 */
public class SignInStateBean {
    private boolean signed;
    private int days;

    public boolean isSigned() {
        return signed;
    }

    public int getDays() {
        return days;
    }
}
