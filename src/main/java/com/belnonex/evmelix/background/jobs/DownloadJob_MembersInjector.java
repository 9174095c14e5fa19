/*
 * Sets the three injected fields of a DownloadJob from Dagger providers: the path provider, the
 * wifi availability check and the file-info decorator. injectMembers calls get() on each provider
 * once per job and passes the value to a static method that writes the field directly. That direct
 * write is why those fields in DownloadJob are package-visible.
 */
package com.belnonex.evmelix.background.jobs;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadJob_MembersInjector implements MembersInjector<DownloadJob> {
    private final Provider<EvmelixPathProvider> pathProvider;

    private final Provider<Availability> wifiAvailabilityProvider;

    private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

    public DownloadJob_MembersInjector(Provider<EvmelixPathProvider> pathProvider,
                                       Provider<Availability> wifiAvailabilityProvider,
                                       Provider<IFileInfoDecorator> fileInfoDecoratorProvider) {
        this.pathProvider = pathProvider;
        this.wifiAvailabilityProvider = wifiAvailabilityProvider;
        this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    }

    public static MembersInjector<DownloadJob> create(
            Provider<EvmelixPathProvider> pathProvider, Provider<Availability> wifiAvailabilityProvider,
            Provider<IFileInfoDecorator> fileInfoDecoratorProvider) {
        return new DownloadJob_MembersInjector(pathProvider, wifiAvailabilityProvider,
                fileInfoDecoratorProvider);
    }

    /**
     * Providers are queried in field order, once for each injected job.
     */
    @Override
    public void injectMembers(DownloadJob instance) {
        injectPathProvider(instance, pathProvider.get());
        injectWifiAvailability(instance, wifiAvailabilityProvider.get());
        injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    }

    public static void injectPathProvider(DownloadJob instance,
                                          EvmelixPathProvider pathProvider) {
        instance.pathProvider = pathProvider;
    }

    /**
     * The Wifi qualifier marks this Availability as the wifi binding that DownloadJob checks when
     * a connection error ends a download.
     */
    @Wifi
    public static void injectWifiAvailability(DownloadJob instance,
                                              Availability wifiAvailability) {
        instance.wifiAvailability = wifiAvailability;
    }

    public static void injectFileInfoDecorator(DownloadJob instance,
                                               IFileInfoDecorator fileInfoDecorator) {
        instance.fileInfoDecorator = fileInfoDecorator;
    }
}
