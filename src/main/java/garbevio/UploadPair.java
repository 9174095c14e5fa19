/*
 * Holds the key and name pairing plus an optional GeneratedKeyFile; empty means no key file was
 * read.
 */
package garbevio;

import app.result.Result;

public class UploadPair {
  public final KeyFilePair keyInfo;
  public final Result result;

  public UploadPair(KeyFilePair keyInfo, Result result) {
    this.keyInfo = keyInfo;
    this.result = result;
  }
}
