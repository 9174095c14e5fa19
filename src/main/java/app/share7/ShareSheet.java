/*
 * Builds and shows a bottom sheet of share targets for a list of files. The first entry is the
 * in-app download option. The rest are other apps' activities that can receive the files' MIME
 * type, with this app's own package left out. Choosing an entry passes a Pair of a configured
 * Intent and the files to the launcher consumer, which does the actual handling. show and
 * dismissSheet catch IllegalStateException from the fragment transaction and only log it.
 */
package app.share7;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.utils.ContextCompatUtils;
import app.common.FilePathHelper;
import app.crypto.FileProcessingManager;
import app.download4.DownloadMethod;
import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.log.Log2;
import app.model.FileInfo2;

import picker.PickerBottomSheet;
import picker.SheetItemSelectionListener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentManager;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.list.IconItem;

public class ShareSheet {

    /**
     * Created before the constructor body runs, but it reads launcher and files only when
     * selected, by which time both are assigned. Its Intent carries only the download type extra.
     */
    private final Releasable evmelixAction = new Releasable() {
        @Override
        public void release() {
            Intent intent = new Intent();
            intent.putExtra("DOWNLOAD_TYPE", DownloadMethod.DOWNLOAD_BY_EVMELIX);
            launcher.accept(new Pair(intent, files));
        }
    };
    private PickerBottomSheet sheet;
    private final Context context;
    private final FileProcessingManager intentResolver;
    private final String title;
    private final List files;
    private final ValueConsumer launcher;

    /**
     * Recomputed by collectOptions on every show. The app entries read it when selected, so they
     * use the type from the latest show.
     */
    private String mimeType = "*/*";

    public ShareSheet(Context context, final FileProcessingManager intentResolver, String title, List files, ValueConsumer launcher) {
        this.context = context;
        this.intentResolver = intentResolver;
        this.title = title;
        this.files = files;
        this.launcher = launcher;
    }

    private List buildEvmeLixOptions() {
        return Collections.singletonList(new IconItem(ContextCompatUtils.getDrawable(context, R.drawable.folder_icon, R.color.icons_tint_color), context.getString(R.string.any_file_folder_to_device), evmelixAction));
    }

    private List buildExternalOptions(List shareOptions) {
        List options = new ArrayList<>();
        for (final ResolveInfo resolveInfo : (List<ResolveInfo>) shareOptions) {
            // An entry is dropped when its package equals this app's package, ignoring case.
            if (!resolveInfo.activityInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                options.add(createAppOption(resolveInfo));
            }
        }
        return options;
    }

    private List collectOptions() {
        List options = new ArrayList<>();
        options.addAll(buildEvmeLixOptions());
        // One file takes its type from its extension; an unknown one maps to null and is sent as
        // */*. Several files, or an empty list, are shared as a zip.
        mimeType = files.size() == 1 ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilePathHelper.getItemExtension((FileInfo2) files.get(0))) : "application/zip";
        if (mimeType == null) {
            mimeType = "*/*";
        }
        // Candidate apps are queried with the final type. For example, three files query with
        // application/zip.
        options.addAll(buildExternalOptions(com.belnonex.evmelix.core.manager.FileProcessingManager.getExternalApplicationsForSending(context, mimeType)));
        return options;
    }

    private IconItem createAppOption(final ResolveInfo resolveInfo) {
        Drawable icon = resolveInfo.loadIcon(context.getPackageManager());
        String title = resolveInfo.loadLabel(context.getPackageManager()).toString();
        Releasable action = new Releasable() {
            @Override
            public void release() {
                Intent intent = new Intent();
                // Setting both the package and the explicit component targets exactly the chosen
                // activity. The files travel in the Pair, not in the Intent.
                intent.setType(mimeType);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage(resolveInfo.activityInfo.packageName);
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                intent.putExtra("DOWNLOAD_TYPE", DownloadMethod.DOWNLOAD_BY_EXTERNAL_APP);
                launcher.accept(new Pair(intent, files));
            }
        };
        return new IconItem(icon, title, action);
    }

    public void dismissSheet() {
        if (sheet != null) {
            try {
                sheet.dismiss();
                // sheet is cleared only after a successful dismiss, so a failed dismiss leaves the
                // reference in place.
                sheet = null;
            } catch (IllegalStateException e) {
                Log2.error(getClass().getSimpleName(), "Trying to commit transaction after saveInstanceState");
            }
        }
    }

    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // Each call creates a new sheet and rebuilds the options, which also recomputes
            // mimeType.
            sheet = new PickerBottomSheet();
            sheet.setTitleText(title);
            sheet.setItems(collectOptions());
            sheet.setListener(new SheetItemSelectionListener(sheet));
            sheet.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            // The failure is logged and not rethrown.
            Log2.error(getClass().getSimpleName(), "Trying to commit transaction after saveInstanceState");
        }
    }

}
