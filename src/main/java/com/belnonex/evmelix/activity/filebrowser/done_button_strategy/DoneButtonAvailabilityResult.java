/*
 * Lists the outcomes of a done-button availability check: ENABLED, or the reason the chosen
 * destination is rejected.
 */
package com.belnonex.evmelix.activity.filebrowser.done_button_strategy;

public enum DoneButtonAvailabilityResult {
    ENABLED,
    FAILED_ENCRYPTED_TO_NON_ENCRYPTED,
    FAILED_NON_ENCRYPTED_TO_ENCRYPTED,
    FAILED_SAME_DIR_CHECK,
    FAILED_ENCRYPTED_DIRECTORY_WITHOUT_IMPORTED_KEY,
    FAILED_INITIAL_PATH,
    FAILED_TO_DECRYPT_ENCRYPTED_FOLDER,
    FAILED_READ_ONLY_FOLDER
}
