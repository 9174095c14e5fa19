/*
 * Immutable data for one help row: type chooses the command HelpController dispatches, action
 * chooses the click behaviour, and detail is used as the page URL when action is SHOW_WEB_VIEW.
 */
package app.help;

public class HelpItem {
    public final HelpAction action;
    public final HelpItemType type;
    public final String title;
    public final String subtitle;
    public final String detail;

    public HelpItem(HelpItemType type, String title, String subtitle, String detail, HelpAction action) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.action = action;
    }
}
