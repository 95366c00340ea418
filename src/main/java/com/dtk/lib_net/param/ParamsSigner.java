/*
 * Copies the parameters into a sorted map, adds the timestamp, joins the sorted pairs and stores
 * their MD5 as sign in the returned map; the caller's map is left unchanged.
 */
package com.dtk.lib_net.param;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Adds a timestamp and a sign to request parameters. The sign is the MD5, in lower-case hex, of
 * the parameters sorted by name and joined as "a=1&b=2".
 */
public class ParamsSigner {
    public static Map<String, String> sign(Map<String, String> params, Context context) {
        TreeMap<String, String> signed = new TreeMap<>(params);
        // Seconds since the epoch, added before joining so the sign covers it; a given "timestamp"
        // is replaced. Example: {b=2, a=1} joins as "a=1&b=2&timestamp=<seconds>".
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // Added after joining, so the sign never covers itself; a given "sign" is replaced.
        signed.put("sign", md5(joined.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a byte unsigned in two digits, so the 16 digest bytes give 32 hex
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
