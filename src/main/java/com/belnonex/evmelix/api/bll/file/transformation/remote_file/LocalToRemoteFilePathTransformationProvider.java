/*
 * Supplies the Transformer class to use: get returns PrefixPathMapper.class, the same class on
 * every call.
 */
package com.belnonex.evmelix.api.bll.file.transformation.remote_file;

import app.lifecycle2.Transformer;

import path.mapping.PrefixPathMapper;

public class LocalToRemoteFilePathTransformationProvider {
    public Class<? extends Transformer> get() {
        return PrefixPathMapper.class;
    }
}
