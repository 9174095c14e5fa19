/*
 * Writes an indented text dump of a NavigationView tree to the Android log at info level, tagged
 * with the simple class name of the caller-supplied object. logTree works out once which values to
 * print from the flags and passes them down to createTreeRepresentation, which recurses
 * depth-first over getViews().
 */
package com.dorrero.develop.navigationview.core.log;

import com.sellalin.zuzik.navigationview.core.log.LogValue;

import android.util.Log;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import java.util.Arrays;

public class NavigationViewLog {

    public static void logTree(Object objectToLog, NavigationView navigationView, LogValue ...flags) {
        Log.i(objectToLog.getClass().getSimpleName(), createTreeRepresentation(navigationView, 1
                , shouldLogValue(LogValue.TOKEN, flags)
                , shouldLogValue(LogValue.IS_STARTED, flags)
                , shouldLogValue(LogValue.CURRENT_VIEW_TOKEN, flags) ));
    }

    private static String createTreeRepresentation(NavigationView view, int level, boolean logToken, boolean logIsStarted, boolean logCurrentViewToken) {
        // Indent grows by 8 columns per level because the single space is right-aligned in a field
        // of width level*8: the root (level 1) gets 8 columns and its children get 16.
        String prefix = String.format("%" + level * 8 + "s", " ");
        String result = "";
        if(logToken){
            result += String.format("\n%sToken:%s", prefix, view.getToken());
        }
        if(logIsStarted){
            result += String.format(", IsStarted:%s", view.isStarted());
        }
        if(logCurrentViewToken && view.findCurrentView()!= null){
            result += String.format(", Current view token: %s", view.findCurrentView().getToken());
        }
        for (NavigationView childView : view.getViews()) {
            result += createTreeRepresentation(childView, level + 1, logToken, logIsStarted, logCurrentViewToken);
        }
        return result;
    }

    private static boolean shouldLogValue(LogValue logField, LogValue... flags) {
        // With no flags every value is logged; otherwise only the values that are listed.
        return flags.length == 0 || Arrays.asList(flags).contains(logField);
    }
}
