package com.galronix.shoppingguide.page.index.personal.presenter;

public interface PersonalCenterPresenter {
    /** Sets up the views and loads the grids' entries. */
    void init();

    void refreshUserInfo();

    void refreshSignIn();
}
