package app.navigation;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;

import app.settings.theme.DarkThemeChecker;

/**
 * Icon style of the navigation entries: a selected icon is drawn fully opaque in its own colours;
 * an unselected one is dimmed, and tinted white while the dark theme is on.
 */
public class PermissionResult implements ItemStyle {
    private static final float SELECTED_ALPHA = 1.0F;
    private static final float UNSELECTED_ALPHA = 0.6F;

    private final DarkThemeChecker darkThemeChecker;

    public PermissionResult(DarkThemeChecker darkThemeChecker) {
        this.darkThemeChecker = darkThemeChecker;
    }

    @Override
    public float getAlpha(Resources resources, boolean selected) {
        return selected ? SELECTED_ALPHA : UNSELECTED_ALPHA;
    }

    @Override
    public ColorStateList getTint(Resources resources, boolean selected) {
        if (!selected && darkThemeChecker.isDarkTheme(resources)) {
            return ColorStateList.valueOf(Color.WHITE);
        }
        return null;
    }
}
