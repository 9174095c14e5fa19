/*
 * Keeps a ShareSheet in step with its activity. On pause the bottom sheet is hidden with swiping
 * disabled, and on resume it returns to collapsed with swiping enabled, both through the sheet
 * host's withBehavior.
 */
package share.sheet;

import localization.ActivityLifecycleAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class SheetLifecycle extends ActivityLifecycleAdapter {
    final ShareSheet sheet;

    SheetLifecycle(ShareSheet sheet) {
        this.sheet = sheet;
    }

    private void hideSheetState(BottomSheetBehavior behavior) {
        // The order mirrors expandSheetState: swipe goes off before hiding and comes back on only
        // after collapsing.
        ShareSheet.sheetHostOf(sheet).disableSwipe();
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void expandSheetState(BottomSheetBehavior behavior) {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        ShareSheet.sheetHostOf(sheet).enableSwipe();
    }

    @Override
    public void onPause() {
        // The sheet is hidden before super.onPause, while onResume restores it only after
        // super.onResume.
        ShareSheet.sheetHostOf(sheet).withBehavior(behavior -> hideSheetState((BottomSheetBehavior) behavior));
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ShareSheet.sheetHostOf(sheet).withBehavior(behavior -> expandSheetState((BottomSheetBehavior) behavior));
    }
}
