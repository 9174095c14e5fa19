package com.belnonex.evmelix.views.filemanager.screen.remote;

import Ap.e_2;

import Qr.a_2;

import app.filter7.PrefixFilter;
import app.filter7.NotStartsWithFilter;

import path.mapping.PrefixPathMapper;

import app.path2.BasePathResolver;

/**
 * Provider for the upload destination path transformation; despite the field names it builds no
 * presenter.
 */
public final class RemotePresenterProvider implements e_2 {
    private final a_2 presenterSource;
    private final a_2 viewSource;
    private final a_2 dataSource;
    private final a_2 settingsSource;

    public RemotePresenterProvider(a_2 presenterSource, a_2 viewSource, a_2 dataSource, a_2 settingsSource) {
        this.presenterSource = presenterSource;
        this.viewSource = viewSource;
        this.dataSource = dataSource;
        this.settingsSource = settingsSource;
    }

    public static RemotePresenterProvider create(a_2 presenterSource, a_2 viewSource, a_2 dataSource, a_2 settingsSource) {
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
