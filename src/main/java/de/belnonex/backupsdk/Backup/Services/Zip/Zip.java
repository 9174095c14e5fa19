package de.belnonex.backupsdk.Backup.Services.Zip;

import java.util.zip.ZipOutputStream;

/**
 * An archive being written: the ZIP stream that ZipService appends entries to. The last append
 * (closesStream = true) closes it.
 */
public class Zip {
  public final ZipOutputStream zipStream;

  public Zip(ZipOutputStream zipStream) {
    this.zipStream = zipStream;
  }
}
