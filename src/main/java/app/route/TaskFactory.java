/*
 * Builds SizeFilterMapper objects from two Kotlin functions supplied by the caller and a
 * FilterLabelFormatter taken from the injected provider.
 */
package app.route;

import javax.inject.Provider;
import app.filter8.FilterLabelFormatter;
import kotlin.jvm.functions.Function1;

public final class TaskFactory {
    private final Provider source;

    public TaskFactory(Provider source) {
        this.source = source;
    }

    public static TaskFactory of(Provider source) {
        return new TaskFactory(source);
    }

    public static SizeFilterMapper createTask(Function1 first, Function1 second, FilterLabelFormatter formatter) {
        return new SizeFilterMapper(first, second, formatter);
    }

    /**
     * The provider is queried on every call, and the formatter is passed after both functions,
     * which keep their order.
     */
    public SizeFilterMapper resolveTask(Function1 first, Function1 second) {
        return createTask(first, second, (FilterLabelFormatter) source.get());
    }
}
