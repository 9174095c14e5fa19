/*
 * Supplies ShadowFilePredicate objects to dependency injection. The factory holds a provider for
 * the decorator, and each get call takes a decorator from it and passes it to the predicate's
 * constructor.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.file_filter;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShadowFilePredicate_Factory implements Factory<ShadowFilePredicate> {
    private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

    public ShadowFilePredicate_Factory(Provider<IFileInfoDecorator> fileInfoDecoratorProvider) {
        this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    }

    @Override
    public ShadowFilePredicate get() {
        // The provider is asked again on every call, so each predicate gets whatever decorator the
        // provider returns at that moment.
        return newInstance(fileInfoDecoratorProvider.get());
    }

    public static ShadowFilePredicate_Factory create(Provider<IFileInfoDecorator> fileInfoDecoratorProvider) {
        return new ShadowFilePredicate_Factory(fileInfoDecoratorProvider);
    }

    /**
     * Static path for callers that already hold a decorator, skipping the provider.
     */
    public static ShadowFilePredicate newInstance(IFileInfoDecorator fileInfoDecorator) {
        return new ShadowFilePredicate(fileInfoDecorator);
    }
}
