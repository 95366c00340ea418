package com.galronix.shoppingguide.page.index.personal.bean;

import java.util.List;

/**
 * The entries of the personal centre's three grids.
 */
public class PersonalToolsBean {
    private List<Entry> tk_tools;
    private List<Entry> activities;
    private List<Entry> tools;

    public List<Entry> getTk_tools() {
        return tk_tools;
    }

    public List<Entry> getActivities() {
        return activities;
    }

    public List<Entry> getTools() {
        return tools;
    }

    public static class Entry {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
