package com.galronix.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_net.param.ParamsSigner;

import java.util.HashMap;
import java.util.Map;

/**
 * The login state is the token that the login stored in the app's preferences.
 */
public class LoginStateUtil {
    public static final String PREFS = "user_login";
    public static final String KEY_TOKEN = "token";

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    /** The user's token as signed request parameters; empty when logged out. */
    public static Map<String, String> signedUserParams(Context context) {
        return signedUserParams(context, new HashMap<String, String>());
    }

    /** The given parameters with the user's token, signed together. */
    public static Map<String, String> signedUserParams(Context context, Map<String, String> params) {
        params.put(KEY_TOKEN, getToken(context));
        return ParamsSigner.sign(params, context);
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }
}
