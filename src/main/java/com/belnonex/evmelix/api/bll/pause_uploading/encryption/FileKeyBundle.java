/*
 * Pairs a file key with its key file, the key encoded with the directory key as it is stored
 * beside the data file.
 */
package com.belnonex.evmelix.api.bll.pause_uploading.encryption;

import com.belnonex.evrimex.EvriMexNative;

public class FileKeyBundle {
    public final EvriMexNative.evrimex_key evrimexFileKey;
    public final EvriMexNative.evrimex_key_file evrimexKeyFile;

    public FileKeyBundle(EvriMexNative.evrimex_key evrimexFileKey, EvriMexNative.evrimex_key_file evrimexKeyFile) {
        this.evrimexFileKey = evrimexFileKey;
        this.evrimexKeyFile = evrimexKeyFile;
    }
}
