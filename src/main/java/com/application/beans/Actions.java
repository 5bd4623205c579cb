/*
 * Supplies fixed action texts through one shared instance. The class holds no state, and each
 * getter returns the same literal on every call.
 */
package com.application.beans;

/**
 * The action names sent to the server.
 */
public class Actions {
    private static final Actions INSTANCE = new Actions();

    public static Actions getInstance() {
        return INSTANCE;
    }

    public String getRead() {
        return "Read";
    }

    public String getView() {
        return "View";
    }

    public String getLike() {
        return "Like";
    }

    public String getQuizStarted() {
        return "QuizStarted";
    }
}
