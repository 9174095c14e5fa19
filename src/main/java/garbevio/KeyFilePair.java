/*
 * Couples the folder key with the encrypted name structure made from it, passed between the upload
 * steps.
 */
package garbevio;

import com.belnonex.evrimex.EvriMexNative;

public class KeyFilePair {
  public final EvriMexNative.evrimex_key key;
  public final EvriMexNative.evrimex_file_name fileName;

  public KeyFilePair(EvriMexNative.evrimex_key key, EvriMexNative.evrimex_file_name fileName) {
    this.key = key;
    this.fileName = fileName;
  }
}
