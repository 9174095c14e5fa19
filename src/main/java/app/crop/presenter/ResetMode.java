package app.crop.presenter;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * Crop reset choices: run contour autodetection again, or reset to the default.
 */
public enum ResetMode {
    AUTODETECT,
    RESET;

    private static final EnumEntries entries = EnumEntriesFactory.of(values());
}
