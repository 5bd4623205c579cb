/*
 * Wraps a private preferences file named app_settings. The cached getters return null for text and
 * false for flags until loadSettings has run, so call loadSettings after construction. Each setter
 * updates its field and queues a background write with apply. Module names are not cached; they
 * are read from the file on every call.
 */
package com.application.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences. loadSettings reads them into the fields that the
 * getters return; the setters write both.
 */
public class AppPreferences {
    private final SharedPreferences preferences;
    private String employeeId, toolbarColor, serverAddress;
    private boolean quizAttempted, listAnimationEnabled, statsHidingEnabled;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Missing keys fall back to empty text or false. Calling it again rereads the preferences,
     * picking up writes made through another instance.
     */
    public void loadSettings() {
        employeeId = preferences.getString("employee_id", "");
        toolbarColor = preferences.getString("toolbar_color", "");
        serverAddress = preferences.getString("server_address", "");
        quizAttempted = preferences.getBoolean("quiz_attempted", false);
        listAnimationEnabled = preferences.getBoolean("list_animation", false);
        statsHidingEnabled = preferences.getBoolean("stats_hiding", false);
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String value) {
        employeeId = value;
        // apply commits to memory at once and to disk in the background, and it reports no
        // failure.
        preferences.edit().putString("employee_id", value).apply();
    }

    public boolean isQuizAttempted() {
        return quizAttempted;
    }

    public void setQuizAttempted(boolean value) {
        quizAttempted = value;
        preferences.edit().putBoolean("quiz_attempted", value).apply();
    }

    public String getModuleName(String moduleId) {
        // The key is the prefix plus the id, for example module_name_7 for id "7". An unset module
        // gives empty text.
        return preferences.getString("module_name_" + moduleId, "");
    }

    public void setModuleName(String moduleId, String name) {
        preferences.edit().putString("module_name_" + moduleId, name).apply();
    }

    public boolean isListAnimationEnabled() {
        return listAnimationEnabled;
    }

    public void setListAnimationEnabled(boolean value) {
        listAnimationEnabled = value;
        preferences.edit().putBoolean("list_animation", value).apply();
    }

    public boolean isStatsHidingEnabled() {
        return statsHidingEnabled;
    }

    public void setStatsHidingEnabled(boolean value) {
        statsHidingEnabled = value;
        preferences.edit().putBoolean("stats_hiding", value).apply();
    }

    public String getToolbarColor() {
        return toolbarColor;
    }

    public void setToolbarColor(String value) {
        toolbarColor = value;
        preferences.edit().putString("toolbar_color", value).apply();
    }

    /**
     * The origin (scheme, host and port) that replaces https://app.example in the app's requests;
     * empty keeps the code's origin.
     */
    public String getServerAddress() {
        return serverAddress;
    }

    /**
     * The value is cached at once, so getServerAddress returns it even before the disk write
     * finishes.
     */
    public void setServerAddress(String value) {
        serverAddress = value;
        preferences.edit().putString("server_address", value).apply();
    }
}
