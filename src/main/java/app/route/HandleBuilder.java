package app.route;

import Qr.a_2;
import app.filter8.FilterLabelFormatter;
import gs.l_2;

/**
 * Builds ToggleFilterMapper, adding a formatter from a provider.
 */
public final class HandleBuilder {
    private final a_2 source;

    public HandleBuilder(a_2 source) {
        this.source = source;
    }

    public static HandleBuilder of(a_2 source) {
        return new HandleBuilder(source);
    }

    public static ToggleFilterMapper createHandle(l_2 function, FilterLabelFormatter formatter) {
        return new ToggleFilterMapper(function, formatter);
    }

    public ToggleFilterMapper resolveHandle(l_2 function) {
        // The formatter is read from the provider on each call.
        return createHandle(function, (FilterLabelFormatter) source.get());
    }
}
