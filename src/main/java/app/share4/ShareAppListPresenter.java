/*
 * Shows a bottom sheet listing apps that can receive a given file. On construction, it queries
 * matching activities for the file's Uri and drops those whose package is excluded. Each remaining
 * activity becomes an icon item whose action is a ShareAppAction. Picking an item closes the sheet
 * and then selects that item.
 */
package app.share4;

import app.crypto.FileProcessingManager;
import app.files.ui.FileUris;
import app.model.FileInfo2;
import picker.PickerBottomSheet;
import localization.BaseSpyableActivity;
import ui.list.IconItem;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareAppListPresenter {

    private final File shareFile;
    private final FileInfo2 actionHandler;
    private final FileProcessingManager packageQuery;
    private final PickerBottomSheet appList = new PickerBottomSheet();
    private final BaseSpyableActivity context;

    public ShareAppListPresenter(BaseSpyableActivity context,
                                 FileProcessingManager packageQuery,
                                 FileInfo2 actionHandler,
                                 File shareFile) {
        this.context = context;
        this.packageQuery = packageQuery;
        this.actionHandler = actionHandler;
        this.shareFile = shareFile;

        // Items and listener are set in the constructor, so the list reflects the installed apps
        // at creation time and show can be called right away.
        appList.setItems(queryShareTargets());
        appList.setListener(this::onItemSelected);
    }

    /**
     * Builds a fresh list on each call holding one hard-coded package name; matching is exact
     * against the activity's package name.
     */
    private List excludedPackages() {
        List packages = new ArrayList<>();
        packages.add("org.wikipedia");
        return packages;
    }

    private List filterActivities(List activities) {
        List output = new ArrayList<>();

        List excludedPackages = excludedPackages();
        // Every element must be a ResolveInfo, or the loop throws ClassCastException.
        for (ResolveInfo activity: (List<ResolveInfo>) activities) {
            if (!excludedPackages.contains(activity.activityInfo.packageName)) {
                output.add(toShareItem(activity));
            }
        }

        return output;
    }

    private List queryShareTargets() {
        return filterActivities(
                packageQuery.queryShareActivities(
                        context,
                        actionHandler,
                        FileUris.getUriForFile(context, shareFile)));
    }

    private IconItem toShareItem(ResolveInfo activity) {
        Drawable icon = activity.loadIcon(context.getPackageManager());

        String label = activity
                .loadLabel(context.getPackageManager())
                .toString();

        ShareAppAction selectionAction = new ShareAppAction(
                context,
                activity,
                actionHandler,
                shareFile);

        return new IconItem(icon, label, selectionAction);
    }

    private void onItemSelected(IconItem item) {
        // Dismisses first, so the sheet is gone before the chosen action runs.
        appList.dismiss();
        item.select();
    }

    public void setFilter(String type) {
        appList.setTitleText(type);
    }

    public void show(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        appList.show(fragmentManager, tag);
    }
}
