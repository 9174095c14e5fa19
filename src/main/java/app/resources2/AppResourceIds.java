package app.resources2;

public abstract class AppResourceIds {

    /**
     * Android resource id for the settings title. Pass it to resource lookups; never use it as a
     * count or index.
     */
    public static final int settingsTitleId = 2131034130;
}
