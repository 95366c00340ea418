package com.galronix.shoppingguide.page.detail.bean;

/**
 * A picture of the goods' description, with its size in pixels.
 */
public class DetailPicBean {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
