/*
 * Builds the navigation view for a remote path, using an encryption predicate to choose between an
 * encrypted view backed by a plain list and a paged view. Dagger fills the builder, predicate and
 * cleaner fields when the constructor calls AppComponent.inject. For each branch, a component
 * builder taken from a Lazy gets a placeholder factory, and a matching view model is built with a
 * gateway over the same path. The encrypted branch uses the default builder and
 * DefaultRemoteFilesViewModel, and the other branch uses the paged builder and
 * PagedRemoteFilesViewModel.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.Cast;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.db.query.query_builder_factory.RemoteFilesQueryBuilderFactory;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRemoteFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRemoteFilesScreen;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.remote.RemoteFilesGatewayFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixRemoteFilesViewPlaceholderFactory;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class RemoteFilesViewFactory implements TelteRioViewFactory<FileInfo>
{
	/**
	 * Both builders are Lazy, so the builder for a branch is resolved only when a view of that
	 * kind is first created.
	 */
	@Inject
	@PagedRemoteFilesScreen
	Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilder;
	@Inject
	@DefaultRemoteFilesScreen
	Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilder;
	@Inject
	EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
	/**
	 * Resolved only when a view model is built, and then handed to that view model.
	 */
	@Inject
	Lazy<QuickTourCleaner> qtCleaner;
	private final Context context;
	/**
	 * Maps a remote path to a local one; it is passed to the gateway and, for paged views, is also
	 * applied to the path up front.
	 */
	private final Transformation<String, String> localPathTransformation;
	
	public RemoteFilesViewFactory(Context context, Transformation<String, String> localPathTransformation)
	{
		this.context = context;
		this.localPathTransformation = localPathTransformation;
		// Runs injection inside the constructor, so the @Inject fields are already set before any
		// call to create.
		AppComponent.from(context).inject(this);
	}
	
	@Override
	public NavigationView create(String path, FileInfo fileInfo, Object destroyObserverCallback, NavigationViewContainer navigationViewContainer, NavigationView previousView)
	{
		// Only the path decides the branch. fileInfo plays no part in the choice and may be null,
		// because both view models wrap it with Optional.fromNullable.
		if(encryptedRemoteFilePathPredicate.satisfied(path))
			return new EncryptedRemoteFilesView(
					context,
					destroyObserverCallback,
					navigationViewContainer,
					previousView,
					path,
					fileInfo,
					getDefaultComponentBuilder(destroyObserverCallback, true),
					getDefaultEntityViewModel(path, fileInfo));
		else
			return new PagedRemoteFilesView(
					context,
					destroyObserverCallback,
					navigationViewContainer,
					Cast.castOrError(context, RemoteFilesViewContainer.class),
					previousView,
					path,
					fileInfo,
					getPagedComponentBuilder(destroyObserverCallback, false),
					getPagedEntityViewModel(path, fileInfo));
	}
	
	/**
	 * Takes the paged builder from its Lazy and attaches a placeholder factory built from the
	 * context, the destroy callback and the encryption flag; the paged route passes false.
	 */
	private EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> getPagedComponentBuilder(Object destroyObserverCallback, boolean isEncryptedFile)
	{
		return pagedComponentBuilder.get()
			.placeholderViewFactory(new EvmeLixRemoteFilesViewPlaceholderFactory(context, destroyObserverCallback, isEncryptedFile));
	}
	
	/**
	 * Works like the paged variant but uses the list-backed builder; the encrypted route passes
	 * true.
	 */
	private EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> getDefaultComponentBuilder(Object destroyObserverCallback, boolean isEncryptedFile)
	{
		return defaultComponentBuilder.get()
			.placeholderViewFactory(new EvmeLixRemoteFilesViewPlaceholderFactory(context, destroyObserverCallback, isEncryptedFile));
	}
	
	private PagedRemoteFilesViewModel getPagedEntityViewModel(String path, FileInfo fileInfo)
	{
		// The view model receives the locally transformed path, a gateway created from the raw
		// path and the nullable FileInfo, a new query builder factory, the paged builder's
		// display-params repository and the quick tour cleaner.
		return new PagedRemoteFilesViewModel(context,
				localPathTransformation.transform(path),
				RemoteFilesGatewayFactory.createForRemoteFiles(context, path, Optional.fromNullable(fileInfo), localPathTransformation),
				new RemoteFilesQueryBuilderFactory(),
				getPagedComponentBuilder(path, false).getEntityViewDisplayParamsRepository(),
				qtCleaner.get()
			);
	}
	
	private DefaultRemoteFilesViewModel getDefaultEntityViewModel(String path, FileInfo fileInfo)
	{
		// A single builder supplies both the sorter and the display-params repository, so both
		// come from the same instance.
		EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> builder = getDefaultComponentBuilder(path, true);
		return new DefaultRemoteFilesViewModel(
				RemoteFilesGatewayFactory.createForRemoteFiles(context, path, Optional.fromNullable(fileInfo), localPathTransformation),
				builder.getSorter(),
				builder.getEntityViewDisplayParamsRepository(),
				qtCleaner.get()
			);
	}
}
