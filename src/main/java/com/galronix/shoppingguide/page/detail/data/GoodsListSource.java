package com.galronix.shoppingguide.page.detail.data;

import com.galronix.shoppingguide.model.NormalGoodsBean;

import java.util.List;

/**
 * A list of goods shown in a goods-detail module.
 */
public class GoodsListSource {
    private List<NormalGoodsBean> goodsList;

    public List<NormalGoodsBean> getGoodsList() {
        return goodsList;
    }
}
