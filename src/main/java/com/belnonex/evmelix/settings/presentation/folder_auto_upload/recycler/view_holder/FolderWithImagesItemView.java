/*
 * Renders one folder row of the auto-upload folder picker: a title, a menu button, an on/off
 * switch and a grid of thumbnail image views laid out by a ConstraintLayout Flow. The image views
 * are collected once at construction from the Flow's referenced ids. bindState then pushes each
 * new AutoUploadVHState into them, sizing every thumbnail from the container width and orientation
 * and loading only what differs from the previous state. The switch reports user toggles to the
 * listener held in the state. Expansion comes from a LiveData wired by setUpView; each change
 * shows or hides the Flow and reloads every thumbnail, because a thumbnail is visible only while
 * the row is expanded.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder;

import static com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.ThumbnailsLoadingState.CANT_ACCESS;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.thumbnail_diff.ThumbnailSelectiveLoader;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.thumbnail_diff.ThumbnailsDifferenceCalculator;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder.thumbnail_diff.ThumbnailsDifferenceState;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnChangeFolderState;

import java.util.ArrayList;
import java.util.List;

public class FolderWithImagesItemView extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Also the number of previews the view holder requests per folder, and the divisor for
     * thumbnail width in landscape, where they all sit on one line.
     */
    public static final int MAX_AMOUNT_IMAGES_ON_SCREEN = 8;
    private static final int AMOUNT_IMAGES_ON_LINE = 4;
    /**
     * Gaps lie only between neighbours, so a line of 4 images has 3 gaps and a landscape row of 8
     * has 7.
     */
    private static final int AMOUNT_OF_GAPS_ON_LINE = AMOUNT_IMAGES_ON_LINE - 1;
    private static final int AMOUNT_OF_GAPS_ON_SCREEN = MAX_AMOUNT_IMAGES_ON_SCREEN - 1;
    /**
     * Image views in the Flow's referenced order, filled once by initialiseView; thumbnail i
     * always goes to the view at index i.
     */
    private final ArrayList<ImageView> arrayListImages = new ArrayList<>();
    private final List<Pair<FileThumbnail, DocumentFileContract>> arrayListThumbnails = new ArrayList<>();
    private final ThumbnailsDifferenceCalculator thumbnailsDifferenceCalculator = new ThumbnailsDifferenceCalculator();
    /**
     * The previously bound state, kept so the next bind can be diffed against it; null until the
     * first bind.
     */
    private AutoUploadVHState autoUploadVHState;
    private OnChangeFolderState changeUploadFolderAvailabilityListener;
    private StylizedTextView folderName;
    private Flow constraintFlow;
    private Switch switcher;
    private View moreView;
    /**
     * Stays null if setUpView never runs with a non-null owner, and while it is null the
     * visibility of the image views is left untouched.
     */
    private LiveData<Boolean> isItemExpanded;
    private int pixelsBorderPortrait;
    private int pixelsBorderLandscape;
    private int imageViewSize;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private long totalAmountItemsInFolder;

    public FolderWithImagesItemView(Context context) {
        super(context);
        initialiseView();
    }

    public FolderWithImagesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialiseView();
    }

    public FolderWithImagesItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialiseView();
    }

    public FolderWithImagesItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialiseView();
    }

    public void setUpView(final LiveData<Boolean> isItemExpanded, final LifecycleOwner lifecycleOwner) {
        // With a null owner nothing is observed and isItemExpanded stays unset.
        if (lifecycleOwner == null) return;
        this.isItemExpanded = isItemExpanded;
        final FolderWithImagesItemView folderWithImagesItemView = this;
        isItemExpanded.observe(lifecycleOwner, folderWithImagesItemView::expandConstraintFlow);
    }

    public void bindState(AutoUploadVHState autoUploadVHState) {
        if (autoUploadVHState == null) return;

        // Orientation must be read before getImageWidth, which branches on it.
        this.orientation = getResources().getConfiguration().orientation;
        this.imageViewSize = getImageWidth(autoUploadVHState.getContainerWidth());
        // The diff is taken before the old state is replaced; on the first bind the old state is
        // null.
        ThumbnailsDifferenceState difference =
                thumbnailsDifferenceCalculator.calculateDiff(this.autoUploadVHState, autoUploadVHState);
        this.autoUploadVHState = autoUploadVHState;
        this.changeUploadFolderAvailabilityListener = autoUploadVHState.getChangeFolderStateListener();

        folderName.setText(autoUploadVHState.getFolder().getFolderName());
        moreView.setOnClickListener(v ->
                autoUploadVHState.getContextMenuClickListener().onClick(v, autoUploadVHState.getFolder()));
        setUpSwitcher(autoUploadVHState);
        setChosen(autoUploadVHState.getFolder().isAutoUploadable());
        arrayListThumbnails.clear();
        arrayListThumbnails.addAll(autoUploadVHState.getThumbnailsData());
        this.totalAmountItemsInFolder = autoUploadVHState.getTotalAmountOfThumbnails();

        // Landscape rows are always left aligned; in portrait a single line of up to 4 thumbnails
        // is left aligned and two lines are centred.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            constraintFlow.setHorizontalBias(0);
        } else {
            if (arrayListThumbnails.size() <= AMOUNT_IMAGES_ON_LINE) {
                constraintFlow.setHorizontalBias(0);
            } else {
                constraintFlow.setHorizontalBias(0.5f);
            }
        }
        // In the layout editor no thumbnails are loaded.
        if (!isInEditMode()) {
            setWillNotDraw(false);
            setThumbnailItems(difference);
        }
    }

    private void setUpSwitcher(AutoUploadVHState autoUploadVHState) {
        // Inaccessible folders get a disabled switch.
        if (autoUploadVHState.getCurrentLoadingState().equals(CANT_ACCESS)) {
            switcher.setEnabled(false);
        } else {
            switcher.setEnabled(true);
        }

        // The listener is removed while the checked state is set from data, so rebinding does not
        // report a change the user never made.
        switcher.setOnCheckedChangeListener(null);
        switcher.setChecked(autoUploadVHState.getFolder().isAutoUploadable());
        switcher.setOnCheckedChangeListener(this);
    }

    private void initialiseView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_preference_folderlist_for_upoad_item, this, true);
        // The gap is rounded up to whole pixels; for example a 7.5px gap becomes 8, giving 24px of
        // borders in portrait and 56px in landscape.
        int borderBetweenElements = (int) Math.ceil(getResources().getDimension(R.dimen.camera_upload_interstitial_gap_between_items));
        this.pixelsBorderLandscape = borderBetweenElements * AMOUNT_OF_GAPS_ON_SCREEN;
        this.pixelsBorderPortrait = borderBetweenElements * AMOUNT_OF_GAPS_ON_LINE;
        constraintFlow = (Flow) findViewById(R.id.flowView);
        folderName = (StylizedTextView) findViewById(R.id.title);
        switcher = (Switch) findViewById(R.id.switcher);
        moreView = findViewById(R.id.moreAction);
        int[] referencedIds = constraintFlow.getReferencedIds();
        for (int id : referencedIds) {
            ImageView imageView = findViewById(id);
            arrayListImages.add(imageView);
        }
    }

    /**
     * Walks every image view: a view with a thumbnail at the same index is sized, shown if
     * expanded and handed to the loader, and the rest are cleared and hidden.
     */
    private void setThumbnailItems(ThumbnailsDifferenceState difference) {
        List<Pair<FileThumbnail, DocumentFileContract>> workingDataA = new ArrayList<>(arrayListThumbnails);
        // The remaining count is the folder total minus the number of image views; with 8 views
        // and 20 files it is 12, and it goes negative when the folder has fewer files than views.
        ThumbnailSelectiveLoader selectiveLoader = new ThumbnailSelectiveLoader(difference, imageViewSize,
                (int) (totalAmountItemsInFolder - arrayListImages.size()));

        for (int i = 0; i < arrayListImages.size(); i++) {
            ImageView imageView = arrayListImages.get(i);
            setImageViewSize(imageView, imageViewSize);
            if (i < workingDataA.size()) {
                changeImageViewVisibility(imageView, true);
                // Only the final image view is flagged, and only when the folder holds more files
                // than there are views.
                boolean isLast = i == arrayListImages.size() - 1 && totalAmountItemsInFolder > arrayListImages.size();
                selectiveLoader.loadIfRequired(workingDataA.get(i), imageView, isLast);
            } else {
                hideThumbnailItem(imageView);
            }
        }
    }

    private void hideThumbnailItem(ImageView imageView) {
        // Resource 0 clears the drawable, so a recycled view shows no stale image.
        imageView.setImageResource(0);
        changeImageViewVisibility(imageView, false);
    }

    private void changeImageViewVisibility(ImageView imageView, boolean visibility) {
        // Without a known expansion value the view keeps whatever visibility it had.
        if (isItemExpanded == null) return;
        if (isItemExpanded.getValue() == null) return;
        boolean expanded = this.isItemExpanded.getValue();
        // A slot is shown only when the row is expanded and the slot has a thumbnail.
        if (expanded && visibility) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the container width, minus the fixed gaps, evenly with truncating division; for
     * example 1000px with 8px gaps gives (1000-24)/4 = 244px in portrait and (1000-56)/8 = 118px
     * in landscape. Any other orientation value is sized as portrait.
     */
    private int getImageWidth(int containerWidth) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return (containerWidth - pixelsBorderPortrait) / AMOUNT_IMAGES_ON_LINE;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return (containerWidth - pixelsBorderLandscape) / MAX_AMOUNT_IMAGES_ON_SCREEN;
        } else {
            return (containerWidth - pixelsBorderPortrait) / AMOUNT_IMAGES_ON_LINE;
        }
    }

    /**
     * Folders not set for auto-upload get a translucent white overlay (alpha 100 of 255) on every
     * thumbnail; for chosen folders the overlay is removed.
     */
    private void setChosen(boolean isChosen) {
        if (!isChosen) {
            for (ImageView imageView : arrayListImages) {
                imageView.setColorFilter(Color.argb(100, 255, 255, 255));
            }
        } else {
            for (ImageView imageView : arrayListImages) {
                imageView.clearColorFilter();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switcher.setOnCheckedChangeListener(null);
        if (autoUploadVHState != null) {
            changeUploadFolderAvailabilityListener.changeStateTo(autoUploadVHState.getFolder(), isChecked);
        }
    }

    private void expandConstraintFlow(Boolean expand) {
        if (expand) {
            constraintFlow.setVisibility(VISIBLE);
        } else {
            constraintFlow.setVisibility(GONE);
        }
        // Every thumbnail is reloaded with UPDATE_ALL because the visibility of each one depends
        // on the new expansion value.
        setThumbnailItems(ThumbnailsDifferenceState.UPDATE_ALL);
    }

    private void setImageViewSize(ImageView imageView, int size) {
        // Changes the existing layout params in place.
        imageView.getLayoutParams().height = size;
        imageView.getLayoutParams().width = size;
    }
}
