/*
 * Dagger factory for EmptyCancelableJob. get() takes a Logger from the provider and builds a new
 * job on every call.
 */
package com.belnonex.evmelix.cache.threads;

import com.belnonex.evmelix.core.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyCancelableJob_Factory implements Factory<EmptyCancelableJob> {
  private final Provider<Logger> loggerProvider;

  public EmptyCancelableJob_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EmptyCancelableJob get() {
    return newInstance(loggerProvider.get());
  }

  public static EmptyCancelableJob_Factory create(Provider<Logger> loggerProvider) {
    return new EmptyCancelableJob_Factory(loggerProvider);
  }

  public static EmptyCancelableJob newInstance(Logger logger) {
    return new EmptyCancelableJob(logger);
  }
}
