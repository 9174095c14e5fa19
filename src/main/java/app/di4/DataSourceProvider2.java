/*
 * Holds one static helper that takes a KeepAwakeFactory from AppModule.createColorPalette and
 * rejects null. The class is abstract and leaves get undefined.
 */
package app.di4;

import keepawake.KeepAwakeFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DataSourceProvider2 implements Factory<KeepAwakeFactory> {
  public static KeepAwakeFactory provideDataSource(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createColorPalette());
  }
}
