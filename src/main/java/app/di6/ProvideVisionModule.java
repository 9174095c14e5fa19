/*
 * Supplies the DocumentStorage from StorageModule.createDocumentStorage, which takes no inputs.
 * get calls the module on each request, and a null storage is rejected with a
 * NullPointerException. ProvideDetectorFactory takes this type as input.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import docstore.DocumentStorage;

public final class ProvideVisionModule implements Factory<DocumentStorage> {
  private final StorageModule module;

  public ProvideVisionModule(StorageModule module) {
    this.module = module;
  }

  public static ProvideVisionModule create(StorageModule module) {
    return new ProvideVisionModule(module);
  }

  public static DocumentStorage provideVisionModule(StorageModule module) {
    return Preconditions.checkNotNullFromProvides(module.createDocumentStorage());
  }

  @Override
  public DocumentStorage get() {
    return provideVisionModule(module);
  }
}
