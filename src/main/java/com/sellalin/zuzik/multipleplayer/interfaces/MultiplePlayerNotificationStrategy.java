package com.sellalin.zuzik.multipleplayer.interfaces;

/**
 * Decides whether the playback notification is shown in the given mode.
 */
public interface MultiplePlayerNotificationStrategy<Mode> {

    boolean showNotification(Mode forMode);
}
