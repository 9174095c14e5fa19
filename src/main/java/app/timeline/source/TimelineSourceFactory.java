/*
 * Exposes TimelineBuilder through the TimelineSource interface. create forwards the id to the
 * builder, and provide wraps one instance in a Dagger Provider.
 */
package app.timeline.source;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class TimelineSourceFactory
    implements TimelineSource {

    // region DEPENDENCIES

    private final TimelineBuilder builder;

    // endregion

    // region LAYOUT

    TimelineSourceFactory(TimelineBuilder builder) {

        this.builder = builder;
    }

    public static Provider provide(TimelineBuilder builder) {

        return InstanceFactory.create(new TimelineSourceFactory(builder));
    }

    // endregion

    // region OPERATIONS

    @Override
    public UploadJobController create(long id) {

        // A new controller is built on every call, even when the same id comes again.
        return builder.get(id);
    }

    // endregion
}
