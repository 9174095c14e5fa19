/*
 * Exposes a FileInfoDecorator under the IFileInfoDecorator interface. get() obtains the concrete
 * instance from its provider and passes it through ApplicationModule.provideFileInfoDecorator,
 * whose result must not be null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFileInfoDecoratorFactory implements Factory<IFileInfoDecorator> {

    private final ApplicationModule module;
    /**
     * Supplies the concrete type; whether each call yields a new instance depends on how this
     * provider is bound, not on this class.
     */
    private final Provider<FileInfoDecorator> fileInfoDecoratorProvider;

    public ApplicationModule_ProvideFileInfoDecoratorFactory(final ApplicationModule aModule,
                                                             final Provider<FileInfoDecorator> aFileInfoDecoratorProvider) {
        module = aModule;
        fileInfoDecoratorProvider = aFileInfoDecoratorProvider;
    }

    @Override
    public IFileInfoDecorator get() {
        return provideFileInfoDecorator(module, fileInfoDecoratorProvider.get());
    }

    public static ApplicationModule_ProvideFileInfoDecoratorFactory create(final ApplicationModule aModule,
                                                                           final Provider<FileInfoDecorator> aFileInfoDecoratorProvider) {
        return new ApplicationModule_ProvideFileInfoDecoratorFactory(aModule, aFileInfoDecoratorProvider);
    }

    public static IFileInfoDecorator provideFileInfoDecorator(final ApplicationModule aModule,
                                                              final FileInfoDecorator aFileInfoDecorator) {
        // The module receives the concrete decorator and returns an IFileInfoDecorator; a null
        // return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(aModule.provideFileInfoDecorator(aFileInfoDecorator));
    }
}
