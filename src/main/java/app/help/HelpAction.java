/*
 * Names what a help row does when tapped: open a web page, send an email, or nothing.
 */
package app.help;

public enum HelpAction {
    SHOW_WEB_VIEW,
    SEND_EMAIL,
    NOTHING;
}
