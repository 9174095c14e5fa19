/*
 * Stand-in for the Webtrekk (Mapp Intelligence) Android tracking SDK, an outside tracking service
 * that no package registry here serves. It keeps the names the app calls and sends nothing: events
 * are accepted and dropped, and opting out is only remembered.
 */
package webtrekk.android.sdk.events;

import webtrekk.android.sdk.events.eventParams.EventParameters;
import webtrekk.android.sdk.events.eventParams.SessionParameters;
import webtrekk.android.sdk.events.eventParams.UserCategories;

/** One tracked event under its name, with its parameters. */
public class ActionEvent {
    private final String name;
    private EventParameters eventParameters;
    private SessionParameters sessionParameters;
    private UserCategories userCategories;

    public ActionEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public EventParameters getEventParameters() {
        return eventParameters;
    }

    public void setEventParameters(EventParameters eventParameters) {
        this.eventParameters = eventParameters;
    }

    public SessionParameters getSessionParameters() {
        return sessionParameters;
    }

    public void setSessionParameters(SessionParameters sessionParameters) {
        this.sessionParameters = sessionParameters;
    }

    public UserCategories getUserCategories() {
        return userCategories;
    }

    public void setUserCategories(UserCategories userCategories) {
        this.userCategories = userCategories;
    }
}
