package com.dtk.lib_base.entity;

/**
 * A keyword of the goods' comments, as a tag.
 */
public class KeyWord {
    private String word;

    public String getWord() {
        return word;
    }
}
