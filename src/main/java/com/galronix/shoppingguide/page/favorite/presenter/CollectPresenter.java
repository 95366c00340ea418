package com.galronix.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {
    void init();

    /**
     * 70002 is the first load, shown with the loading layout; 70001 reloads the shown list.
     */
    void loadCollectData(int type);
}
