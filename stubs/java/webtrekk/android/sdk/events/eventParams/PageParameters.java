/*
 * Stand-in for the Webtrekk (Mapp Intelligence) Android tracking SDK, an outside tracking service
 * that no package registry here serves. It keeps the names the app calls and sends nothing: events
 * are accepted and dropped, and opting out is only remembered.
 */
package webtrekk.android.sdk.events.eventParams;

import java.util.Collections;
import java.util.Map;

/** Page parameters and page categories, by index. */
public class PageParameters {
    private Map<Integer, String> parameters = Collections.emptyMap();
    private Map<Integer, String> pageCategory = Collections.emptyMap();

    public Map<Integer, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<Integer, String> parameters) {
        this.parameters = parameters;
    }

    public Map<Integer, String> getPageCategory() {
        return pageCategory;
    }

    public void setPageCategory(Map<Integer, String> pageCategory) {
        this.pageCategory = pageCategory;
    }
}
