/*
 * Creates TempFileWriter instances, taking PathProvider from its provider at each createWriter
 * call while the stream, name and time come from the caller.
 */
package app.crypto;

import javax.inject.Provider;

import settings.keys.PathProvider;

import java.io.InputStream;

public final class TempFileWriterCreator {
  private final Provider<PathProvider> storageProvider;

  public TempFileWriterCreator(Provider<PathProvider> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public TempFileWriter createWriter(InputStream source, String fileName, long modifiedTime) {
    return newInstance(source, fileName, modifiedTime, storageProvider.get());
  }

  public static TempFileWriterCreator create(Provider<PathProvider> storageProvider) {
    return new TempFileWriterCreator(storageProvider);
  }

  /**
   * Builds a writer directly; arguments follow the TempFileWriter constructor, with the
   * PathProvider last.
   */
  public static TempFileWriter newInstance(InputStream source, String fileName, long modifiedTime,
      PathProvider storage) {
    return new TempFileWriter(source, fileName, modifiedTime, storage);
  }
}
