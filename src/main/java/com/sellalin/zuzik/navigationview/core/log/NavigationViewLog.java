/*
 * Writes an indented text dump of a navigation view tree to Android's info log, tagged with the
 * caller's simple class name. logTree turns the requested LogValue options into three flags.
 * createTreeRepresentation then recurses depth-first through getViews, appending each node's
 * selected fields.
 */
package com.sellalin.zuzik.navigationview.core.log;

import android.util.Log;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;

import java.util.Arrays;

public class NavigationViewLog {

    public static void logTree(Object tag, NavigationView view, LogValue... logValues) {
        Log.i(tag.getClass().getSimpleName(), createTreeRepresentation(view, 1, shouldLogValue(LogValue.TOKEN, logValues), shouldLogValue(LogValue.IS_STARTED, logValues), shouldLogValue(LogValue.CURRENT_VIEW_TOKEN, logValues)));
    }

    private static String createTreeRepresentation(NavigationView view, int depth, boolean token, boolean isStarted, boolean currentView) {
        // Pads one space to a width of depth*8, so the root (depth 1) is indented 8 characters and
        // each child level 8 more.
        String tabs = String.format("%" + depth * 8 + "s", " ");
        String result = "";
        if (token) result += String.format("\n%sToken:%s", tabs, view.getToken());
        if (isStarted) result += String.format(", IsStarted:%s", view.isStarted());
        // The current view's token is appended only when the node has a current view.
        if (currentView && view.findCurrentView() != null) result += String.format(", Current view token: %s", view.findCurrentView().getToken());

        for (NavigationView child : view.getViews()) {
            result += createTreeRepresentation(child, depth + 1, token, isStarted, currentView);
        }
        return result;
    }

    private static boolean shouldLogValue(LogValue logValue, LogValue... logValues) {
        // Passing no LogValues selects all three fields.
        return logValues.length == 0 || Arrays.asList(logValues).contains(logValue);
    }
}
