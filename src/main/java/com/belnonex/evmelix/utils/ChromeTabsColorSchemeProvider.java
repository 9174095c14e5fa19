/*
 * Maps the app's default night mode to an int: MODE_NIGHT_NO gives 1, MODE_NIGHT_YES gives 2, and
 * every other mode, such as follow-system, gives 0.
 */
package com.belnonex.evmelix.utils;

import androidx.appcompat.app.AppCompatDelegate;

public class ChromeTabsColorSchemeProvider {

    public static int provide() {
        int color;
        switch (AppCompatDelegate.getDefaultNightMode()){
            case AppCompatDelegate.MODE_NIGHT_NO:
                color = 1;
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:
                color = 2;
                break;
            default:
                color = 0;
                break;
        }
        return color;
    }

}
