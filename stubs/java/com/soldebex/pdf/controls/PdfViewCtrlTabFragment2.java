// Stand-in for the PDF SDK's com.soldebex.pdf.controls.PdfViewCtrlTabFragment2 (the PDF SDK is not in
// the build): one document tab of the viewer. Only the members the project calls.
package com.soldebex.pdf.controls;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.soldebex.pdf.tools.ToolManager;

import java.io.File;

public class PdfViewCtrlTabFragment2 extends Fragment {
    public static final String BUNDLE_TAB_TAG = "bundle_tab_tag";
    public static final String BUNDLE_TAB_PASSWORD = "bundle_tab_password";
    public static final String BUNDLE_TAB_READ_ONLY = "bundle_tab_read_only";

    private final ToolManager toolManager = new ToolManager();

    /** The arguments of a tab that opens the document at fileUri. */
    public static Bundle createBasicPdfViewCtrlTabBundle(Context context, Uri fileUri, String password, boolean readOnly) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_TAB_TAG, fileUri.toString());
        args.putString(BUNDLE_TAB_PASSWORD, password);
        args.putBoolean(BUNDLE_TAB_READ_ONLY, readOnly);
        return args;
    }

    public boolean isRtlMode() {
        return false;
    }

    /** Saves the open document; there is none without the library. */
    public void save(boolean close, boolean forceSave, boolean skipSpecialFileCheck) {
    }

    /** The local file of the open document, null when there is none. */
    public File getFile() {
        return null;
    }

    /** Where the tab's document came from (file, content uri, ...); 0 when none is open. */
    public int getTabSource() {
        return 0;
    }

    public ToolManager getToolManager() {
        return toolManager;
    }
}
