package toolbartitle;

import titles.Subtitle;

/**
 * What a screen puts in the main toolbar: its title, an optional subtitle, and whether the
 * screen is in select mode (which changes the navigation button and the bar colours).
 */
public final class ToolbarTitle {
    private final String title;
    private final Subtitle subtitle;
    private final boolean selectMode;

    public ToolbarTitle(String title, Subtitle subtitle, boolean selectMode) {
        this.title = title;
        this.subtitle = subtitle;
        this.selectMode = selectMode;
    }

    public String getTitle() {
        return title;
    }

    public Subtitle getSubtitle() {
        return subtitle;
    }

    public boolean isSelectMode() {
        return selectMode;
    }
}
