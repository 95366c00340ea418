package com.galronix.shoppingguide.app;

import android.app.Application;

/**
 * Keeps the application context for helpers that are called without one.
 */
public class GuideApplication extends Application {
    private static GuideApplication instance;

    public static GuideApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
