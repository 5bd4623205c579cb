/*
 * Holds the one Application object in a static field when Android creates it, and builds and loads
 * the app's settings. Other classes reach the context and settings through the static getters,
 * which need onCreate to have run first.
 */
package com.application.utils;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: the shared context and the app's settings.
 */
public class ApplicationLoader extends Application {
    private static ApplicationLoader instance;
    private AppPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = new AppPreferences(this);
        preferences.loadSettings();
    }

    public static ApplicationLoader getInstance() {
        return instance;
    }

    public static ApplicationLoader h() {
        return instance;
    }

    public static Context getAppContext() {
        // Throws if called before onCreate has stored the instance.
        return instance.getApplicationContext();
    }

    public AppPreferences getPreferences() {
        return preferences;
    }
}
