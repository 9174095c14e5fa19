/*
 * Stand-in for the Webtrekk (Mapp Intelligence) Android tracking SDK, an outside tracking service
 * that no package registry here serves. It keeps the names the app calls and sends nothing: events
 * are accepted and dropped, and opting out is only remembered.
 */
package webtrekk.android.sdk.events.eventParams;

import java.util.Collections;
import java.util.Map;

/** Session parameters, by index. */
public class SessionParameters {
    private Map<Integer, String> parameters = Collections.emptyMap();

    public Map<Integer, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<Integer, String> parameters) {
        this.parameters = parameters;
    }
}
