package com.dtk.lib_base;

/**
 * Intent extra keys shared by the screens.
 */
public class IntentKeys {
    public static final String EXTRA_DATA = "extra_data";
}
