package com.galronix.shoppingguide.page.detail.bean;

/**
 * One picture of the poster strip and whether it is on the poster.
 */
public class GoodsSelectedBean {
    private String picUrl;
    private boolean selected;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
