package app.resources;

/**
 * Holds fixed integer resource identifiers used elsewhere as constants.
 */
public abstract class IdGroupOne {
    public static final int firstId = 2131099673;
    public static final int secondId = 2131101069;
}
