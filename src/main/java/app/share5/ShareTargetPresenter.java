/*
 * Shows a bottom-sheet list of other apps that can handle a given file, and starts the one the
 * user picks. The constructor asks the PackageManager for activities that match an Intent obtained
 * for the activity and file. It drops those whose package appears in getOwnPackageNames and wraps
 * each remaining one in an IconItem that carries a ShareAction. It then gives the sheet those
 * items and a selection listener; setQuery sets the title and show displays the sheet.
 */
package app.share5;

import picker.PickerBottomSheet;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.utils.e0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.list.IconItem;

public class ShareTargetPresenter {
    private final Activity activity;
    private final File file;
    private final PickerBottomSheet sheet = new PickerBottomSheet();

    public ShareTargetPresenter(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
        sheet.setItems(queryShareTargets());
        sheet.setListener(this::onTargetSelected);
    }

    // Packages that must not be offered as share targets
    private List getOwnPackageNames() {
        // Only this app's own package is listed, so its activities are the only ones excluded.
        List list = new ArrayList();
        list.add(activity.getPackageName());
        return list;
    }

    private List buildShareTargets(List resolveInfos) {
        List shareTargets = new ArrayList();
        List packageNames = getOwnPackageNames();
        for (ResolveInfo resolveInfo : (List<ResolveInfo>) resolveInfos) {
            // List.contains compares package names exactly, so a name that differs only in letter
            // case is kept.
            if (!packageNames.contains(resolveInfo.activityInfo.packageName)) {
                shareTargets.add(toShareTarget(resolveInfo));
            }
        }
        return shareTargets;
    }

    private List queryShareTargets() {
        Intent intent = e0_2.O(activity, file);
        // When the Intent is null, no query is made and the sheet gets an empty list;
        // MATCH_DEFAULT_ONLY limits results to activities that accept the default category.
        return intent != null ? buildShareTargets(activity
                .getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) : Collections.emptyList();
    }

    private IconItem toShareTarget(ResolveInfo resolveInfo) {
        Drawable icon = resolveInfo.loadIcon(activity.getPackageManager());
        String name = resolveInfo.loadLabel(activity.getPackageManager())
                .toString();
        return new IconItem(icon,
                name,
                new ShareAction(activity,
                        resolveInfo,
                        file));
    }

    private void onTargetSelected(IconItem shareTarget) {
        // Dismissal is requested before the target's ShareAction runs.
        sheet.dismiss();
        shareTarget.select();
    }

    public void setQuery(String query) {
        sheet.setTitleText(query);
    }

    public void show(FragmentManager manager, String tag) {
        sheet.show(manager, tag);
    }
}
