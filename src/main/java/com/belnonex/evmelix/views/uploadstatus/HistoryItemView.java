/*
 * Shows one upload history entry as a row with a title, a formatted date, and a thumbnail or type
 * icon, and forwards clicks on its action icon. The constructor injects dependencies, inflates the
 * layout and wires the click handler, and setUploadHistoryFile then fills the row. To pick the
 * image, setImage looks the file up in the cache. A cached file gets a decorated image resource,
 * which loadImageResource shows either as a cropped thumbnail with an optional overlay or as its
 * placeholder. An uncached file gets a type icon from loadPlaceholder.
 */
package com.belnonex.evmelix.views.uploadstatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dal.decor.ImageResource;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageLoaderOverlay;
import com.belnonex.evmelix.core.image.loading.ImageOverlay;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptionsBundle;
import com.belnonex.evmelix.core.image.loading.options.ScaleType;
import com.belnonex.evmelix.core.image.loading.options.Size;
import com.belnonex.evmelix.core.image.loading.target.OverlayDrawableTarget;
import com.belnonex.evmelix.core.image.loading.target.SimpleDrawableTarget;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.db.dal.UploadHistoryFile;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.manager.ResourceManager;
import com.belnonex.evmelix.utils.DateUtils;

import javax.inject.Inject;

/**
 * A view representing a single history list item.
 */
public class HistoryItemView extends LinearLayout {

  private TextView tvTitle;
  private TextView tvDate;
  private ImageView ivImage;
  private ImageView ivActionIcon;

  /**
   * Optional. While it is null, clicks on the action icon do nothing.
   */
  private HistoryActionClickListener onActionClickListener;
  /**
   * Holds the last entry passed to setUploadHistoryFile. It is null until the first call, so an
   * earlier click passes null to the listener.
   */
  private UploadHistoryFile uploadHistoryFile;

  /**
   * These fields are not private so that the members injector in this package can assign them
   * directly. The ListItem-qualified size bounds every image request made below.
   */
  @ListItem
  @Inject
  ThumbnailSize thumbnailSize;
  @Inject
  IFileInfoDecorator fileInfoDecorator;
  @Inject
  ICachedRemoteFileMgr cachedRemoteFileMgr;
  @Inject
  ResourceManager resourceManager;
  @Inject
  ImageLoader imageLoader;

  public HistoryItemView(final Context context) {
    this(context, null);
  }

  public HistoryItemView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    // Injection runs before anything else, so the image collaborators are set before any setter
    // can be called on the new view.
    AppComponent.from(context).inject(this);
    init();
    initListeners();
  }

  private void init() {
    // Passing this view as the root attaches the inflated children to this LinearLayout, which is
    // why the findViewById calls below can find them.
    LayoutInflater.from(getContext()).inflate(R.layout.view_history_list_item, this);
    tvTitle = findViewById(com.belnonex.evmelix.R.id.tvTitle);
    tvDate = findViewById(R.id.tvDateText);
    ivActionIcon = findViewById(R.id.ivActionIcon);
    ivImage = findViewById(R.id.ivImage);
  }

  private void initListeners() {
    // The lambda reads both fields when the click happens, not when it is registered, so later
    // calls to either setter take effect.
    ivActionIcon.setOnClickListener(view -> {
      if (onActionClickListener != null) {
        onActionClickListener.onClick(uploadHistoryFile);
      }
    });
  }

  public void setUploadHistoryFile(@NonNull final UploadHistoryFile uploadHistoryFile) {
    this.uploadHistoryFile = uploadHistoryFile;
    setTitle(uploadHistoryFile.getName());
    setDate(new DateUtils(getContext()).getTextRepresentation(this.uploadHistoryFile.getDate()));
    // Path and name are joined with no separator: "/Photos/" and "a.jpg" give "/Photos/a.jpg". The
    // result is a full path only if getPath already ends with a separator.
    setImage(this.uploadHistoryFile.getPath() + this.uploadHistoryFile.getName());
  }

  public void setJobListItemViewClickListener(@NonNull final HistoryActionClickListener onActionClickListener) {
    this.onActionClickListener = onActionClickListener;
  }

  public void setImage(final String path) {
    // Looks the full path up in the remote file cache. A null result sends the row to the
    // extension-based icon below.
    RemoteFileInfo fileInfo = cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(path);

    if (fileInfo != null) {
      ImageResource imageResource = fileInfoDecorator.getImageResource(fileInfo, thumbnailSize.getWidth(), thumbnailSize.getHeight());
      loadImageResource(imageResource);
    } else {
      // Without cache info, the icon is chosen only from the extension of the path.
      loadPlaceholder(resourceManager.getIconByType(FileUtils.extractFileExtension(path)));
    }
  }

  private void loadImageResource(@NonNull ImageResource imageResource) {
    // A resource with an original image file can show a real thumbnail. Otherwise only its
    // placeholder drawable is loaded.
    if (imageResource.getOriginalImageFile() != null) {
      loadThumbnail(imageResource);
    } else {
      loadPlaceholder(imageResource.getPlaceholderResourceId());
    }
  }

  private void loadThumbnail(@NonNull ImageResource imageResource) {
    ImageLoaderOptionsBundle options = new ImageLoaderOptionsBundle(
        ScaleType.CENTER_CROP,
        new Size(thumbnailSize.getWidth(), thumbnailSize.getHeight()));
    // The placeholder shows until the file loads. Center crop fills the whole thumbnail box and
    // cuts off edges that do not fit.
    imageLoader.load(imageResource.getOriginalImageFile())
        .placeholder(imageResource.getPlaceholderResourceId())
        .options(options)
        .into(new OverlayDrawableTarget(ivImage, getThumbnailOverlay(imageResource)));
  }

  private void loadPlaceholder(@DrawableRes int placeholderResourceId) {
    ImageLoaderOptionsBundle options = new ImageLoaderOptionsBundle(
        ScaleType.CENTER_INSIDE,
        new Size(thumbnailSize.getWidth(), thumbnailSize.getHeight()));
    // Center inside keeps the whole icon visible within the same box instead of cropping it.
    imageLoader.load(placeholderResourceId).options(options).into(new SimpleDrawableTarget(ivImage));
  }

  @NonNull
  private ImageOverlay getThumbnailOverlay(@NonNull ImageResource imageResource) {
    // The overlay id may be null. The dimension is cast to int, which drops any fraction, so 24.75
    // px becomes 24.
    if (imageResource.getOverlayResourceId() != null) {
      return new ImageLoaderOverlay(imageResource.getOverlayResourceId(),
          (int) getResources().getDimension(R.dimen.common_list_item_icon_overlay_size));
    }

    // NONE lets the target draw the thumbnail without an overlay, so this method never returns
    // null.
    return ImageLoaderOverlay.NONE;
  }

  private void setTitle(@NonNull final String title) {
    tvTitle.setText(title);
  }

  private void setDate(@NonNull final String date) {
    tvDate.setText(date);
  }
}
