package com.galronix.shoppingguide.model;

import java.io.Serializable;

/**
 * What the goods-detail screen is opened with: the goods and where the user came from.
 */
public class IntentGoodsDetailBean implements Serializable {
    private String id;
    private String goodsName;
    private int fromType;

    public void setId(String id) {
        this.id = id;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
