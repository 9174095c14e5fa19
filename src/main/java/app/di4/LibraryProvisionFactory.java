/*
 * Static provisions that pair interfaces with concrete classes. Every method except
 * bindFreeSpaceSource builds a new object per call, some from a Context and the rest from nothing,
 * while bindFreeSpaceSource returns its argument typed as FreeSpaceSource. These methods do no
 * null checks themselves; DateFormatterFactory, LocaleResolverFactory and ScreenMetricsFactory add
 * the check around the ones they call.
 */
package app.di4;

import android.content.Context;
import app.common.CommonInfo;
import app.common.CommonInfoImpl;
import app.common.DateRangeFormatter;
import app.common.FileSizeFormatter2;
import app.display2.DateFormatter;
import app.display2.TimeFormatter;
import app.eventbus.EventBus;
import app.eventbus.MainThreadEventBus;
import app.locale.ContextScreenMetrics;
import app.locale.DefaultLocaleSelector;
import app.locale.LocaleSelector;
import app.locale.SystemLocaleSelector;
import app.path.PathProviderBuilder;
import app.processing.ResultFactory;
import app.processing.ResultFactoryImpl;
import app.storage2.FreeSpaceProvider;
import task.runner.LoggingSafeTaskRunner;
import task.runner.SafeTaskRunner;
import app.upload.api.FreeSpaceSource;
import defaults.DefaultDataSource;
import ids.IdGenerator;
import ids.IdGeneratorImpl;
import metrics.LocaleResolver;
import metrics.ScreenMetrics;
import settings.keys.PathProvider;
import sources.DataSource;

/**
 * Abstract with only static members, so it is used without an instance.
 */
public abstract class LibraryProvisionFactory {
  /**
   * DateFormatterFactory wraps this method, and the DateFormatter it returns is backed by a
   * DateRangeFormatter.
   */
  static DateFormatter provideDateFormatter(Context context) {
    return new DateRangeFormatter(context);
  }

  static ScreenMetrics provideScreenMetrics(Context context) {
    return new ContextScreenMetrics(context);
  }

  /**
   * LocaleResolver is backed by SystemLocaleSelector, whereas LocaleSelector below is backed by
   * DefaultLocaleSelector, so the two interfaces yield different implementations.
   */
  static LocaleResolver provideLocaleResolver() {
    return new SystemLocaleSelector();
  }

  static LocaleSelector provideLocaleSelector() {
    return new DefaultLocaleSelector();
  }

  /**
   * Returns a new MainThreadEventBus on every call, so this method by itself does not share one
   * bus between callers.
   */
  static EventBus provideEventBus() {
    return new MainThreadEventBus();
  }

  /**
   * The argument is returned as is, so the FreeSpaceSource and the FreeSpaceProvider passed in are
   * the same object.
   */
  static FreeSpaceSource bindFreeSpaceSource(FreeSpaceProvider provider) {
    return provider;
  }

  /**
   * The context is the only input to PathProviderBuilder, and build() is called straight away.
   */
  static PathProvider providePathProvider(Context context) {
    return new PathProviderBuilder(context).build();
  }

  static DataSource provideDataSource() {
    return new DefaultDataSource();
  }

  static IdGenerator provideIdGenerator() {
    return new IdGeneratorImpl();
  }

  static ResultFactory provideResultFactory() {
    return new ResultFactoryImpl();
  }

  static SafeTaskRunner provideSafeTaskRunner() {
    return new LoggingSafeTaskRunner();
  }

  static CommonInfo provideCommonInfo() {
    return new CommonInfoImpl();
  }

  /**
   * The TimeFormatter type here is backed by FileSizeFormatter2, so go by this binding rather than
   * by the class name.
   */
  static TimeFormatter provideTimeFormatter(Context context) {
    return new FileSizeFormatter2(context);
  }
}
