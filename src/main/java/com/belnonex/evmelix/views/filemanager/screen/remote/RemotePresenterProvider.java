package com.belnonex.evmelix.views.filemanager.screen.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.filter7.PrefixFilter;
import app.filter7.NotStartsWithFilter;

import path.mapping.PrefixPathMapper;

import app.path2.BasePathResolver;

/**
 * Provider for the upload destination path transformation; despite the field names it builds no
 * presenter.
 */
public final class RemotePresenterProvider implements Factory<UploadTargetToDestinationPathTransformation> {
    private final Provider presenterSource;
    private final Provider viewSource;
    private final Provider dataSource;
    private final Provider settingsSource;

    public RemotePresenterProvider(Provider presenterSource, Provider viewSource, Provider dataSource, Provider settingsSource) {
        this.presenterSource = presenterSource;
        this.viewSource = viewSource;
        this.dataSource = dataSource;
        this.settingsSource = settingsSource;
    }

    public static RemotePresenterProvider create(Provider presenterSource, Provider viewSource, Provider dataSource, Provider settingsSource) {
        return new RemotePresenterProvider(presenterSource, viewSource, dataSource, settingsSource);
    }

    /**
     * The argument order differs from the field order: the mapper comes from presenterSource and
     * the resolver from viewSource.
     */
    public static UploadTargetToDestinationPathTransformation createPresenter(PrefixPathMapper viewSource, BasePathResolver presenterSource, PrefixFilter viewController, NotStartsWithFilter destinationPathBuilder) {
        return new UploadTargetToDestinationPathTransformation(viewSource, presenterSource, viewController, destinationPathBuilder);
    }

    @Override
    public UploadTargetToDestinationPathTransformation get() {
        // Each get resolves all four sources again and returns a new transformation; a source of
        // the wrong type fails with ClassCastException.
        return createPresenter((PrefixPathMapper) this.presenterSource.get(), (BasePathResolver) this.viewSource.get(), (PrefixFilter) this.dataSource.get(), (NotStartsWithFilter) this.settingsSource.get());
    }
}
