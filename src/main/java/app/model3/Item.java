/*
 * Immutable list entry that pairs a label with ScreenDependencies and a selected flag, all exposed
 * as public final fields.
 */
package app.model3;

import app.screen.deps.ScreenDependencies;

public class Item {
    public final String label;
    public final ScreenDependencies payload;
    public final boolean selected;

    public Item(String label, ScreenDependencies payload, boolean selected) {
        this.label = label;
        this.payload = payload;
        this.selected = selected;
    }
}
