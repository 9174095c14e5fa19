package app.clipboard.delete;

import java.util.List;

import app.task2.TaskListener;
import factory.FactoryWrapper;
import factory.Observable;

/**
 * Adapts ScreenBuilder to PresenterContract so it can be handed out through FactoryWrapper.
 */
public final class ScreenPresenterFactory implements PresenterContract {

    private final ScreenBuilder builder;

    ScreenPresenterFactory(ScreenBuilder builder) {
        this.builder = builder;
    }

    /**
     * The factory is wrapped before being returned, so callers receive an Observable, not this
     * class.
     */
    public static Observable create(ScreenBuilder builder) {
        return FactoryWrapper.wrap(new ScreenPresenterFactory(builder));
    }

    @Override
    public DeleteClipboardFilesCommand createTask(List list, TaskListener taskListener) {
        // Each call builds a new command with dependencies fetched fresh from the builder's
        // providers.
        return builder.build(list, taskListener);
    }
}
