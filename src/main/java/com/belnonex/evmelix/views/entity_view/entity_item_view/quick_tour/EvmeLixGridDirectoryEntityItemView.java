/*
 * Renders one file as a grid item with its date, size, selection highlight, enabled state and a
 * quick-tour folder preview, and overlays player progress when that file is the active playback
 * source. Dependencies are injected right after the superclass constructor, before the player
 * overlay is built from the injected player model. Each bind goes through configureViews, which
 * hands the item to the player and quick-tour views and sets every visual property in both
 * selection branches. The player overlay follows this view's window attachment.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellalin.zuzik.itemsview.recyclerview.ItemWrapper;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;
import com.belnonex.evmelix.views.entity_view.entity_item_view.AbstractEvmeLixFileInfoItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EntityItemViewComponent;
import com.belnonex.evmelix.views.entity_view.entity_item_view.player.PlayerActiveSourceView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.EntityItemViewThumbnailLoader;
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.ListEntityItemViewThumbnailLoader;

import javax.inject.Inject;

public class EvmeLixGridDirectoryEntityItemView extends AbstractEvmeLixFileInfoItemView {

	/**
	 * Shared player state that the item's progress overlay watches; it must be injected before the
	 * constructor builds the PlayerActiveSourceView.
	 */
	@Inject
	MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel;
	@Inject
	@ListItem
	ThumbnailSize thumbnailSize;

	private final TextView tvDate;
	private final TextView tvSize;
	private final View rootView;
	private final View ivImageBorder;
	private final QuickTourFolderView quickTourFolderView;
	private final PlayerActiveSourceView playerActiveSourceView;

	public EvmeLixGridDirectoryEntityItemView(Context context,
											  EntityItemViewComponent<FileInfo> itemViewComponent,
											  ImageLoader imageLoader,
											  ImageLoaderOptions imageLoaderOptions) {
		super(context, itemViewComponent, imageLoader, imageLoaderOptions);
		// This must run before the player overlay is built below, because playerModel stays null
		// until injection.
		AppComponent.from(context).inject(this);
		tvDate = (TextView)findViewById(R.id.tvDate);
		tvSize = (TextView)findViewById(R.id.tvSize);
		rootView = findViewById(R.id.rootContent);
		ivImageBorder = findViewById(R.id.ivImageBorder);
		quickTourFolderView = (QuickTourFolderView)findViewById(R.id.folder_quick_tour_view);
		playerActiveSourceView = new PlayerActiveSourceView(playerModel,
															(ProgressBar)findViewById(R.id.progressBar),
															findViewById(R.id.llInfoPanel));
		// The quick-tour preview uses the same image loader and options as this item's thumbnail.
		quickTourFolderView.setImageLoadingAssets(imageLoader, imageLoaderOptions);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		playerActiveSourceView.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Detach mirrors attach: the player overlay is released before the superclass tears down,
		// the reverse of onAttachedToWindow.
		playerActiveSourceView.onDetachedFromWindow();
		super.onDetachedFromWindow();
	}

	@Override
	protected void inflateView() {
		inflate(getContext(), R.layout.view_grid_mode_item, this);
	}

	@Override
	protected EntityItemViewThumbnailLoader createThumbnailLoader(ImageLoader imageLoader,
																  ImageLoaderOptions imageLoaderOptions) {
		// The icon view is looked up in the inflated grid layout, so the layout must already be
		// inflated when this is called.
		ImageView thumbnailView = (ImageView)findViewById(R.id.ivFileIcon);
		return new ListEntityItemViewThumbnailLoader(getContext(), imageLoader, imageLoaderOptions, thumbnailView);
	}

	@Override
	protected ThumbnailSize getThumbnailSize() {
		return thumbnailSize;
	}

	@Override
	protected void configureViews(ItemWrapper<FileInfo> itemWrapper) {
		playerActiveSourceView.setSourceInfo(itemWrapper.getItem());
		// Both branches set the background and the border, so a reused view never keeps the
		// previous item's selection look.
		if(itemWrapper.isSelected()) {
			rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.folder_item_highlighted_background));
			ivImageBorder.setVisibility(VISIBLE);
		} else {
			rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_screen_container_background));
			ivImageBorder.setVisibility(GONE);
		}
		// The item is enabled or disabled by the boolean that setEnableStrategy returns for it.
		rootView.setEnabled(itemViewComponent.setEnableStrategy(itemWrapper.getItem()));
		tvDate.setText(getDateText(itemWrapper.getItem()));
		tvSize.setText(getSizeText(itemWrapper.getItem()));
		quickTourFolderView.configureWith(itemWrapper.getItem());
	}

	private String getSizeText(FileInfo file) {
		return EvmeLixSpecificStringUtils.getSizeInString(file.getContentLength(), getContext());
	}

	private String getDateText(FileInfo file) {
		// The decorator formats the last-modified time, and that text becomes the argument of the
		// comma_separator_with_text format string.
		String date = fileInfoDecorator.getLastModifiedTextRepresentation(file);
		return getResources().getString(R.string.comma_separator_with_text, date);
	}

	@Override
	protected void cleanUp() {
	}
}
