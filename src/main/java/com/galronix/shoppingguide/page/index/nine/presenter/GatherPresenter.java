package com.galronix.shoppingguide.page.index.nine.presenter;

public interface GatherPresenter {
    void init();

    /** 70002 is the first load, shown with the loading layout; 70001 is a pull to refresh. */
    void loadData(int type);
}
