/*
 * Hands out RemoteToLocalFilePathTransformation objects bound to one injected EvmelixPathProvider.
 */
package com.belnonex.evmelix.api.bll.file.transformation.remote_file;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import javax.inject.Inject;

public class RemoteToLocalFilePathTransformationProvider {

    private final EvmelixPathProvider pathProvider;

    @Inject
    public RemoteToLocalFilePathTransformationProvider(EvmelixPathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    /**
     * Returns a new transformation on each call. All of them share the same path provider, so they
     * see its current user folder.
     */
    public Transformation<String, String> get(){
        return new RemoteToLocalFilePathTransformation(pathProvider);
    }
}
