// Stand-in for the MixPanel analytics service: logs the events.
package com.application.beans;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import unnamed.Logger;

public class MixPanel {
    private static final String TAG = MixPanel.class.getSimpleName();
    private static final MixPanel INSTANCE = new MixPanel();

    public static MixPanel getInstance() {
        return INSTANCE;
    }

    public void screenVisitedDetails(String moduleId, Universal universal, int comingFrom) {
        Logger.d(TAG, "Screen visited: module " + moduleId + ", broadcast "
                + (universal != null ? universal.getBroadcastID() : null) + ", coming from " + comingFrom);
    }

    public void actionPerformed(String event, String value1, String value2, String value3, String value4,
                                String value5, String value6, String value7, String value8, String value9,
                                String value10, String value11, String value12, String value13, String value14) {
        String values = Arrays.asList(value1, value2, value3, value4, value5, value6, value7, value8, value9,
                value10, value11, value12, value13, value14).stream().filter(Objects::nonNull)
                .collect(Collectors.joining(", "));
        Logger.d(TAG, "Action: " + event + " [" + values + "]");
    }
}
