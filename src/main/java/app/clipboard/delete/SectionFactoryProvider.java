package app.clipboard.delete;

import java.util.List;

import app.task2.TaskListener;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts SectionBuilder to SectionFactory for an InstanceFactory.
 */
public final class SectionFactoryProvider implements SectionFactory {

    private final SectionBuilder builder;

    SectionFactoryProvider(SectionBuilder builder) {
        this.builder = builder;
    }

    /**
     * Callers receive the wrapping Provider rather than the adapter itself.
     */
    public static Provider create(SectionBuilder builder) {
        return InstanceFactory.create(new SectionFactoryProvider(builder));
    }

    @Override
    public DeleteCommandListener createSection(List list, TaskListener taskListener) {
        return builder.build(list, taskListener);
    }
}
