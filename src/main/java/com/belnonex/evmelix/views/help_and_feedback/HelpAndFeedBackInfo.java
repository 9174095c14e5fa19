/*
 * Row data for the help list: which item it is, its title and subtitle, an optional url, and the
 * action a click triggers. All fields are final and set once.
 */
package com.belnonex.evmelix.views.help_and_feedback;

public class HelpAndFeedBackInfo {

    public final HelpAndFeedBackItem item;
    public final String title;
    public final String subTitle;
    public final String url;
    public final HelpAndFeedbackItemAction action;

    public HelpAndFeedBackInfo(HelpAndFeedBackItem item, String title, String subTitle, String url, HelpAndFeedbackItemAction action) {
        this.item = item;
        this.title = title;
        this.subTitle = subTitle;
        this.url = url;
        this.action = action;
    }
}
