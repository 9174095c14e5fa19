/*
 * Combines a caller-supplied ApiClientWrapper with a move task factory and a file name
 * transformation, both taken from providers, to build an UploadRenameAction.
 */
package app.presenter;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.evrimex.move.MoveTaskFactory;
import app.upload.naming.UriToFileNameTransformation;

public final class PresenterDependencies {
    private final javax.inject.Provider sourceA;
    private final javax.inject.Provider sourceB;

    public PresenterDependencies(javax.inject.Provider sourceA, javax.inject.Provider sourceB) {
        this.sourceA = sourceA;
        this.sourceB = sourceB;
    }

    public static PresenterDependencies of(javax.inject.Provider sourceA, javax.inject.Provider sourceB) {
        return new PresenterDependencies(sourceA, sourceB);
    }

    public static UploadRenameAction create(ApiClientWrapper clientFactory, MoveTaskFactory taskFactory, UriToFileNameTransformation fileNameTransformation) {
        return new UploadRenameAction(clientFactory, taskFactory, fileNameTransformation);
    }

    /**
     * Resolves both providers on every call, so each action gets the instances they return at that
     * moment.
     */
    public UploadRenameAction build(ApiClientWrapper clientFactory) {
        return create(clientFactory, (MoveTaskFactory) sourceA.get(), (UriToFileNameTransformation) sourceB.get());
    }
}
