package app.di4;

import keepawake.KeepAwakeFactory;

/**
 * Static-only holder; nothing here is instantiated.
 */
public abstract class DataSourceProvider2 implements Ap.e_2<KeepAwakeFactory> {
  public static KeepAwakeFactory provideDataSource(AppModule instance) {
    return Ap.h_2.d(instance.createColorPalette());
  }
}
