package app.route;

import javax.inject.Provider;
import app.filter8.FilterLabelFormatter;
import gs.l_2;

/**
 * Builds TimeFilterMapper, taking the label formatter from a provider.
 */
public final class ConnectionFactory {
    private final Provider source;

    public ConnectionFactory(Provider source) {
        this.source = source;
    }

    public static ConnectionFactory of(Provider source) {
        return new ConnectionFactory(source);
    }

    public static TimeFilterMapper createConnection(l_2 first, l_2 second, FilterLabelFormatter formatter) {
        return new TimeFilterMapper(first, second, formatter);
    }

    public TimeFilterMapper resolveConnection(l_2 first, l_2 second) {
        // The formatter is fetched per call; first and second keep their order.
        return createConnection(first, second, (FilterLabelFormatter) source.get());
    }
}
