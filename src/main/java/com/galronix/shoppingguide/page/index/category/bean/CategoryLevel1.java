package com.galronix.shoppingguide.page.index.category.bean;

import com.galronix.shoppingguide.model.IconEntry;

import java.io.Serializable;
import java.util.List;

/**
 * A level-1 category, with an optional image, and its level-2 categories.
 */
public class CategoryLevel1 implements Serializable {
    private String name;
    private String image;
    private List<IconEntry> children;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<IconEntry> getChildren() {
        return children;
    }
}
