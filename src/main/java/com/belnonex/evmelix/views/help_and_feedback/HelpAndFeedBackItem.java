/*
 * Identifies each help row. The event tracker maps each value to its event.
 */
package com.belnonex.evmelix.views.help_and_feedback;

public enum HelpAndFeedBackItem {
    HELP, SEND_FEEDBACK, OPEN_SOURCE_LICENSE, IMPRINT, APPLICATION_VERSION
}
