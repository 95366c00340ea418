package com.galronix.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * The category list ("list/cates"): level-1 categories with their level-2 children.
 */
public class ResponseCategoryProNew {
    private int status;
    private List<CategoryLevel1> data;

    public int getStatus() {
        return status;
    }

    public List<CategoryLevel1> getData() {
        return data;
    }
}
