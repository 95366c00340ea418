package com.galronix.shoppingguide.model;

/**
 * A goods of a goods list, as the server sends it. Prices are strings.
 */
public class NormalGoodsBean {
    private String id;
    private String title;
    private String image;
    private String price;
    private String original_price;
    /** No longer on sale. */
    private boolean invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
