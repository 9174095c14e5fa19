/*
 * Injects the receiver activity, the remote target operations activity and the URI parser, and
 * exposes a Repository typed by RemoteTargetOperationsParams.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.activity.EvmelixReceiverActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.bll.transformer.ExternalApplicationUriParser;
import com.belnonex.evmelix.repository.Repository;

public interface ImportFilesComponent {

    void inject(EvmelixReceiverActivity evmelixReceiverActivity);

    void inject(RemoteTargetOperationsActivity remoteTargetOperationsActivity);

    void inject(ExternalApplicationUriParser externalApplicationUriParser);

    /**
     * The type argument is part of the binding key, so this matches only a
     * Repository<RemoteTargetOperationsParams> binding, never a raw Repository or one with another
     * type argument.
     */
    Repository<RemoteTargetOperationsParams> remoteTargetOperationsParamsRepository();
}
