/*
 * Builds a bottom sheet that lists external apps able to view one file. The constructor asks
 * FileProcessingManager for matching apps, using a content Uri made from the file. It drops denied
 * packages and turns each remaining app into a BottomSheetItem that carries an
 * OpenInExternalAppCommand. A click dismisses the sheet and runs that item's command. The list is
 * fixed at construction, so callers only set a title and call show.
 */
package com.belnonex.evmelix.views.file;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.utils.AndroidHelper;
import com.belnonex.evmelix.dialogs.bottom_sheet.BottomSheet;
import com.belnonex.evmelix.dialogs.bottom_sheet.BottomSheetItemClickListener;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.BottomSheetItem;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.IBottomSheetItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OpenFileBottomSheetWrapper {
    private final BaseSpyableActivity activity;
    private final FileInfo fileInfoToOpen;
    private final File fileToOpen;
    /**
     * The wrapper creates and owns the sheet; every public method forwards to it.
     */
    private final BottomSheet bottomSheet = new BottomSheet();
    private final BottomSheetItemClickListener bottomSheetItemClickListener = new BottomSheetItemClickListener() {
        // Dismisses first, so the sheet is already closing when the command starts the external
        // activity.
        @Override
        public void onItemClick(BottomSheetItem item) {
            bottomSheet.dismiss();
            item.execute();
        }
    };

    public OpenFileBottomSheetWrapper(@NonNull final BaseSpyableActivity activity, FileInfo fileInfoToOpen, File fileToOpen) {
        this.activity = activity;
        this.fileInfoToOpen = fileInfoToOpen;
        this.fileToOpen = fileToOpen;
        // Items are computed once here. Apps installed or removed after construction are not
        // reflected.
        bottomSheet.setBottomSheetItems(createItems());
        bottomSheet.setBottomSheetItemClickListener(bottomSheetItemClickListener);
    }

    private List<IBottomSheetItem> createItems() {
        // The file is turned into a Uri for the app query; OpenInExternalAppCommand builds its own
        // again when it runs.
        return createExternalAppBottomSheetItems(FileProcessingManager.getExternalApplicationsForViewing(
                activity, fileInfoToOpen, AndroidHelper.getUriForFile(fileToOpen, activity)));
    }

    public void show(FragmentManager fragmentManager, String tag) {
        bottomSheet.show(fragmentManager, tag);
    }

    public void setTitle(String title) {
        bottomSheet.setTitle(title);
    }

    /**
     * The deny list is built fresh on each call. A resolved app whose package is "org.wikipedia"
     * never gets a row.
     */
    private List<String> createDeniedPackagesNames() {
        List<String> deniedPackages = new ArrayList<>();
        deniedPackages.add("org.wikipedia");
        return deniedPackages;
    }

    private List<IBottomSheetItem> createExternalAppBottomSheetItems(List<ResolveInfo> externalApplications) {
        List<IBottomSheetItem> result = new ArrayList<>();
        List<String> deniedPackagesNames = createDeniedPackagesNames();

        // Keeps the query's order. An empty result gives an empty sheet, not an error.
        for (ResolveInfo info : externalApplications) {
            if (!deniedPackagesNames.contains(info.activityInfo.packageName)) {
                result.add(createMenuItem(info));
            }
        }

        return result;
    }

    /**
     * Icon and label are loaded through PackageManager on the calling thread while the sheet is
     * being built.
     */
    private BottomSheetItem createMenuItem(ResolveInfo info) {
        Drawable icon = info.loadIcon(activity.getPackageManager());
        String text = info.loadLabel(activity.getPackageManager()).toString();
        return new BottomSheetItem(icon, text, new OpenInExternalAppCommand(activity, info, fileInfoToOpen, fileToOpen));
    }
}
