package app.timeline.source;

/**
 * Creates a controller for an upload job id.
 */
public interface TimelineSource {

    // region OPERATIONS

    UploadJobController create(long id);

    // endregion
}
