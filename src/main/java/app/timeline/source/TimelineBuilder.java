/*
 * Builds an UploadJobController for a given numeric id. Its UploadJobOffsetRepository comes from
 * an injected Provider on every get call, and newInstance is the static path for callers that
 * already hold one.
 */
package app.timeline.source;

import javax.inject.Provider;

import app.fileinfo.UploadJobOffsetRepository;

public final class TimelineBuilder {

    // region COMPONENTS

    private final Provider dataSourceProvider;

    // endregion

    // region LAYOUT

    public TimelineBuilder(Provider dataSourceProvider) {

        this.dataSourceProvider = dataSourceProvider;
    }

    public static TimelineBuilder create(Provider dataSourceProvider) {

        return new TimelineBuilder(dataSourceProvider);
    }

    // endregion

    // region OPERATIONS

    public static UploadJobController newInstance(long id, UploadJobOffsetRepository dataSource) {

        return new UploadJobController(id, dataSource);
    }

    public UploadJobController get(long id) {

        // The id is passed through unchanged. A provider value that is not an
        // UploadJobOffsetRepository throws ClassCastException here.
        return newInstance(
            id,
            (UploadJobOffsetRepository) dataSourceProvider.get());
    }

    // endregion
}
