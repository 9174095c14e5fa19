/*
 * Two navigation button kinds as enum constants: MENU and BACK.
 */
package com.belnonex.evmelix.activity.main_activity;

public enum NavigationButtonType {
    MENU,
    BACK
}
