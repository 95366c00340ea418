package com.galronix.shoppingguide.model;

/**
 * A goods of a goods list, as the server sends it. Prices are strings.
 */
public class NormalGoodsBean {
    private String id;
    private String title;
    private String image;
    private String price;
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

    public boolean isInvalid() {
        return invalid;
    }
}
