/*
 * Builds TimeFilterMapper objects from two Kotlin functions supplied by the caller and a
 * FilterLabelFormatter taken from the injected provider.
 */
package app.route;

import javax.inject.Provider;
import app.filter8.FilterLabelFormatter;
import kotlin.jvm.functions.Function1;

public final class ConnectionFactory {
    private final Provider source;

    public ConnectionFactory(Provider source) {
        this.source = source;
    }

    public static ConnectionFactory of(Provider source) {
        return new ConnectionFactory(source);
    }

    public static TimeFilterMapper createConnection(Function1 first, Function1 second, FilterLabelFormatter formatter) {
        return new TimeFilterMapper(first, second, formatter);
    }

    /**
     * The formatter is fetched anew on each call and passed last, after the two functions in their
     * given order.
     */
    public TimeFilterMapper resolveConnection(Function1 first, Function1 second) {
        return createConnection(first, second, (FilterLabelFormatter) source.get());
    }
}
