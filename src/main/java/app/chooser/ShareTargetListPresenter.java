/*
 * Builds a bottom-sheet picker of other apps that can receive a named file, and hands the user's
 * pick to that app. The constructor asks FileProcessingManager for matching activities and drops
 * this app's own package. It wraps each remaining activity in an IconItem whose action is a
 * ShareTargetAction, then gives the list and a selection listener to the sheet. Callers may set a
 * title with setQuery and then display the sheet with show.
 */
package app.chooser;

import picker.PickerBottomSheet;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentManager;

import app.crypto.FileProcessingManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import ui.list.IconItem;

public class ShareTargetListPresenter {
    private final Context context;
    private final PickerBottomSheet sheet = new PickerBottomSheet();
    private final String fileName;
    private final FileProcessingManager targetSource;

    public ShareTargetListPresenter(Context context, FileProcessingManager targetProvider, String fileName) {
        this.context = context;
        this.targetSource = targetProvider;
        this.fileName = fileName;
        // Targets are resolved only here, once per presenter; apps installed later do not appear
        // in this sheet.
        sheet.setItems(queryTargets());
        sheet.setListener(this::onTargetSelected);
    }

    // Drops this app itself and turns the remaining activities into list items
    private List buildTargets(List list) {
        return (List) Stream.of(list)
                .filter(item -> isOtherApp((ResolveInfo) item))
                .map(item -> toShareTarget((ResolveInfo) item))
                .collect(Collectors.toList());
    }

    private List queryTargets() {
        return buildTargets(targetSource.findTargets(context, fileName));
    }

    private IconItem toShareTarget(ResolveInfo info) {
        Drawable icon = info.loadIcon(context.getPackageManager());
        String text = info.loadLabel(context.getPackageManager())
                .toString();
        return new IconItem(icon, text, new ShareTargetAction(context, info, fileName));
    }

    private boolean isOtherApp(ResolveInfo info) {
        // The comparison ignores case, so a package name that differs from this app's only in
        // letter case is also excluded.
        return !info.activityInfo.packageName
                .equalsIgnoreCase(context.getPackageName());
    }

    private void onTargetSelected(IconItem item) {
        // Dismissal is requested before the item's action runs, so the chosen app is launched
        // while the picker closes.
        sheet.dismiss();
        item.select();
    }

    public void setQuery(String query) {
        sheet.setTitleText(query);
    }

    public void show(FragmentManager manager, String tag) {
        sheet.show(manager, tag);
    }
}
