/*
 * Holds the personal centre's three icon-entry lists, one per grid. The presenter hides a grid's
 * whole section when its list is null or empty.
 */
package com.galronix.shoppingguide.page.index.personal.bean;

import com.galronix.shoppingguide.model.IconEntry;

import java.util.List;

/**
 * The entries of the personal centre's three grids.
 */
public class PersonalToolsBean {
    private List<IconEntry> tk_tools;
    private List<IconEntry> activities;
    private List<IconEntry> tools;

    public List<IconEntry> getTk_tools() {
        return tk_tools;
    }

    public List<IconEntry> getActivities() {
        return activities;
    }

    public List<IconEntry> getTools() {
        return tools;
    }
}
