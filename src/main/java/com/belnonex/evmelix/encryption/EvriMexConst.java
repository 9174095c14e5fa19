/*
 * Holds the name prefixes and suffixes for encryption-related files and folders.
 * EncryptedDataSource matches file names against the key and overflow fragments.
 */
package com.belnonex.evmelix.encryption;

public final class EvriMexConst {
    /**
     * A one-letter prefix that on its own fits any name starting with B. EncryptedDataSource pairs
     * it with KEY_FILE_POSTFIX.
     */
    public static final String ENCRYPTED_SUBDIR_KEY_PREFIX = "B";
    public static final String ROOT_ENCRYPTED_DIR_KEY_PREFIX = "{B72CB30E-D9C5-4475-8BD2-664E03A5DF62}.";
    public static final String ROOT_KEY_FILE_POSTFIX = ".0.k";
    public static final String KEY_FILE_POSTFIX = ".-.0.k";
    public static final String DATA_FILE_EXTENSION = ".0.d";
    public static final String OVERFLOW_FILE_SUFFIX = ".n";

    //this part is for naming the top level dirs for encrypted folders
    public static final String TOP_LEVEL_DIR_PREFIX = "D_HDTLRN_";
    public static final String TOP_LEVEL_DIR_PREFIX_SUFFIX = ".c";
}
