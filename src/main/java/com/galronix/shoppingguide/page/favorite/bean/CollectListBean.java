package com.galronix.shoppingguide.page.favorite.bean;

import com.galronix.shoppingguide.model.NormalGoodsBean;

import java.util.List;

/**
 * The user's favourites, with how many there are and how many are no longer on sale.
 */
public class CollectListBean {
    private int all_count;
    private int invalid_count;
    private List<NormalGoodsBean> list;

    public int getAll_count() {
        return all_count;
    }

    public int getInvalid_count() {
        return invalid_count;
    }

    public List<NormalGoodsBean> getList() {
        return list;
    }
}
