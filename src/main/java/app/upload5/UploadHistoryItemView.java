/*
 * Shows one uploaded FileItem as a row with title, formatted date and image. setUploadHistoryFile
 * stores the file and fills all three. setImage looks the path up through previewLoader; when info
 * exists, it asks imageCache for a thumbnail description and loads its file, or shows its index as
 * a resource when there is no file. Unknown paths get a category icon, resolved by imageLoader and
 * turned into a resource by resourceLoader. Only taps on the action button reach the click
 * listener, which receives the bound file.
 */
package app.upload5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnonex.evmelix.R;

import app.common.DateFormatHelper;
import app.di2.AppComponent;
import app.filetype2.FileTypeResolver;
import app.image.ImageRequest;
import app.image.OverlaySize;
import app.image2.ImageViewTarget;
import app.image2.TransformingImageTarget;
import app.ralretor.Converter;
import app.model.FileCategory;
import app.model.FileInfo2;
import app.storage3.RemoteStorage;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import files.FileItemFormatter;
import files.IndexedFile;
import files.model.FileItem;
import ui.image.ImageSize;
import ui.image.ImageSpecImpl;
import ui.image.ScaleType;

public class UploadHistoryItemView extends LinearLayout {

    ThumbnailSize thumbnailView;
    RemoteStorage previewLoader;
    Converter resourceLoader;
    FileItemFormatter imageCache;
    FileTypeResolver imageLoader;
    ImageRequest imageRequestBuilder;
    private TextView titleView;
    private TextView dateView;
    private ImageView actionButton;
    private ImageView iconView;
    private FileItem file;
    private ItemClickListener itemClickListener;

    public UploadHistoryItemView(Context context) {
        this(context, null);
    }

    public UploadHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection must happen before any binding, because setImage reads every injected field.
        injection.Injector.component(context).injectJoDialog(this);

        initViews();
        setupClickListeners();
    }

    private OverlaySize createThumbnailOptions(IndexedFile file) {

        if (file.getSize() != null) {
            // Only files that report a size get an overlay, sized by the image_video_badge_width
            // dimension in whole pixels.
            return new OverlaySize.SizedOverlay(file.getSize(), (int) getResources().getDimension(R.dimen.image_video_badge_width));
        }

        return OverlaySize.NoOverlay.NONE;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_jo_history_item, this);

        titleView = findViewById(R.id.job_title);
        dateView = findViewById(R.id.upload_item_date);
        actionButton = findViewById(R.id.job_action_icon);
        iconView = findViewById(R.id.job_thumbnail);
    }

    private void setupClickListeners() {
        actionButton.setOnClickListener(this::onItemClicked);
    }

    private void onItemClicked(View v) {
        // With no listener set, the tap is ignored; file is the value from the last
        // setUploadHistoryFile call and is null before the first.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(file);
        }
    }

    private void loadImageOrPlaceholder(IndexedFile file) {
        if (file.getFile() != null) {
            loadImageFromUrl(file);
        } else {
            loadPlaceholder(file.getIndex());
        }
    }

    private void loadPlaceholder(int placeholder) {
        // Placeholders are fitted inside the thumbnail bounds, while loadImageFromUrl center-crops
        // real images to fill them.
        ImageSpecImpl spec = new ImageSpecImpl(ScaleType.CENTER_INSIDE, new ImageSize(thumbnailView.getWidth(), thumbnailView.getHeight()));

        imageRequestBuilder.loadResource(placeholder)
                .withSpec(spec)
                .intoTarget(new ImageViewTarget(iconView));
    }

    private void loadImageFromUrl(IndexedFile file) {
        ImageSpecImpl spec = new ImageSpecImpl(ScaleType.CENTER_CROP, new ImageSize(thumbnailView.getWidth(), thumbnailView.getHeight()));

        imageRequestBuilder.loadFile(file.getFile())
                .withPlaceholder(file.getIndex())
                .withSpec(spec)
                .intoTarget(new TransformingImageTarget(iconView, createThumbnailOptions(file)));
    }

    private void setDate(String date) {
        dateView.setText(date);
    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    public void setImage(String path) {
        FileInfo2 fileInfo = previewLoader.pathOf(path);
        if (fileInfo != null) {
            // The thumbnail is requested at the injected width and height.
            loadImageOrPlaceholder(imageCache.createThumbnail(fileInfo, thumbnailView.getWidth(), thumbnailView.getHeight()));
        } else {
            FileCategory cat = imageLoader.iconForPath(path);
            loadPlaceholder(resourceLoader.convert(cat));
        }
    }

    public void setJobListItemViewClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setUploadHistoryFile(FileItem file) {
        this.file = file;
        setTitle(this.file.getName());
        setDate(new DateFormatHelper(getContext()).format(this.file.getDate()));
        // Path and name are joined with no separator added, so a path of /a/ and a name of b.jpg
        // give /a/b.jpg.
        setImage(this.file.getPath() + this.file.getName());
    }
}
