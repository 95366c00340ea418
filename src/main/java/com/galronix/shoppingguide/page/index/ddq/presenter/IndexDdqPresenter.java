package com.galronix.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {
    /** Loads the day's rounds into the indicator and one list page per round. */
    void loadPager();
}
