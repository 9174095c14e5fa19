/*
 * List row view for a file that shows an icon thumbnail, a date and a size. A player-source view,
 * built from the injected player model, a progress bar and the info panel, is rebound to each
 * item. That player-source view follows this row's window attach and detach. The row also gives
 * its base view a list layout, a list thumbnail loader and an injected @ListItem thumbnail size.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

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
import com.belnonex.evmelix.core.utils.ScreenConfiguration;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.views.view_wrappers.TextViewWrapper;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;
import com.belnonex.evmelix.views.entity_view.entity_item_view.player.PlayerActiveSourceView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.EntityItemViewThumbnailLoader;
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.ListEntityItemViewThumbnailLoader;

import javax.inject.Inject;

public class EvmeLixListEntityItemView extends AbstractEvmeLixFileInfoItemView {
    /**
     * Must be injected before the player-source view is built, because the constructor passes it
     * in. Moving inject(this) below that step would hand over null.
     */
    @Inject
    MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel;
    @Inject
    @ListItem
    ThumbnailSize thumbnailSize;
    private final TextView tvDate;
    private final TextView tvSize;
    private final View rootView;
    private final PlayerActiveSourceView playerActiveSourceView;
    /**
     * Not final, because it is assigned in createThumbnailLoader and not in this constructor.
     */
    private ImageView ivFileIcon;

    public EvmeLixListEntityItemView(final Context context,
                                     final EntityItemViewComponent<FileInfo> itemViewComponent,
                                     final ImageLoader imageLoader,
                                     final ImageLoaderOptions imageOptions) {
        super(context, itemViewComponent, imageLoader, imageOptions);
        AppComponent.from(context).inject(this);
        tvDate = (TextView) findViewById(R.id.tvDate);
        tvSize = (TextView) findViewById(R.id.tvSize);
        rootView =  findViewById(R.id.rootContent);
        // The progress bar and the info panel are handed to the player-source view, which then
        // owns them alongside this row.
        playerActiveSourceView = new PlayerActiveSourceView(playerModel,
                (ProgressBar) findViewById(R.id.progressBar), findViewById(R.id.llInfoPanel));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the call in onDetachedFromWindow, so the player-source view follows this
        // row's window lifecycle.
        playerActiveSourceView.onAttachedToWindow();
        // A bound row whose icon lost its bitmap, for example through cleanUp, is displayed again
        // when it returns to the window.
        if (hasNoBitmap(ivFileIcon) && itemWrapper.isPresent()) {
            display(itemWrapper.get());
        }
    }

    @Override
    protected void cleanUp() {
        // Only the icon is cleared, because this row has no separate preview image.
        ivFileIcon.setImageBitmap(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The reverse of the attach order: the player-source view detaches before super, while on
        // attach super runs first.
        playerActiveSourceView.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }

    @Override
    protected void inflateView() {
        inflate(getContext(), R.layout.view_evmelix_list_file_item, this);
    }

    @Override
    protected EntityItemViewThumbnailLoader createThumbnailLoader(ImageLoader imageLoader, ImageLoaderOptions options) {
        ivFileIcon = (ImageView) findViewById(R.id.ivFileIcon);
        return new ListEntityItemViewThumbnailLoader(getContext(), imageLoader, options, ivFileIcon);
    }

    @Override
    protected ThumbnailSize getThumbnailSize() {
        return thumbnailSize;
    }

    @Override
    protected void configureViews(final ItemWrapper<FileInfo> wrapper) {
        // Rebinds the player-source view to the current item, because a recycled row may
        // previously have shown another file.
        playerActiveSourceView.setSourceInfo(wrapper.getItem());
        if (wrapper.isSelected()) {
            rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.folder_item_highlighted_background));
        } else {
            rootView.setBackgroundResource(R.drawable.selector_file_item_background);
        }

        // The enabled state comes from the shared strategy. The clipboard subclass reuses it to
        // also set opacity.
        final boolean isEnabled = itemViewComponent.enableStrategy.enabled(wrapper.getItem());
        rootView.setEnabled(isEnabled);

        new TextViewWrapper<>(tvDate).setText(getDateText(wrapper.getItem()));
        new TextViewWrapper<>(tvSize).setText(getSizeText(wrapper.getItem()));
    }


    /**
     * Turns getContentLength() into display text through the app's size formatter, using this
     * view's context.
     */
    private String getSizeText(final FileInfo fileInfo) {
        return EvmeLixSpecificStringUtils.getSizeInString(fileInfo.getContentLength(), getContext());
    }

    /**
     * On large screens the decorated modification time is used alone. On smaller screens it is
     * passed as the argument to the comma_separator_with_text string resource. A new
     * ScreenConfiguration is created on each call.
     */
    private String getDateText(final FileInfo fileInfo) {
        String sourceTime = fileInfoDecorator.getLastModifiedTextRepresentation(fileInfo);
        return new ScreenConfiguration().large(getContext())
                ?   "" + sourceTime
                :   getResources().getString(R.string.comma_separator_with_text, sourceTime);
    }

}
