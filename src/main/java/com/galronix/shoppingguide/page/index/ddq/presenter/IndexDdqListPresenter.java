package com.galronix.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {
    /** Shows the float counter at this last visible position. */
    void setPosition(int position);

    void initList();

    /** 70004 is the first load, shown with the loading layout; 70001 is a pull to refresh. */
    void loadData(int type);
}
