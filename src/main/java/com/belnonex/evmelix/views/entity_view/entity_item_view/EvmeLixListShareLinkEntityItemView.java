/*
 * Shows one share link as a list row: the linked file's icon and display name, the link's status
 * text, a lock icon for password-protected links, an encryption icon, and a selection checkbox
 * with a highlighted background. Overridden hooks supply the layout, the thumbnail loader, the
 * image resource and the thumbnail size. configureViews first points the player indicator at the
 * link's file, then refreshes the link through shareLinksManager and fills the text and selection
 * views only once that refresh completes. The pending refresh lives in one Disposable that is
 * cancelled before each new refresh and on detach.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellalin.zuzik.itemsview.recyclerview.ItemWrapper;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.dal.decor.ImageResource;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.utils.rx.IoToMainCompletableTransformer;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.views.view_wrappers.TextViewWrapper;
import com.belnonex.evmelix.core.views.view_wrappers.ViewWrapper;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.views.entity_view.entity_item_view.player.PlayerActiveSourceView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.EntityItemViewThumbnailLoader;
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.ListEntityItemViewThumbnailLoader;
import com.belnonex.evmelix.views.share.factory.ShareLinkStatusTextFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

public class EvmeLixListShareLinkEntityItemView extends AbstractEvmeLixEntityItemView<ShareLinkEntity> {

    private final CheckBox     checkBox;
    private final TextView       tvName;
    private final TextView       tvShareStatus;
    private final ImageView      ivShareLockIcon;
    private final ImageView      ivEncryptedFileIcon;
    private final LinearLayout   llContent;
    private final PlayerActiveSourceView playerActiveSourceView;
    /**
     * Starts already disposed so the dispose calls in configureViews and onDetachedFromWindow need
     * no null check before the first refresh.
     */
    private Disposable updateShareLinkDisposable = Disposables.disposed();

    @Inject MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel;
    @Inject @ListItem ThumbnailSize thumbnailSize;

    public EvmeLixListShareLinkEntityItemView(Context context, ImageLoader imageLoader, ImageLoaderOptions options) {
        super(context, imageLoader, options);
        // Injection must come before the PlayerActiveSourceView below is built, because that
        // constructor receives playerModel, which stays null until this call.
        AppComponent.from(context).inject(this);
        // These lookups expect the row layout to be inflated into this view by the time the super
        // constructor returns; otherwise each would yield null.
        tvName = (TextView) findViewById(R.id.tvName);
        tvShareStatus = (TextView) findViewById(com.belnonex.evmelix.R.id.tvShareStatus);
        ivShareLockIcon = (ImageView) findViewById(com.belnonex.evmelix.R.id.ivShareLockIcon);
        ivEncryptedFileIcon = (ImageView) findViewById(com.belnonex.evmelix.R.id.ivEncryptedFileIcon);
        checkBox = (CheckBox) findViewById(com.belnonex.evmelix.R.id.checkbox);
        llContent = (LinearLayout) findViewById(com.belnonex.evmelix.R.id.llContent);
        playerActiveSourceView = new PlayerActiveSourceView(playerModel, (ProgressBar) findViewById(com.belnonex.evmelix.R.id.progressBar), findViewById(com.belnonex.evmelix.R.id.llInfoPanel));
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        playerActiveSourceView.onAttachedToWindow();
    }

    @Override protected void onDetachedFromWindow() {
        // Cancelling first stops a refresh that completes after detach from writing into this
        // row's views.
        updateShareLinkDisposable.dispose();
        playerActiveSourceView.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }

    @Override
    protected void inflateView() {
        inflate(getContext(), com.belnonex.evmelix.R.layout.view_evmelix_share_list_file_item, this);
    }

    @Override
    protected EntityItemViewThumbnailLoader createThumbnailLoader(ImageLoader
                                                                          imageLoader, ImageLoaderOptions options) {
        // The loader draws thumbnails into the row's ivFileIcon.
        ImageView ivFileIcon = (ImageView) findViewById(com.belnonex.evmelix.R.id.ivFileIcon);
        return new ListEntityItemViewThumbnailLoader(getContext(), imageLoader, options, ivFileIcon);
    }

    @Override
    protected ImageResource getImageResource(final ItemWrapper<ShareLinkEntity> shareLinkEntity) {
        // The decorator works on FileInfo wrappers, so the link's file is wrapped anew and given
        // the row's selected flag, letting the decorator see the same selection state as the row.
        final ItemWrapper<FileInfo> fileInfoItemWrapper = new ItemWrapper<>(shareLinkEntity.getItem().getFile());
        fileInfoItemWrapper.setSelected(shareLinkEntity.isSelected());
        return fileInfoDecorator.getImageResource(fileInfoItemWrapper, getThumbnailSize().getWidth(), getThumbnailSize()
                .getHeight());
    }

    @Override
    protected ThumbnailSize getThumbnailSize() {
        return thumbnailSize;
    }

    @Override
    protected void configureViews() {
        // With no item present the method leaves every view unchanged.
        if (itemWrapper.isPresent()) {
            final ItemWrapper<ShareLinkEntity> shareLinkItemWrapper = itemWrapper.get();
            final FileInfo fileInfo = itemWrapper.get().getItem().getFile();
            playerActiveSourceView.setSourceInfo(fileInfo);
            // A recycled row can receive a new item before the previous refresh finishes;
            // disposing here keeps that older callback from writing the previous link's name and
            // status over the new one.
            updateShareLinkDisposable.dispose();
            updateShareLinkDisposable = shareLinksManager.updateShareLink(fileInfo)
                    .compose(new IoToMainCompletableTransformer())
                    .subscribe(()->{
                        // Name, status and selection visuals are only written here, after the
                        // refresh completes, so until then the row keeps whatever it showed
                        // before.
                        String shareStatusText = new ShareLinkStatusTextFactory(getContext()).getStatus(shareLinkItemWrapper.getItem());
                        tvName.setText(fileInfoDecorator.getDisplayName(fileInfo));
                        new TextViewWrapper<>(tvShareStatus).setText(shareStatusText);
                        configureViews(shareLinkItemWrapper);
                    });
        }
    }

    private void configureViews(final ItemWrapper<ShareLinkEntity> shareLinkEntityItemWrapper) {
        // Selected rows get a flat highlight color; others get the selector drawable, which is
        // reapplied each time so a recycled row loses an earlier highlight.
        if (shareLinkEntityItemWrapper.isSelected()) {
            llContent.setBackgroundResource(com.belnonex.evmelix.R.color.folder_item_highlighted_background);
        } else {
            llContent.setBackgroundResource(com.belnonex.evmelix.R.drawable.selector_file_item_background);
        }
        setCheckBoxCheckedWithoutCallingListener(checkBox, shareLinkEntityItemWrapper.isSelected());
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
        new ViewWrapper<>(ivShareLockIcon).setVisibility(shareLinkEntityItemWrapper.getItem().hasPasswordProtection() ? View.VISIBLE : View.GONE);
        int encryptionIconVisibility = shouldShowEncryptionIconPredicate.satisfied(shareLinkEntityItemWrapper.getItem().getFile()) ? View.VISIBLE: View.GONE;
        new ViewWrapper<>(ivEncryptedFileIcon).setVisibility(encryptionIconVisibility);
    }

}
