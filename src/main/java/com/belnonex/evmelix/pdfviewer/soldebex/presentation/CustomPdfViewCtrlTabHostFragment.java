/*
 * Customizes the library's PDF tab host: the annotation tab becomes a read-only list that keeps
 * the stored sort order, sharing goes through the app's own send-file bottom sheet, and the stored
 * color mode is kept in step with the device's night mode. Sharing runs in a fixed order.
 * onShareOptionSelected first needs a current tab and no conversion in progress, then saves the
 * document, then calls handleOnlineShare. handleOnlineShare uses the tab source to decide whether
 * to call shareFile, which shows the sheet only while the activity is still alive.
 */
package com.belnonex.evmelix.pdfviewer.soldebex.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.controls.AnnotationDialogFragment;
import com.soldebex.pdf.controls.PdfViewCtrlTabFragment2;
import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;
import com.soldebex.pdf.dialog.annotlist.AnnotationListSortOrder;
import com.soldebex.pdf.utils.AnalyticsHandlerAdapter;
import com.soldebex.pdf.utils.CommonToast;
import com.soldebex.pdf.utils.DialogFragmentTab;
import com.soldebex.pdf.utils.PdfViewCtrlSettingsManager;
import com.soldebex.pdf.utils.Utils;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.views.file.pdf.SendPdfFileBottomSheetWrapper;

import java.io.File;

public class CustomPdfViewCtrlTabHostFragment extends PdfViewCtrlTabHostFragment2 {

    /**
     * Static factory: the bundle becomes the fragment's arguments unchanged, so the base host
     * reads its settings from it.
     */
    public static CustomPdfViewCtrlTabHostFragment newInstance(final Bundle bundle) {
        CustomPdfViewCtrlTabHostFragment fragment = new CustomPdfViewCtrlTabHostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogFragmentTab createAnnotationDialogTab() {
        // No annotation tab is built when there is no current document tab or no context; in both
        // cases null is returned.
        PdfViewCtrlTabFragment2 cur = getCurrentPdfViewCtrlFragment();
        if (cur == null) {
            return null;
        }
        Context context = getContext();
        if (context == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        // The list is flagged read-only and follows the current tab's right-to-left mode.
        bundle.putBoolean("is_read_only", true);
        bundle.putBoolean("is_right-to-left", cur.isRtlMode());
        // The sort order comes from stored settings, with DATE_ASCENDING passed as the fallback.
        bundle.putInt("sort_mode_as_int", PdfViewCtrlSettingsManager.getAnnotListSortOrder(context, AnnotationListSortOrder.DATE_ASCENDING));

        return new DialogFragmentTab(AnnotationDialogFragment.class, "tab-annotation",
                Utils.getDrawable(context, R.drawable.ic_annotations_white_24dp), null,
                getString(R.string.bookmark_dialog_fragment_annotation_tab_title),
                bundle, R.menu.fragment_annotlist_sort);
    }

    @Override
    protected void onShareOptionSelected() {
        PdfViewCtrlTabFragment2 cur = getCurrentPdfViewCtrlFragment();
        if (cur == null) {
            return;
        }
        // A true result here ends the share before anything is saved.
        if (checkTabConversionAndAlert(R.string.cant_share_while_converting_message, true)) {
            return;
        }
        // Save first, then share through the app's own bottom sheet
        cur.save(false, true, true);
        handleOnlineShare(cur);
    }

    private void handleOnlineShare(PdfViewCtrlTabFragment2 pdfViewCtrlTabFragment) {
        FragmentActivity activity = getLifecycleActivity();
        File file = pdfViewCtrlTabFragment.getFile();
        // Without an attached activity or a backing file there is nothing to show or send, so it
        // returns silently.
        if (activity == null || file == null)
            return;

        // Only the five listed tab source values can lead to a share. Any other value falls
        // through and nothing happens.
        switch (pdfViewCtrlTabFragment.getTabSource()) {
            case 6:
            case 2:
            case 13:
            case 15:
                shareFile(activity, file);
                break;
            case 5:
                // For this source, sharing needs an existing regular file. While the tool manager
                // is read-only, the user gets the not-finished warning toast instead.
                if (file.isFile()) {
                    if (pdfViewCtrlTabFragment.getToolManager().isReadOnly()) {
                        CommonToast.showText(activity, R.string.download_not_finished_yet_warning, 0);
                        return;
                    }
                    shareFile(activity, file);
                }
                break;
        }
    }

    private void shareFile(FragmentActivity activity, File file) {
        try {
            // Showing a fragment on a destroyed or finishing activity is skipped. Any exception
            // from building or showing the sheet goes to analytics instead of propagating.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                SendPdfFileBottomSheetWrapper bottomSheetDialogFragment = new SendPdfFileBottomSheetWrapper(activity, file);
                bottomSheetDialogFragment.setTitle(activity.getString(R.string.action_file_share));
                bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), "bottomSheetDialogFragment");
            }
        } catch (Exception ex){
            AnalyticsHandlerAdapter.getInstance().sendException(ex);
        }
    }

    @Override
    public void onPageThumbnailOptionSelected(boolean isRearrange, Integer selectedPageNumber) {
        super.onPageThumbnailOptionSelected(isRearrange, selectedPageNumber);
        // If a thumbnail fragment exists after the base call, its export-thumbnails listener is
        // set to null.
        if (mThumbFragment != null) {
            mThumbFragment.setOnExportThumbnailsListener(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The color mode is synced before super.onCreate, so the base creation reads the updated
        // setting.
        onColorModeUpdated();

        super.onCreate(savedInstanceState);
    }


    /**
     * Makes the stored color mode follow the device. If the device is in night mode and the stored
     * mode is not 3, it writes 3. If the device is in day mode and the stored mode is 3, it writes
     * 1. Example: a stored mode of 2 on a day-mode device leaves both flags false, so nothing is
     * written.
     */
    public void onColorModeUpdated() {
        // Color mode 3 is night, 1 is the normal mode
        final int colorMode = PdfViewCtrlSettingsManager.getColorMode(requireContext());
        boolean isNightTheme = colorMode == 3;
        boolean isDeviceNightMode = Utils.isDeviceNightMode(requireActivity());
        if (isDeviceNightMode != isNightTheme) {
            int newColorMode = isDeviceNightMode ? 3 : 1;
            PdfViewCtrlSettingsManager.setColorMode(requireContext(), newColorMode);
        }
    }
}
