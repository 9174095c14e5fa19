package app.clipboard.delete;

import java.util.List;

import app.task2.TaskListener;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts ScreenBuilder to PresenterContract so it can be handed out through InstanceFactory.
 */
public final class ScreenPresenterFactory implements PresenterContract {

    private final ScreenBuilder builder;

    ScreenPresenterFactory(ScreenBuilder builder) {
        this.builder = builder;
    }

    /**
     * The factory is wrapped before being returned, so callers receive a Provider, not this
     * class.
     */
    public static Provider create(ScreenBuilder builder) {
        return InstanceFactory.create(new ScreenPresenterFactory(builder));
    }

    @Override
    public DeleteClipboardFilesCommand create(List list, TaskListener taskListener) {
        // Each call builds a new command with dependencies fetched fresh from the builder's
        // providers.
        return builder.build(list, taskListener);
    }
}
