package app.timeline.source;

import app.fileinfo.UploadJobOffsetRepository;

/**
 * Builds upload job controllers for a given id.
 */
public final class TimelineBuilder {

    // region COMPONENTS

    private final Qr.a_2 dataSourceProvider;

    // endregion

    // region LAYOUT

    public TimelineBuilder(Qr.a_2 dataSourceProvider) {

        this.dataSourceProvider = dataSourceProvider;
    }

    public static TimelineBuilder create(Qr.a_2 dataSourceProvider) {

        return new TimelineBuilder(dataSourceProvider);
    }

    // endregion

    // region OPERATIONS

    public static UploadJobController newInstance(long id, UploadJobOffsetRepository dataSource) {

        return new UploadJobController(id, dataSource);
    }

    public UploadJobController get(long id) {

        // The repository comes from the provider at call time, so each controller may receive a
        // new instance.
        return newInstance(
            id,
            (UploadJobOffsetRepository) dataSourceProvider.get());
    }

    // endregion
}
