/*
 * Holds in final fields the directory key with the encrypted file name and an optional file key
 * bundle, which the uploader fills once a key is found or generated.
 */
package com.belnonex.evmelix.api.bll.pause_uploading.encryption;

import com.belnonex.evmelix.core.optional.Optional;

public class CompositeEvriMexBundle {
    public final DirKeyFileNameBundle dirKeyFileNameBundle;
    public final Optional<FileKeyBundle> fileKeyBundleOptional;

    public CompositeEvriMexBundle(
            DirKeyFileNameBundle dirKeyFileNameBundle,
            Optional<FileKeyBundle> fileKeyBundleOptional) {
        this.dirKeyFileNameBundle = dirKeyFileNameBundle;
        this.fileKeyBundleOptional = fileKeyBundleOptional;
    }
}
