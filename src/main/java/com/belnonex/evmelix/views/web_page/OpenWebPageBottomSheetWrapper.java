/*
 * Shows a bottom sheet listing the apps that can view a URL, leaving out this app itself. Each
 * item carries an OpenWebPageAppCommand for its app. The items are built once in the constructor,
 * so the list reflects the apps found at that time. Clicking an item dismisses the sheet and then
 * runs that item's command. show and setTitle pass straight through to the sheet.
 */
package com.belnonex.evmelix.views.web_page;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.dialogs.bottom_sheet.BottomSheet;
import com.belnonex.evmelix.dialogs.bottom_sheet.BottomSheetItemClickListener;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.BottomSheetItem;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.IBottomSheetItem;

import java.util.List;

public class OpenWebPageBottomSheetWrapper {
    /**
     * Created at field initialization, before the constructor body fills it.
     */
    private final BottomSheet bottomSheet = new BottomSheet();

    private final Context context;
    private final String url;

    public OpenWebPageBottomSheetWrapper(Context context, String url) {
        this.context = context;
        this.url = url;
        bottomSheet.setBottomSheetItems(createItems());
        // The listener field is declared further down, but field initializers run before the
        // constructor body, so it is already set here.
        bottomSheet.setBottomSheetItemClickListener(bottomSheetItemClickListener);
    }

    private List<IBottomSheetItem> createItems() {
        List<ResolveInfo> applicationList = FileProcessingManager.getExternalApplicationsForViewing(context, url);
        return createExternalAppBottomSheetItems(applicationList);
    }

    public void show(FragmentManager fragmentManager, String tag) {
        bottomSheet.show(fragmentManager, tag);
    }

    public void setTitle(String title) {
        bottomSheet.setTitle(title);
    }

    private List<IBottomSheetItem> createExternalAppBottomSheetItems(List<ResolveInfo> applicationList) {
        // Matches package names ignoring case against this app's own package. If no other app
        // qualifies, the sheet has no items.
        return Stream.of(applicationList)
                .filter(resolveInfo -> !resolveInfo.activityInfo.packageName.equalsIgnoreCase(context.getPackageName()))
                .map(resolveInfo -> createMenuItem(resolveInfo))
                .collect(Collectors.toList());
    }

    private BottomSheetItem createMenuItem(ResolveInfo resolveInfo) {
        Drawable icon = resolveInfo.loadIcon(context.getPackageManager());
        String label = resolveInfo.loadLabel(context.getPackageManager()).toString();
        return new BottomSheetItem(icon, label, new OpenWebPageAppCommand(context, resolveInfo, url));
    }

    private final BottomSheetItemClickListener bottomSheetItemClickListener = new BottomSheetItemClickListener() {
        @Override
        public void onItemClick(BottomSheetItem item) {
            // Dismisses before running the command, so the sheet is closed when the other app's
            // activity starts.
            bottomSheet.dismiss();
            item.execute();
        }
    };
}
