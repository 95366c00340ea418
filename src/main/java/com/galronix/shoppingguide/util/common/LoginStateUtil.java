package com.galronix.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * The login state is the token that the login stored in the app's preferences.
 */
public class LoginStateUtil {
    public static final String PREFS = "user_login";
    public static final String KEY_TOKEN = "token";

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }
}
