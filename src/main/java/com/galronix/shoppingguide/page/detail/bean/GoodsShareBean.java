/*
 * A holder with getters only. price, original_price and quan_price come as strings;
 * NumberUtil.parseDouble reads a missing or unreadable one as 0.
 */
package com.galronix.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods a share poster is made for, as the server describes it. Prices are strings; the end
 * time is in seconds.
 */
public class GoodsShareBean implements Serializable {
    private String id;
    private String goods_id;
    private String title;
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    private int is_tmall;
    /**
     * Seconds, so multiply by 1000 before comparing with System.currentTimeMillis; ParamsSigner's
     * timestamp uses the same unit.
     */
    private long goods_end_time;
    private String origin;
    private List<String> pic_list;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public String getOrigin() {
        return origin;
    }

    public List<String> getPic_list() {
        return pic_list;
    }
}
