package app.listener2;

import app.upload.config.DialogBuilder;

/**
 * Told which entry of a dialog's list was clicked (its index in the list).
 */
public interface StatusListener {
    void onStatusChanged(DialogBuilder source, int value);
}
