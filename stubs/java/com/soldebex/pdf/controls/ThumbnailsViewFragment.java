// Stand-in for the PDF SDK's com.soldebex.pdf.controls.ThumbnailsViewFragment (the PDF SDK is not in
// the build): the page thumbnails view. Only the members the project calls.
package com.soldebex.pdf.controls;

import androidx.fragment.app.Fragment;

public class ThumbnailsViewFragment extends Fragment {

    /** Told when the user exports pages from the thumbnails view. */
    public interface OnExportThumbnailsListener {
        void onExportThumbnails(java.util.List<Integer> pageNumbers);
    }

    private OnExportThumbnailsListener onExportThumbnailsListener;

    public void setOnExportThumbnailsListener(OnExportThumbnailsListener listener) {
        onExportThumbnailsListener = listener;
    }
}
