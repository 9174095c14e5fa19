package app.resources;

/**
 * Holds fixed integer resource identifiers used elsewhere as constants.
 */
public abstract class IdGroupFour {
    public static final int firstId = 2131952166;
    public static final int secondId = 2131952452;
}
