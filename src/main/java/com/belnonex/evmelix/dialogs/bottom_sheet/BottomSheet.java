/*
 * A bottom sheet dialog fragment that shows a title above a list of items and closes itself when
 * dragged to the hidden state. setupDialog inflates the layout, takes the sheet behavior from the
 * content view's parent, wires the adapter and writes the title, so the title must be set before
 * the dialog is built. Items can be replaced at any time through the adapter. Between
 * onSaveInstanceState and the next onResume, item clicks and hide-triggered dismissals are
 * ignored. Every dismissal notifies the two optional dismiss listeners.
 */
package com.belnonex.evmelix.dialogs.bottom_sheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.ScreenConfiguration;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.IBottomSheetItem;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet extends BottomSheetDialogFragment {
    public static final String TAG = "bottomSheetDialogFragment";

    /**
     * Must be set before any click arrives, because the forwarding lambda in initListItems calls
     * it without checking.
     */
    private BottomSheetItemClickListener bottomSheetItemClickListener;

    private OnDismissListener dismissListener;
    /**
     * Called before dismissListener on every dismissal.
     */
    private OnDismissListener showMessageOnDismissListener;

    private String title;
    private final BottomSheetAdapter bottomSheetAdapter = new BottomSheetAdapter(new ArrayList<>());
    /**
     * Stays absent until setupBehaviorCallback finds a BottomSheetBehavior on the content view's
     * parent.
     */
    private Optional<BottomSheetBehavior> behavior = Optional.absent();
    private boolean dismissWhenHiddenState = true;
    /**
     * True from onSaveInstanceState until the next onResume; while true, the sheet does not
     * dismiss itself and does not forward clicks.
     */
    private boolean saveInstanceStateWasCalled = false;

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int state) {
            // With the default flag and unsaved state, a drag to STATE_HIDDEN dismisses the sheet.
            // After doNotDismissWhenHiddenState, a hidden sheet stays open.
            if (shouldDismiss(state) && !saveInstanceStateWasCalled) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {
        }
    };

    public void setShowMessageOnDismissListener(final OnDismissListener showMessageOnDismissListener) {
        this.showMessageOnDismissListener = showMessageOnDismissListener;
    }

    /**
     * Runs the action only once the behavior is known; a call made before setupDialog drops the
     * action and does not queue it.
     */
    public void getBehaviour(final ParamAction<BottomSheetBehavior> action) {
        if (behavior.isPresent()) {
            action.execute(behavior.get());
        }
    }

    public void dismissWhenHiddenState() {
        this.dismissWhenHiddenState = true;
    }

    public void doNotDismissWhenHiddenState() {
        this.dismissWhenHiddenState = false;
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        @SuppressLint("InflateParams")
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet, null);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setContentView(contentView);

        // Must follow setContentView, because the behavior is read from the parent that the dialog
        // gives the content view.
        setupBehaviorCallback(contentView);
        initListItems(contentView);
        // The title is read only here, so a later setTitle call does not change the shown text.
        initViews(contentView);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveInstanceStateWasCalled = true;
    }

    private void initViews(View contentView) {
        ((TextView) contentView.findViewById(R.id.title)).setText(title);
    }

    @Override
    public void onResume() {
        // Cleared on resume, so clicks and hide-triggered dismissals work again.
        saveInstanceStateWasCalled = false;
        // The width is recomputed on each resume, so a change in screen size gets the matching
        // width.
        setUpDialogSize();

        super.onResume();
    }

    private void setUpDialogSize() {
        final ViewGroup.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Large screens get the fixed bottom_sheet_width dimension; all other screens fill the
        // width.
        if (new ScreenConfiguration().large(getContext())) {
            layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // getAttributes returns WindowManager.LayoutParams held as the base type, so casting it
        // back is safe.
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) layoutParams);
    }

    public void initListItems(View contentView) {
        final RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // Wraps the external listener so that clicks arriving after the state has been saved are
        // dropped.
        bottomSheetAdapter.setSheetOnItemClick(bottomSheetItem -> {
            if (!saveInstanceStateWasCalled) {
                bottomSheetItemClickListener.onItemClick(bottomSheetItem);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(bottomSheetAdapter);
    }

    private void setupBehaviorCallback(View contentView) {
        final CoordinatorLayout.Behavior behaviorFromParamsView = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent())
                .getLayoutParams()).getBehavior();
        // Any other behavior type leaves the behavior absent, and getBehaviour then does nothing.
        if (behaviorFromParamsView != null && behaviorFromParamsView instanceof BottomSheetBehavior) {
            behavior = Optional.of((BottomSheetBehavior) behaviorFromParamsView);
            behavior.get().setBottomSheetCallback(bottomSheetBehaviorCallback);
        }
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setDismissListener(final OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setBottomSheetItemClickListener(final BottomSheetItemClickListener bottomSheetItemClickListener) {
        this.bottomSheetItemClickListener = bottomSheetItemClickListener;
    }

    public void setBottomSheetItems(final List<IBottomSheetItem> sheetItems) {
        // Works before or after the dialog is built, because the adapter is created with the
        // fragment.
        bottomSheetAdapter.updateItems(sheetItems);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super, so listeners see a dialog that has already been dismissed.
        notifyAboutDismiss();
    }

    private void notifyAboutDismiss() {
        if (showMessageOnDismissListener != null) {
            showMessageOnDismissListener.onDismiss();
        }

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private boolean shouldDismiss(int state) {
        // Only STATE_HIDDEN counts; collapsed or expanded states never dismiss the sheet.
        return dismissWhenHiddenState && state == BottomSheetBehavior.STATE_HIDDEN;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
