/*
 * Identifies each help row so HelpController can choose its command.
 */
package app.help;

public enum HelpItemType {
    HELP,
    SEND_FEEDBACK,
    OPEN_SOURCE_LICENSE,
    IMPRINT,
    APPLICATION_VERSION;
}
