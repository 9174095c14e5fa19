/*
 * Pairs a value, returned as its type for lookups, with the label shown in the dialog row.
 */
package app.ui.network;

import sort.Typed;

public class NetworkOption implements Typed {

    public final Object value;
    public final String label;

    public NetworkOption(Object value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public Object getType() {
        return value;
    }
}
