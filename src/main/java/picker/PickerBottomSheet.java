/*
 * Shows a bottom sheet dialog with a title and a list of IconItem rows, forwarding taps to a
 * caller's ItemSelectionListener and reporting dismissal to two optional listeners. setupDialog
 * inflates the content, finds the sheet's BottomSheetBehavior so a swipe-hide can dismiss the
 * dialog, and attaches the adapter. The shown flag is set once instance state is saved and cleared
 * in onStart; while it is set, taps and swipe-hides are ignored. Title, listeners and items are
 * configured through setters, and the title is read only during setupDialog.
 */
package picker;

import app.display2.DefaultScreenQuery;
import app.lifecycle2.ValueConsumer;

import ui.list.IconItem;

import app.result.Result;

import com.belnonex.evmelix.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PickerBottomSheet extends BottomSheetDialogFragment {

    /**
     * Created with the fragment, so setItems works before or after the dialog exists.
     */
    private final ItemAdapter adapter = new ItemAdapter(new ArrayList<>());
    /**
     * Stays empty unless setupBottomSheet finds a BottomSheetBehavior; while empty, withBehavior
     * does nothing.
     */
    private Result behavior = Result.empty();
    private DismissListener dismissListener;
    private DismissListener showListener;
    private ItemSelectionListener listener;
    private boolean swipeEnabled = true;
    private String title;
    /**
     * True between onSaveInstanceState and the next onStart.
     */
    private boolean shown = false;

    private final BottomSheetBehavior.BottomSheetCallback behaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Close the dialog once the sheet has been swiped hidden
            if (isHiddenStateEnabled(newState) && !shown) {
                dismiss();
            }
        }
    };

    private void bindTitle(View contentView) {
        TextView titleView = contentView.findViewById(R.id.title);
        titleView.setText(this.title);
    }

    /**
     * setListener must have been called before any row can be tapped, since listener is used here
     * without a null check.
     */
    private void onItemSelected(IconItem item) {
        if (!shown) {
            listener.onItemSelected(item);
        }
    }

    /**
     * Both listeners are told of a dismissal, dismissListener first, each only if set.
     */
    private void notifyDismissed() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (showListener != null) {
            showListener.onDismiss();
        }
    }

    private void updateWidth() {
        WindowManager.LayoutParams params = requireDialog().getWindow().getAttributes();

        // Large screens get the fixed width from bottom_sheet_item_width; all others span the full
        // window width.
        if (new DefaultScreenQuery().isLargeScreen(getContext())) {
            params.width = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_item_width);
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        requireDialog().getWindow().setAttributes(params);
    }

    private void setupBottomSheet(View contentView) {
        View parent = (View) contentView.getParent();
        // The content's parent must be a direct child of a CoordinatorLayout, the sheet container;
        // otherwise this cast throws.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
        CoordinatorLayout.Behavior behaviorParam = params.getBehavior();

        if (behaviorParam != null && behaviorParam instanceof BottomSheetBehavior) {
            behavior = Result.of((BottomSheetBehavior) behaviorParam);
            ((BottomSheetBehavior) behavior.get()).addBottomSheetCallback(behaviorCallback);
        }
    }

    /**
     * With swipe disabled the sheet can still reach STATE_HIDDEN, but the callback then leaves the
     * dialog open.
     */
    private boolean isHiddenStateEnabled(int newState) {
        return swipeEnabled && newState == BottomSheetBehavior.STATE_HIDDEN;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_icon_picker, null);
        dialog.setContentView(contentView);

        // Must follow setContentView, since the content only gains its parent container once it is
        // placed in the dialog.
        setupBottomSheet(contentView);
        setupRecycler(contentView);
        // The title is read once here; calling setTitleText after setup does not update the
        // displayed text.
        bindTitle(contentView);
    }

    public void enableSwipe() {
        swipeEnabled = true;
    }

    public void disableSwipe() {
        swipeEnabled = false;
    }

    public void withBehavior(ValueConsumer consumer) {
        if (behavior.isPresent()) {
            consumer.accept((BottomSheetBehavior) behavior.get());
        }
    }

    public void setupRecycler(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.icon_recycler);
        adapter.setItemListener(this::onItemSelected);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<IconItem> items) {
        adapter.replaceItems(items);
    }

    public void setShowListener(DismissListener listener) {
        this.showListener = listener;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        notifyDismissed();
    }

    @Override
    public void onStart() {
        // Reset before anything else, so a restored sheet accepts taps and swipe dismissal again.
        shown = false;
        updateWidth();
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        shown = true;
    }

    public interface DismissListener {

        void onDismiss();

    }

}
