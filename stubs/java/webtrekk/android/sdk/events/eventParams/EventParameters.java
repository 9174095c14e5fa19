/*
 * Stand-in for the Webtrekk (Mapp Intelligence) Android tracking SDK, an outside tracking service
 * that no package registry here serves. It keeps the names the app calls and sends nothing: events
 * are accepted and dropped, and opting out is only remembered.
 */
package webtrekk.android.sdk.events.eventParams;

import java.util.Collections;
import java.util.Map;

/** Custom action parameters, by index. */
public class EventParameters {
    private Map<Integer, String> customParameters = Collections.emptyMap();

    public Map<Integer, String> getCustomParameters() {
        return customParameters;
    }

    public void setCustomParameters(Map<Integer, String> customParameters) {
        this.customParameters = customParameters;
    }
}
