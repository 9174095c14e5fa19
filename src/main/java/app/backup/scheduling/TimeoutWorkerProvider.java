/*
 * Dagger factory that builds a BackupScheduler2 from a context, a timeout amount with its
 * TimeUnit, and NetworkSettings. get reads all four providers on each call and passes their values
 * to createTimeout, so every call constructs a new scheduler.
 */
package app.backup.scheduling;

import dagger.internal.Factory;

import settings.NetworkSettings;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class TimeoutWorkerProvider implements Factory<BackupScheduler2> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<NetworkSettings> configProvider;
    private final javax.inject.Provider<Long> timeoutProvider;
    private final javax.inject.Provider<TimeUnit> unitProvider;

    public TimeoutWorkerProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Long> timeoutProvider, javax.inject.Provider<TimeUnit> unitProvider, javax.inject.Provider<NetworkSettings> configProvider) {
        this.contextProvider = contextProvider;
        this.timeoutProvider = timeoutProvider;
        this.unitProvider = unitProvider;
        this.configProvider = configProvider;
    }

    public static TimeoutWorkerProvider create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Long> timeoutProvider, javax.inject.Provider<TimeUnit> unitProvider, javax.inject.Provider<NetworkSettings> configProvider) {
        return new TimeoutWorkerProvider(contextProvider, timeoutProvider, unitProvider, configProvider);
    }

    /**
     * Static construction path usable without providers; the timeout amount and its unit are
     * passed through unchanged as separate values.
     */
    public static BackupScheduler2 createTimeout(Context context, long timeout, TimeUnit unit, NetworkSettings config) {
        return new BackupScheduler2(context, timeout, unit, config);
    }

    @Override // dagger.internal.Factory
    public BackupScheduler2 get() {
        // The boxed Long is unboxed here, so the timeout provider must not return null or a
        // NullPointerException is thrown.
        return createTimeout(this.contextProvider.get(), this.timeoutProvider.get().longValue(), this.unitProvider.get(), this.configProvider.get());
    }
}
