/*
 * Injects the automatic upload scheduler into a boot receiver by direct field assignment, so that
 * field can't be private.
 */
package com.belnonex.evmelix.receiver;

import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootUpReceiver_MembersInjector implements MembersInjector<BootUpReceiver> {
    private final Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider;

    public BootUpReceiver_MembersInjector(Provider<AutomaticUploadScheduler> provider) {
        this.automaticUploadSchedulerProvider = provider;
    }

    public static MembersInjector<BootUpReceiver> create(Provider<AutomaticUploadScheduler> provider) {
        return new BootUpReceiver_MembersInjector(provider);
    }

    public void injectMembers(BootUpReceiver bootUpReceiver) {
        // Asks the provider on each injection, so the receiver gets whatever instance the
        // provider's scope yields.
        injectAutomaticUploadScheduler(bootUpReceiver, this.automaticUploadSchedulerProvider.get());
    }

    /**
     * Static, so a scheduler can be set on a receiver without going through a provider.
     */
    public static void injectAutomaticUploadScheduler(BootUpReceiver bootUpReceiver, AutomaticUploadScheduler automaticUploadScheduler) {
        bootUpReceiver.automaticUploadScheduler = automaticUploadScheduler;
    }
}
