// Stand-in for the PDF SDK's com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2 (the PDF SDK is not
// in the build): the fragment that hosts the viewer's document tabs. Only the members the project
// calls. The document engine needs the library, which stays uninitialised without a confirmed licence
// (see com.soldebex.pdf.utils.AppUtils), so opening a document always ends in the open-error callback.
package com.soldebex.pdf.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.model.FileInfo;
import com.soldebex.pdf.utils.AppUtils;
import com.soldebex.pdf.utils.DialogFragmentTab;

import java.util.ArrayList;
import java.util.List;

public class PdfViewCtrlTabHostFragment2 extends Fragment {

    /** Callbacks of the tab host to the screen that holds it. */
    public interface TabHostListener {
        void onTabHostShown();

        void onTabHostHidden();

        /** Returns true when the listener has handled the error itself. */
        boolean onOpenDocError();

        void onNavButtonPressed();

        boolean onToolbarOptionsItemSelected(MenuItem item);

        void onTabPaused(FileInfo fileInfo, boolean isCurrentTab);

        void onTabDocumentLoaded(String tag);

        boolean canRecreateActivity();

        boolean canShowFileCloseSnackbar();

        boolean canShowFileInFolder();

        void onExitSearchMode();

        void onJumpToSdCardFolder();

        void onLastTabClosed();

        void onShowFileInFolder(String fileName, String filePath, int itemSource);

        void onStartSearchMode();

        void onTabChanged(String tag);

        boolean onToolbarCreateOptionsMenu(Menu menu, MenuInflater inflater);

        boolean onToolbarPrepareOptionsMenu(Menu menu);
    }

    private final List<TabHostListener> tabHostListeners = new ArrayList<>();

    /** The page thumbnails fragment, once shown. */
    protected ThumbnailsViewFragment mThumbFragment;

    /** The activity the fragment is attached to, or null. */
    @Nullable
    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public void addHostListener(TabHostListener listener) {
        if (!tabHostListeners.contains(listener)) {
            tabHostListeners.add(listener);
        }
    }

    public void removeHostListener(TabHostListener listener) {
        tabHostListeners.remove(listener);
    }

    /** The tab on screen; none here, since no document can be opened without the library. */
    @Nullable
    public PdfViewCtrlTabFragment2 getCurrentPdfViewCtrlFragment() {
        return null;
    }

    /** The annotation tab of the bookmarks dialog; null when there is no document. */
    protected DialogFragmentTab createAnnotationDialogTab() {
        return null;
    }

    protected void onShareOptionSelected() {
    }

    /**
     * True when the current tab is still converting its document (and the alert was shown); no
     * conversion runs here.
     */
    protected boolean checkTabConversionAndAlert(int messageId, boolean allowConverted) {
        return false;
    }

    public void onPageThumbnailOptionSelected(boolean isRearrange, Integer selectedPageNumber) {
        if (mThumbFragment == null) {
            mThumbFragment = new ThumbnailsViewFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        for (TabHostListener listener : new ArrayList<>(tabHostListeners)) {
            listener.onTabHostShown();
        }
        if (!AppUtils.isInitialized()) {
            // The document cannot be opened without the library.
            for (TabHostListener listener : new ArrayList<>(tabHostListeners)) {
                listener.onOpenDocError();
            }
        }
    }

    @Override
    public void onStop() {
        for (TabHostListener listener : new ArrayList<>(tabHostListeners)) {
            listener.onTabHostHidden();
        }
        super.onStop();
    }
}
