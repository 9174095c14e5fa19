/*
 * Adapts TempFileWriterCreator to the TempFileWriterFactory interface by forwarding create to
 * createWriter.
 */
package app.crypto;

import java.io.InputStream;

public final class ProvidedTempFileWriterFactory implements TempFileWriterFactory {

  private final TempFileWriterCreator factory;

  ProvidedTempFileWriterFactory(TempFileWriterCreator factory) {
    this.factory = factory;
  }

  /**
   * Wraps one adapter instance in InstanceFactory, so every get() on the returned provider yields
   * that same adapter.
   */
  public static dagger.internal.Provider<TempFileWriterFactory> asProvider(TempFileWriterCreator factory) {
    return dagger.internal.InstanceFactory.create(new ProvidedTempFileWriterFactory(factory));
  }

  @Override
  public TempFileWriter create(InputStream source, String fileName, long modifiedTime) {
    return factory.createWriter(source, fileName, modifiedTime);
  }
}
