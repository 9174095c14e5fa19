/*
 * Builds a SecureEncryptor from an Android Context by resolving the Context provider when get runs
 * and passing it to ApplicationModule. Construction stores the module and the provider without
 * touching the Context.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSecureEncryptorFactory implements Factory<SecureEncryptor> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideSecureEncryptorFactory(ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SecureEncryptor get() {
        // A Context is fetched from its provider on every call, and the module is asked for a new
        // result each time.
        return provideSecureEncryptor(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideSecureEncryptorFactory create(ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideSecureEncryptorFactory(module, contextProvider);
    }

    public static SecureEncryptor provideSecureEncryptor(ApplicationModule instance, Context context) {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSecureEncryptor(context));
    }
}
