package app.route;

import javax.inject.Provider;
import app.filter8.FilterLabelFormatter;
import gs.l_2;

/**
 * Builds SizeFilterMapper, taking the label formatter from a provider.
 */
public final class TaskFactory {
    private final Provider source;

    public TaskFactory(Provider source) {
        this.source = source;
    }

    public static TaskFactory of(Provider source) {
        return new TaskFactory(source);
    }

    public static SizeFilterMapper createTask(l_2 first, l_2 second, FilterLabelFormatter formatter) {
        return new SizeFilterMapper(first, second, formatter);
    }

    public SizeFilterMapper resolveTask(l_2 first, l_2 second) {
        // The formatter is fetched per call; first and second keep their order.
        return createTask(first, second, (FilterLabelFormatter) source.get());
    }
}
