/*
 * Shows one folder row: a title, an auto-upload switch, a context-menu area, and a grid of
 * thumbnail slots laid out by a ConstraintLayout Flow. The constructor inflates the layout and
 * collects the slot views once. bind then takes an AutoUploadVHState, sizes the slots from the
 * container width, and fills them through ImageUpdateAction, using an update mode resolved against
 * the previously bound state. observe ties a LiveData of booleans to the row: each emission shows
 * or hides the Flow and redraws every slot, and its current value also decides whether filled
 * slots are shown. Toggling the switch reports the folder and its new state to the listener taken
 * from the bound state.
 */
package app.upload9;

import android.content.Context;
import android.graphics.Color;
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

import app.display2.DisplayUtils;
import app.files.sync.SyncListener;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

import image.update.ImageUpdateAction;
import image.update.UpdateMode;
import image.update.UpdateModeResolver;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailGridLayout extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
    private SyncListener selectionListener;
    /**
     * Slot views in the order the Flow references them; their count caps how many items are drawn.
     */
    private final ArrayList<ImageView> thumbnailViews = new ArrayList<>();
    private final UpdateModeResolver updateModeResolver = new UpdateModeResolver();
    /**
     * Copy of the bound state's loaded items, replaced as a whole on each bind.
     */
    private final List<Pair> thumbnailItems = new ArrayList<>();
    /**
     * Set from getLastUpdatedTime in bind and compared with the slot count to find items that lie
     * beyond the grid.
     */
    private long totalCount;
    private Flow thumbnailFlow;
    private Switch selectSwitch;
    private StylizedTextView titleView;
    private View selectArea;
    private AutoUploadVHState currentItem;
    /**
     * Set to 1 or 2 from DisplayUtils.getOrientation on each bind; any other value is sized like
     * 1.
     */
    private int columnCount = 1;
    private int largeSpacing;
    private int smallSpacing;
    private int thumbnailSize;
    /**
     * Null until observe is called with an owner; while it or its value is null, slot visibility
     * is left as it was.
     */
    private LiveData lifecycleObserver;

    public ThumbnailGridLayout(Context context) {
        super(context);
        initViews();
    }

    private void setThumbnailVisibility(ImageView view, boolean thumbsVisible) {

        if(lifecycleObserver == null){
            return;
        }

        if(lifecycleObserver.getValue() == null){
            return;
        }

        // Unboxes the observed value; a slot is shown only when both the observed flag and the
        // caller's request are true.
        if((boolean)lifecycleObserver.getValue() && thumbsVisible){
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setFlowVisibility(Boolean state){
        if(state){
            thumbnailFlow.setVisibility(VISIBLE);
        } else {
            thumbnailFlow.setVisibility(GONE);
        }

        // Redraws every slot with UPDATE_ALL so slot visibility follows the new flag.
        setThumbnailItems(UpdateMode.UPDATE_ALL);
    }

    // Two-column mode fits eight thumbnails per row, otherwise four.
    private int calculateThumbnailSize(int parentWidth) {
        if (columnCount == 1) {
            // Uses integer division; with a spacing unit of 8 px and a width of 1000, (1000 - 24)
            // / 4 = 244.
            return (parentWidth - largeSpacing) / 4;
        } else if (columnCount == 2) {
            // With the same 8 px unit, (1000 - 56) / 8 = 118.
            return (parentWidth - smallSpacing) / 8;
        }

        return (parentWidth - largeSpacing) / 4;
    }

    private void clearThumbnail(ImageView thumbnailView) {
        // Resource 0 drops the current image.
        thumbnailView.setImageResource(0);
        setThumbnailVisibility(thumbnailView, false);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.thumbnails_group, this, true);
        // Rounded up so a fractional dimension never shrinks the gap; the small and large spacings
        // are 7 and 3 of these units.
        int spacing = (int)Math.ceil(getResources().getDimension(R.dimen.horizontal_spacing));
        smallSpacing = spacing * 7;
        largeSpacing = spacing * 3;
        thumbnailFlow = findViewById(R.id.thumbnail_flow);
        titleView = findViewById(R.id.folder_name);
        selectSwitch = findViewById(R.id.folder_select_toggle);
        selectArea = findViewById(R.id.folder_context_menu);

        // Only the views the Flow references become slots, kept in reference order.
        for (int id : thumbnailFlow.getReferencedIds()) {
            ImageView item = findViewById(id);
            thumbnailViews.add(item);
        }
    }

    private static void showContextMenu(AutoUploadVHState vhState, View view){
      vhState.getContextMenuClickListener().show(view, vhState.getFolder());
    }

    private void applySize(ImageView thumbnail, int size) {
        thumbnail.getLayoutParams().height = size;
        thumbnail.getLayoutParams().width = size;
    }

    private void setChosen(boolean isChosen) {
        if (!isChosen) {
            for (ImageView thumb : thumbnailViews) {
                // Overlays a white filter at alpha 100 of 255 to dim the thumbnails of an
                // unselected folder.
                thumb.setColorFilter(Color.argb(100, 255, 255, 255));
            }
        } else {
            for (ImageView thumb : thumbnailViews) {
                thumb.clearColorFilter();
            }
        }
    }

    private void setThumbnailItems(UpdateMode updateRequest) {
        List<Pair> updatedItems = new ArrayList<>(thumbnailItems);
        // The third argument is the count beyond the slots. For example, 12 total with 8 slots
        // gives 4; it is negative when fewer items exist than slots.
        ImageUpdateAction updater = new ImageUpdateAction(updateRequest, thumbnailSize, (int) (totalCount - thumbnailViews.size()));

        for (int i = 0; i < thumbnailViews.size(); i++) {
            ImageView thumbnailView = thumbnailViews.get(i);
            applySize(thumbnailView, thumbnailSize);
            if (i < updatedItems.size()) {
                setThumbnailVisibility(thumbnailView, true);
                // True only for the final slot, and only when more items exist than slots; for
                // example, slot 7 of 8 with 12 total.
                boolean last = i == thumbnailViews.size() - 1 && totalCount > thumbnailViews.size();
                Pair pair = updatedItems.get(i);
                updater.apply(pair, thumbnailView, last);
            } else {
                // Slots past the loaded items are emptied and hidden; for example, 5 items leave
                // slots 5 to 7 blank.
                clearThumbnail(thumbnailView);
            }
        }
    }

    private void setUpSwitcher(AutoUploadVHState vhState){
        selectSwitch.setEnabled(!vhState.getCurrentLoadingState().equals(ItemState.CANT_ACCESS));
        // The listener is detached while the checked state is set from the folder, so this
        // programmatic change is not reported as a user toggle.
        selectSwitch.setOnCheckedChangeListener(null);
        selectSwitch.setChecked(vhState.getFolder().isAutoUploadable());
        selectSwitch.setOnCheckedChangeListener(this);
    }

    public void bind(AutoUploadVHState vhState) {
        if(vhState == null) return;
        columnCount = DisplayUtils.getOrientation(getContext());


        int parentWidth = vhState.getContainerWidth();
        this.thumbnailSize = calculateThumbnailSize(parentWidth);
        // Resolved before currentItem is overwritten, because the resolver compares the old state
        // with the new one.
        UpdateMode updateMode = updateModeResolver.resolveUpdateMode(currentItem, vhState);
        currentItem = vhState;
        selectionListener = vhState.getChangeFolderStateListener();
        titleView.setText(vhState.getFolder().getFolderName());
        selectArea.setOnClickListener(view -> {
            showContextMenu(vhState, view);
        });

        setUpSwitcher(vhState);
        setChosen(vhState.getFolder().isAutoUploadable());

        thumbnailItems.clear();
        thumbnailItems.addAll(vhState.getLoadedItemList());
        totalCount = vhState.getLastUpdatedTime();

        // Left-aligned in two-column mode or when there are four or fewer items; centered
        // otherwise.
        if(columnCount == 2){
            thumbnailFlow.setHorizontalBias(0);
        } else if(thumbnailItems.size() <= 4){
            thumbnailFlow.setHorizontalBias(0);
        }  else {
            thumbnailFlow.setHorizontalBias(.5f);
        }

        // Thumbnails are not loaded in the layout editor preview.
        if (!isInEditMode()) {
            setWillNotDraw(false);
            setThumbnailItems(updateMode);
        }
    }

    public void observe(LiveData flowVisibleObserver, LifecycleOwner owner){
        // Without an owner nothing is stored, so slot visibility is never gated by a flag.
        if(owner == null){
            return;
        }
        lifecycleObserver = flowVisibleObserver;
        lifecycleObserver.observe(owner, (Object state) -> {
            setFlowVisibility((Boolean)state);
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        // The listener stays detached until the next bind reattaches it in setUpSwitcher, so later
        // toggles go unreported until then.
        selectSwitch.setOnCheckedChangeListener(null);
        // Before any bind there is no folder to report.
        if(currentItem != null){
            selectionListener.onSyncChanged(currentItem.getFolder(), state);
        }
    }
}
