package com.galronix.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A hot search word; the one with assign 1 is the search box's suggestion.
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
