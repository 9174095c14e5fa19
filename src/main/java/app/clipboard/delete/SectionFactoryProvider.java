package app.clipboard.delete;

import java.util.List;

import app.task2.TaskListener;
import factory.FactoryWrapper;
import factory.Observable;

/**
 * Adapts SectionBuilder to SectionFactory for FactoryWrapper.
 */
public final class SectionFactoryProvider implements SectionFactory {

    private final SectionBuilder builder;

    SectionFactoryProvider(SectionBuilder builder) {
        this.builder = builder;
    }

    /**
     * Callers receive the wrapped Observable rather than the provider itself.
     */
    public static Observable create(SectionBuilder builder) {
        return FactoryWrapper.wrap(new SectionFactoryProvider(builder));
    }

    @Override
    public DeleteCommandListener createSection(List list, TaskListener taskListener) {
        return builder.build(list, taskListener);
    }
}
