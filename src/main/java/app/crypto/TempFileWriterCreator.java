package app.crypto;

import settings.keys.PathProvider;

import java.io.InputStream;

/**
 * Creates TempFileWriters, resolving the path provider separately for each writer.
 */
public final class TempFileWriterCreator {
  private final Qr.a_2<PathProvider> storageProvider;

  public TempFileWriterCreator(Qr.a_2<PathProvider> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public TempFileWriter createWriter(InputStream source, String fileName, long modifiedTime) {
    return newInstance(source, fileName, modifiedTime, storageProvider.get());
  }

  public static TempFileWriterCreator create(Qr.a_2<PathProvider> storageProvider) {
    return new TempFileWriterCreator(storageProvider);
  }

  public static TempFileWriter newInstance(InputStream source, String fileName, long modifiedTime,
      PathProvider storage) {
    return new TempFileWriter(source, fileName, modifiedTime, storage);
  }
}
