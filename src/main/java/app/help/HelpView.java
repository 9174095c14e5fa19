/*
 * What the help presenter asks of its view: show a web page, start an email, or display rows.
 */
package app.help;

import java.util.List;

public abstract interface HelpView {
    public abstract void showWebPage(String title, String url);

    public abstract void sendEmail(String emailAddress, String subject);

    public abstract void setItems(List<HelpItem> items);
}
