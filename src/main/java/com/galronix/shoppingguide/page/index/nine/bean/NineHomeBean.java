/*
 * Holds the 9.9 tab's reply. Navigation entries carry the tag, title and icon their cells use.
 * Tabs carry an id that picks a goods page and a title that labels it. Fields are only read
 * through getters.
 */
package com.galronix.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * The 9.9 tab: its navigation entries (each opening a tag's gather list) and its tabs.
 */
public class NineHomeBean {
    private List<Navigation> navigation;
    private List<Tab> tabs;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public static class Navigation {
        private String tag;
        private String title;
        private String icon;

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * A tab's id is also what a jump URL names in its id parameter.
     */
    public static class Tab {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
