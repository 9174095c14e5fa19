/*
 * Supplies UploadTargetToDestinationPathTransformation objects by pulling four dependencies from
 * javax.inject Providers: a prefix path mapper, a base path resolver, a prefix filter and a
 * not-starts-with filter. get() resolves all four providers on every call and casts each result,
 * so a provider yielding the wrong type fails with ClassCastException. The static create and
 * createPresenter methods let callers build the factory or the product directly without an
 * existing instance.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.filter7.PrefixFilter;
import app.filter7.NotStartsWithFilter;

import path.mapping.PrefixPathMapper;

import app.path2.BasePathResolver;

/**
 * Provider for the upload destination path transformation.
 */
public final class RemotePresenterProvider implements Factory<UploadTargetToDestinationPathTransformation> {
    /**
     * Raw Providers, whose results get() casts to PrefixPathMapper, BasePathResolver, PrefixFilter
     * and NotStartsWithFilter in the order declared here.
     */
    private final Provider toRemoteFilePathTransformationProvider;
    private final Provider toTeamfolderFilePathTransformationProvider;
    private final Provider remotePathPredicateProvider;
    private final Provider taltaFenPathPredicateProvider;

    public RemotePresenterProvider(Provider toRemoteFilePathTransformationProvider, Provider toTeamfolderFilePathTransformationProvider, Provider remotePathPredicateProvider, Provider taltaFenPathPredicateProvider) {
        this.toRemoteFilePathTransformationProvider = toRemoteFilePathTransformationProvider;
        this.toTeamfolderFilePathTransformationProvider = toTeamfolderFilePathTransformationProvider;
        this.remotePathPredicateProvider = remotePathPredicateProvider;
        this.taltaFenPathPredicateProvider = taltaFenPathPredicateProvider;
    }

    public static RemotePresenterProvider create(Provider toRemoteFilePathTransformationProvider, Provider toTeamfolderFilePathTransformationProvider, Provider remotePathPredicateProvider, Provider taltaFenPathPredicateProvider) {
        return new RemotePresenterProvider(toRemoteFilePathTransformationProvider, toTeamfolderFilePathTransformationProvider, remotePathPredicateProvider, taltaFenPathPredicateProvider);
    }

    /**
     * Takes the four dependencies already resolved, and get() delegates here after resolving its
     * providers.
     */
    public static UploadTargetToDestinationPathTransformation createPresenter(PrefixPathMapper toRemoteFilePathTransformation, BasePathResolver toTeamfolderFilePathTransformation, PrefixFilter remotePathPredicate, NotStartsWithFilter taltaFenPathPredicate) {
        return new UploadTargetToDestinationPathTransformation(toRemoteFilePathTransformation, toTeamfolderFilePathTransformation, remotePathPredicate, taltaFenPathPredicate);
    }

    @Override
    public UploadTargetToDestinationPathTransformation get() {
        return createPresenter((PrefixPathMapper) this.toRemoteFilePathTransformationProvider.get(), (BasePathResolver) this.toTeamfolderFilePathTransformationProvider.get(), (PrefixFilter) this.remotePathPredicateProvider.get(), (NotStartsWithFilter) this.taltaFenPathPredicateProvider.get());
    }
}
