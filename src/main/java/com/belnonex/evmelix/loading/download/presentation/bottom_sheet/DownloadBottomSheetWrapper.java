/*
 * Builds a bottom sheet that lists download destinations for the selected files and reports the
 * user's choice through a callback Intent. The first item always targets the in-app file browser.
 * The other items are external apps that can receive ACTION_SEND for a MIME type taken from the
 * selection: a single file's extension, or zip for any other count. Either choice ends in
 * downloadAppSelectedAction with a DOWNLOAD_TYPE extra. onStart and onStop attach and detach the
 * dismissing click listener.
 */
package com.belnonex.evmelix.loading.download.presentation.bottom_sheet;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentManager;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.dialogs.bottom_sheet.BottomSheet;
import com.belnonex.evmelix.dialogs.bottom_sheet.DismissibleBottomSheetItemClickListenerListener;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.BottomSheetItem;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.IBottomSheetItem;
import com.belnonex.evmelix.loading.download.DownloadType;
import com.belnonex.evmelix.utils.ContextCompatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadBottomSheetWrapper {
    public static final String DOWNLOAD_TYPE_KEY = "DOWNLOAD_TYPE";
    private final BottomSheet bottomSheet = new BottomSheet();
    private final Context context;
    private final ParamAction<Intent> downloadAppSelectedAction;
    /**
     * The intent passed on carries only the download type, with no action or component, so the
     * receiver identifies it by DOWNLOAD_BY_EVMELIX.
     */
    private final Action downloadByFileBrowser = new Action() {

        @Override // com.belnonex.evmelix.core.interfaces.actions.Action
        public void execute() {
            Intent intent = new Intent();
            intent.putExtra(DownloadBottomSheetWrapper.DOWNLOAD_TYPE_KEY, DownloadType.DOWNLOAD_BY_EVMELIX);
            DownloadBottomSheetWrapper.this.downloadAppSelectedAction.execute(intent);
        }
    };
    private final DismissibleBottomSheetItemClickListenerListener dismissibleBottomSheetOnItemClickListener;
    /**
     * createItems overwrites this in the constructor, and external item clicks read it later to
     * type their intents.
     */
    private String downloadMimeType = "*/*";
    private List<FileInfo> selectedFiles = new ArrayList<>();

    public DownloadBottomSheetWrapper(Context context, List<FileInfo> selectedFiles, ParamAction<Intent> downloadAppSelectedAction) {
        // Keeping the application context means the wrapper does not hold on to the caller's
        // activity.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.selectedFiles = selectedFiles;
        this.downloadAppSelectedAction = downloadAppSelectedAction;
        // Items are built before the listener is created, and createItems needs selectedFiles to
        // be set already.
        this.bottomSheet.setBottomSheetItems(createItems());
        this.dismissibleBottomSheetOnItemClickListener = new DismissibleBottomSheetItemClickListenerListener(this.bottomSheet);
        this.bottomSheet.setBottomSheetItemClickListener(this.dismissibleBottomSheetOnItemClickListener);
    }

    public void onStart() {
        this.bottomSheet.setBottomSheetItemClickListener(this.dismissibleBottomSheetOnItemClickListener);
    }

    public void onStop() {
        // While the listener is cleared, item taps are not delivered until onStart sets it again.
        this.bottomSheet.setBottomSheetItemClickListener(null);
    }

    private List<IBottomSheetItem> createItems() {
        String downLoadMimeType;
        List<IBottomSheetItem> items = new ArrayList<>();
        items.addAll(createCustomBottomSheetItems());
        if (this.selectedFiles.size() == 1) {
            downLoadMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(this.selectedFiles.get(0)));
            if (downLoadMimeType == null) {
                downLoadMimeType = "*/*";
            }
        } else {
            downLoadMimeType = "application/zip";
        }
        this.downloadMimeType = downLoadMimeType;
        items.addAll(createExternalAppBottomSheetItems(FileProcessingManager.getExternalApplicationsForSending(this.context, downLoadMimeType)));
        return items;
    }

    private List<BottomSheetItem> createCustomBottomSheetItems() {
        return Collections.singletonList(new BottomSheetItem(ContextCompatUtils.getDrawable(this.context, R.drawable.folder_icon, R.color.icons_tint_color), this.context.getString(R.string.any_file_folder_to_device), this.downloadByFileBrowser));
    }

    private List<IBottomSheetItem> createExternalAppBottomSheetItems(List<ResolveInfo> resolveInfoList) {
        List<IBottomSheetItem> res = new ArrayList<>();
        for (ResolveInfo resolveInfo : resolveInfoList) {
            // The app's own package is filtered out so the app does not appear among the external
            // targets.
            if (!resolveInfo.activityInfo.packageName.equalsIgnoreCase(this.context.getPackageName())) {
                res.add(createMenuItem(resolveInfo));
            }
        }
        return res;
    }

    public void show(FragmentManager fragmentManager, String tag) {
        try {
            this.bottomSheet.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            Log.w(getClass().getSimpleName(), "Trying to commit transaction after saveInstanceState");
        }
    }

    public void setTitle(String title) {
        this.bottomSheet.setTitle(title);
    }

    private BottomSheetItem createMenuItem(final ResolveInfo resolveInfo) {
        Drawable drawable = resolveInfo.loadIcon(this.context.getPackageManager());
        return new BottomSheetItem(drawable, resolveInfo.loadLabel(this.context.getPackageManager()).toString(), new Action() {

            @Override // com.belnonex.evmelix.core.interfaces.actions.Action
            public void execute() {
                Intent intent = new Intent();
                // Reads the MIME type at click time; it was set once when the items were built.
                intent.setType(DownloadBottomSheetWrapper.this.downloadMimeType);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage(resolveInfo.activityInfo.packageName);
                // Setting both the package and an explicit component sends the intent to exactly
                // the listed activity rather than through a chooser.
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                intent.putExtra(DownloadBottomSheetWrapper.DOWNLOAD_TYPE_KEY, DownloadType.DOWNLOAD_BY_EXTERNAL_APP);
                DownloadBottomSheetWrapper.this.downloadAppSelectedAction.execute(intent);
            }
        });
    }
}
