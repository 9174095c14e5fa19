/*
 * Placeholder provider that describes nothing: an empty name, zero size and time, not a directory,
 * not existing and no children.
 */
package com.belnonex.evmelix.core.bll.upload.provider;

import java.util.Collections;
import java.util.List;

public class NullEntityUploadProvider implements EntityUploadProvider {
    /**
     * Shared instance; the private constructor prevents any other instance.
     */
    public final static EntityUploadProvider INSTANCE = new NullEntityUploadProvider();

    private NullEntityUploadProvider() {
    }

    @Override
    public List<String> listFiles() {
        return Collections.emptyList();
    }

    @Override
    public boolean exists() {
        return false;
    }

    @Override
    public long getLastModified() {
        return 0;
    }

    @Override
    public String getName() {
        return "";
    }

    /**
     * Unlike the interface, this getSize declares no CantGetSizeException, so code holding this
     * concrete type needs no try block.
     */
    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public boolean isDirectory() {
        return false;
    }

}
