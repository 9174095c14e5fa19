/*
 * Fills the four injected fields of DownloadFileManager for Dagger. create and the constructor
 * take the providers in one fixed order. injectMembers reads each provider once per call and
 * assigns the fields through static inject methods, in the order decorator, message factory,
 * settings, network availability. The static methods can also be called one at a time with ready
 * values, and their SnackBarMessage and Network qualifiers match those on the target fields.
 */
package com.belnonex.evmelix.manager.download;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadFileManager_MembersInjector implements MembersInjector<DownloadFileManager> {
    private final Provider<Availability> networkAvailabilityProvider;
    private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;
    private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;
    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    /**
     * The network availability provider is passed last but declared first; field declaration order
     * has no effect, only the parameter order matters to callers.
     */
    public DownloadFileManager_MembersInjector(Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<MessageBuilderFactory> messageBuilderFactoryProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<Availability> networkAvailabilityProvider) {
        this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
        this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
        this.networkAvailabilityProvider = networkAvailabilityProvider;
    }

    public static MembersInjector<DownloadFileManager> create(Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<MessageBuilderFactory> messageBuilderFactoryProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<Availability> networkAvailabilityProvider) {
        return new DownloadFileManager_MembersInjector(fileInfoDecoratorProvider, messageBuilderFactoryProvider, preferenceSettingsManagerProvider, networkAvailabilityProvider);
    }

    /**
     * Each call takes a new value from every provider, so injecting the same instance twice may
     * assign different objects, depending on how the providers are scoped.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(DownloadFileManager instance) {
        injectFileInfoDecorator(instance, this.fileInfoDecoratorProvider.get());
        injectMessageBuilderFactory(instance, this.messageBuilderFactoryProvider.get());
        injectPreferenceSettingsManager(instance, this.preferenceSettingsManagerProvider.get());
        injectNetworkAvailability(instance, this.networkAvailabilityProvider.get());
    }

    /**
     * Writes the field directly, which works because the field is package-visible and this class
     * shares its package.
     */
    public static void injectFileInfoDecorator(DownloadFileManager instance, IFileInfoDecorator fileInfoDecorator) {
        instance.fileInfoDecorator = fileInfoDecorator;
    }

    /**
     * The qualifier picks the snack-bar MessageBuilderFactory binding for this slot, matching the
     * annotation on the field.
     */
    @SnackBarMessage
    public static void injectMessageBuilderFactory(DownloadFileManager instance, MessageBuilderFactory messageBuilderFactory) {
        instance.messageBuilderFactory = messageBuilderFactory;
    }

    public static void injectPreferenceSettingsManager(DownloadFileManager instance, PreferenceSettingsManager preferenceSettingsManager) {
        instance.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * Likewise picks the Network-qualified Availability binding, matching the field's annotation.
     */
    @Network
    public static void injectNetworkAvailability(DownloadFileManager instance, Availability networkAvailability) {
        instance.networkAvailability = networkAvailability;
    }
}
