package com.galronix.shoppingguide.model;

/**
 * A named entry with an icon: a tool of the personal centre, a level-2 category.
 */
public class IconEntry {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
