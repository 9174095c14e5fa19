/*
 * Builds a bottom sheet of apps that can receive a PDF file through a share intent. The
 * constructor makes a generic share intent for the file's content Uri and queries PackageManager
 * for activities that handle it. It leaves out this app's own package and wraps each remaining
 * activity in a BottomSheetItem that holds a SendPdfFileBottomSheetCommand. A click dismisses the
 * sheet and runs that command. Items are fixed once built; callers set a title and call show.
 */
package com.belnonex.evmelix.views.file.pdf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.utils.Utils;
import com.belnonex.evmelix.utils.AndroidHelper;
import com.belnonex.evmelix.dialogs.bottom_sheet.BottomSheet;
import com.belnonex.evmelix.dialogs.bottom_sheet.BottomSheetItemClickListener;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.BottomSheetItem;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.IBottomSheetItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SendPdfFileBottomSheetWrapper {
    private final Activity activity;
    private final File file;
    private final BottomSheet bottomSheet = new BottomSheet();
    /**
     * Dismiss comes before execute, so the sheet closes before the chosen app takes over.
     */
    private final BottomSheetItemClickListener bottomSheetItemClickListener = item -> {
        bottomSheet.dismiss();
        item.execute();
    };

    public SendPdfFileBottomSheetWrapper(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
        bottomSheet.setBottomSheetItems(createItems());
        bottomSheet.setBottomSheetItemClickListener(bottomSheetItemClickListener);
    }

    private List<IBottomSheetItem> createItems() {
        Intent shareIntent = Utils.createGenericShareIntent(activity, AndroidHelper.getUriForFile(file, activity));
        // If no share intent can be made, the sheet gets an empty item list instead of a query.
        if (shareIntent != null) {
            // MATCH_DEFAULT_ONLY returns only activities that declare CATEGORY_DEFAULT, which are
            // the ones an implicit startActivity can reach.
            return createExternalAppBottomSheetItems(activity.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY));
        }
        return Collections.emptyList();
    }

    public void show(FragmentManager fragmentManager, String tag) {
        bottomSheet.show(fragmentManager, tag);
    }

    public void setTitle(String title) {
        bottomSheet.setTitle(title);
    }

    private List<String> createDeniedPackagesNames() {
        List<String> deniedPackages = new ArrayList<>();
        // This app's own package is denied, so it never offers itself as a share target even if it
        // matches the intent.
        deniedPackages.add(activity.getPackageName());
        return deniedPackages;
    }

    private List<IBottomSheetItem> createExternalAppBottomSheetItems(List<ResolveInfo> externalApplications) {
        List<IBottomSheetItem> withoutDeny = new ArrayList<>();
        List<String> deniedPackagesNames = createDeniedPackagesNames();

        // Keeps the query's order. Denied entries are skipped rather than failing the build.
        for (ResolveInfo info : externalApplications) {
            if (!deniedPackagesNames.contains(info.activityInfo.packageName)) {
                withoutDeny.add(createMenuItem(info));
            }
        }

        return withoutDeny;
    }

    /**
     * Each item captures this activity, its ResolveInfo and the file, so the command can send to
     * exactly that app.
     */
    private BottomSheetItem createMenuItem(ResolveInfo info) {
        Drawable icon = info.loadIcon(activity.getPackageManager());
        String text = info.loadLabel(activity.getPackageManager()).toString();
        return new BottomSheetItem(icon, text, new SendPdfFileBottomSheetCommand(activity, info, file));
    }
}
