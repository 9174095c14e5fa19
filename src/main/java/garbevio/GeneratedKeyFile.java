/*
 * Pairs a file key with its key file form, whether read and decrypted or newly generated and
 * wrapped.
 */
package garbevio;

import com.belnonex.evrimex.EvriMexNative;

public class GeneratedKeyFile {
  public final EvriMexNative.evrimex_key key;
  public final EvriMexNative.evrimex_key_file keyFile;

  public GeneratedKeyFile(EvriMexNative.evrimex_key key, EvriMexNative.evrimex_key_file keyFile) {
    this.key = key;
    this.keyFile = keyFile;
  }
}
