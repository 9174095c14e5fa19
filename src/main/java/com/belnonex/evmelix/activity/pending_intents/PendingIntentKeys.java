/*
 * Holds the extra names put on launch intents, each paired with true, so the opened screen can
 * tell which tab or view to show.
 */
package com.belnonex.evmelix.activity.pending_intents;

public final class PendingIntentKeys {

    public static final String OPEN_APP = "OPEN_APP";

    public static final String SHOW_UPLOAD_TAB = "SHOW_UPLOAD_TAB";

    public static final String SHOW_BACKUPS_TAB = "SHOW_BACKUPS_TAB";

    public static final String SHOW_AUDIO_PLAYER = "SHOW_AUDIO_PLAYER";

    public static final String SHOW_FAVOURITES_TAB = "SHOW_FAVOURITES_TAB";
}
