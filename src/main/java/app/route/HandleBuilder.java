/*
 * Builds ToggleFilterMapper objects from a single Kotlin function supplied by the caller and a
 * FilterLabelFormatter obtained from the injected provider.
 */
package app.route;

import javax.inject.Provider;
import app.filter8.FilterLabelFormatter;
import kotlin.jvm.functions.Function1;

public final class HandleBuilder {
    private final Provider source;

    public HandleBuilder(Provider source) {
        this.source = source;
    }

    public static HandleBuilder of(Provider source) {
        return new HandleBuilder(source);
    }

    public static ToggleFilterMapper createHandle(Function1 function, FilterLabelFormatter formatter) {
        return new ToggleFilterMapper(function, formatter);
    }

    /**
     * Calls source.get() each time, so the formatter is whatever the provider returns at that
     * moment.
     */
    public ToggleFilterMapper resolveHandle(Function1 function) {
        return createHandle(function, (FilterLabelFormatter) source.get());
    }
}
