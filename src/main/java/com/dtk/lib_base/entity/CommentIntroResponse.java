package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The comments summary of a goods: how many, one hot comment and its author, the keywords.
 */
public class CommentIntroResponse {
    private int totalCount;
    private String name;
    private String hotComment;
    private List<KeyWord> keywords;

    public int getTotalCount() {
        return totalCount;
    }

    public String getName() {
        return name;
    }

    public String getHotComment() {
        return hotComment;
    }

    public List<KeyWord> getKeywords() {
        return keywords;
    }
}
