/*
 * Common base for list items. It holds an enabled flag that subclasses may set, and the flag
 * defaults to false.
 */
package app.model6;

public abstract class BaseItem {
    protected boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }
}
