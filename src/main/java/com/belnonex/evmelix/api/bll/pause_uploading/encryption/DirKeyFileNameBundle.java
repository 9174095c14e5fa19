/*
 * Pairs a directory key with the file name encrypted under it, so both move together through the
 * upload chain until the file key is looked up.
 */
package com.belnonex.evmelix.api.bll.pause_uploading.encryption;

import com.belnonex.evrimex.EvriMexNative;

public class DirKeyFileNameBundle {
    public final EvriMexNative.evrimex_key dirKey;
    public final EvriMexNative.evrimex_file_name evrimexFileName;

    public DirKeyFileNameBundle(
            EvriMexNative.evrimex_key dirKey,
            EvriMexNative.evrimex_file_name evrimexFileName) {
        this.dirKey = dirKey;
        this.evrimexFileName = evrimexFileName;
    }
}
