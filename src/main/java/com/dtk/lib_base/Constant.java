package com.dtk.lib_base;

/**
 * Bundle keys shared by the fragments.
 */
public class Constant {
    public static final String Base_data = "base_data";
}
