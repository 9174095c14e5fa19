/*
 * Stand-in for the Webtrekk (Mapp Intelligence) Android tracking SDK, an outside tracking service
 * that no package registry here serves. It keeps the names the app calls and sends nothing: events
 * are accepted and dropped, and opting out is only remembered.
 */
package webtrekk.android.sdk;

import android.content.Context;

import webtrekk.android.sdk.events.ActionEvent;
import webtrekk.android.sdk.events.PageViewEvent;

/** The SDK's single entry point. */
public class Webtrekk {
    private static final Webtrekk INSTANCE = new Webtrekk();

    private WebtrekkConfiguration configuration;
    private boolean optedOut;

    public static Webtrekk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, WebtrekkConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean isInitialized() {
        return configuration != null;
    }

    public void optOut(boolean value, boolean sendCurrentData) {
        this.optedOut = value;
    }

    public boolean hasOptOut() {
        return optedOut;
    }

    public void trackPage(PageViewEvent event) {
        // Nothing is sent: no tracking server is reached from this build.
    }

    public void trackAction(ActionEvent event) {
        // Nothing is sent: no tracking server is reached from this build.
    }
}
