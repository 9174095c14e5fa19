/*
 * Node fields that NavigationViewLog.logTree can include in its tree dump.
 */
package com.sellalin.zuzik.navigationview.core.log;

public enum LogValue {
    TOKEN, IS_STARTED, CURRENT_VIEW_TOKEN
}
