/*
 * Dagger module for shared utilities used across the app. The event bus, logger, exception
 * handler, toast builder factory and device name provider are @Singleton, so each is made once per
 * component. The other bindings are built again on every injection. Several methods only return an
 * injected implementation under its interface type, and PathProvider resolves through the
 * EvmelixPathProvider binding.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProviderImpl;
import com.belnonex.evmelix.core.base.BaseUtils;
import com.belnonex.evmelix.core.base.intefaces.IBaseUtils;
import com.belnonex.evmelix.core.device_info.DeviceNameProvider;
import com.belnonex.evmelix.core.device_info.DeviceNameProviderImpl;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.eventbus.EventBusImpl;
import com.belnonex.evmelix.core.exception.LogTryCatchExceptionHandler;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.logger.LoggerImpl;
import com.belnonex.evmelix.core.message.toast.ToastMessageBuilderFactory;
import com.belnonex.evmelix.core.provider.interfaces.PathProvider;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.provider.EvmelixPathUtilsImpl;
import com.belnonex.evmelix.provider.PathProviderFactory;
import com.belnonex.evmelix.utils.ApplicationNameProvider;
import com.belnonex.evmelix.utils.ApplicationNameProviderImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilsModule {

    @Provides
    ApplicationNameProvider providerApplicationNameProvider() {
        // Unscoped, so each injection gets its own ApplicationNameProviderImpl.
        return new ApplicationNameProviderImpl();
    }

    @Provides
    @Singleton
    EventBus provideEventBus() {
        return new EventBusImpl();
    }

    @Provides
    EvmelixPathProvider provideEvmeLixPathProvider(Context context) {
        // This is unscoped, so a new PathProviderFactory runs for every injection of
        // EvmelixPathProvider or PathProvider.
        return new PathProviderFactory(context).create();
    }

    @Provides
    @Singleton
    Logger provideLogger() {
        // Built with Mode.NONE. Because it is a singleton, every injected Logger shares this one
        // instance and mode, including the one passed to the exception handler below.
        return new LoggerImpl(Logger.Mode.NONE);
    }

    @Provides
    @Singleton
    TryCatchExceptionHandler provideTryCatchExceptionHandler(Logger logger) {
        // Wraps the singleton Logger, so the handler and other Logger users share one logger.
        return new LogTryCatchExceptionHandler(logger);
    }

    @Provides
    @Singleton
    ToastMessageBuilderFactory provideToastMessageBuilderFactory() {
        return new ToastMessageBuilderFactory();
    }

    @Provides
    IBaseUtils provideIBaseUtils(){
        // Unscoped, so each injection site, such as the session provider in the user info module,
        // gets a separate BaseUtils.
        return new BaseUtils();
    }

    @Provides
    @Singleton
    DeviceNameProvider provideDeviceNameProvider() {
        return new DeviceNameProviderImpl();
    }

    @Provides
    EvmelixPathUtils provideEvmelixPathUtils(EvmelixPathUtilsImpl evmelixPathUtils) {
        // Returns the injected implementation unchanged under its interface type.
        return evmelixPathUtils;
    }

    @Provides
    PathProvider providePathProvider(EvmelixPathProvider evmelixPathProvider) {
        // Receives the value of provideEvmeLixPathProvider, so PathProvider gets its object
        // through that same module method.
        return evmelixPathProvider;
    }

    @Provides
    StringResourceProvider provideStringResourceProvider(StringResourceProviderImpl stringResourceProvider) {
        // Same pass-through as above, here for StringResourceProvider.
        return stringResourceProvider;
    }
}
