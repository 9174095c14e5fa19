/*
 * The three actions a help-and-feedback item may take: web view, email, or none.
 */
package com.belnonex.evmelix.views.help_and_feedback;

public enum HelpAndFeedbackItemAction {
    SHOW_WEB_VIEW, SEND_EMAIL, NOTHING
}
