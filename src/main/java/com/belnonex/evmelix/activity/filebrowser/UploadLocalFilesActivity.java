/*
 * Shows a folder browser rooted at external storage and returns the folder on screen when OK is
 * pressed. The browser view reports each folder change back through onLocalFileViewPathChanged,
 * which keeps currentPath up to date, and OK turns that path into the result Uri. Clicks on
 * directories navigate deeper, and clicks on files do nothing. The view's start and stop calls sit
 * inside the activity's own, and the local images cache is cleared when the activity is destroyed.
 */
package com.belnonex.evmelix.activity.filebrowser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.filebrowser.view.FileBrowserView;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoaderCache;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.LocalFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.LocalImagesCache;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.entity_view.screen.local.LocalFilesViewContainer;
import com.belnonex.evmelix.views.entity_view.screen.local.LocalFilesViewFactory;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

import injection.Injector;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user pick a folder on the device as the target of a download ("save to device"). The
 * folder shown when OK is pressed is returned as the result's data Uri; cancelling returns
 * RESULT_CANCELED.
 */
public class UploadLocalFilesActivity extends BaseSpyableActivity implements NavigationViewContainer, LocalFilesViewContainer {

    @Inject
    @LocalFilesScreen
    NavigationViewFactory navigationViewFactory;
    @Inject
    @LocalImagesCache
    ImageLoaderCache imagesCache;
    @Inject
    @SnackBarMessage
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    LocalFilesViewFactory localFilesViewFactory;
    @Inject
    PreferenceSettingsManager preferenceSettingsManager;

    private FileBrowserView fileBrowserView;
    private String currentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every injected field is set before any part of
        // creation can read it.
        Injector.component(this).inject(this);
        super.onCreate(savedInstanceState);
        // Starting currentPath at the same folder as the browser's initial path means OK without
        // any navigation returns the storage root.
        currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        fileBrowserView = new FileBrowserView.Builder(this, navigationViewFactory, localFilesViewFactory)
                .setInitialPath(currentPath)
                .setHeaderText(getString(R.string.any_file_folder_to_device))
                .setOkButtonText(getString(R.string.upload_local_files_ok))
                .build(this);
        setContentView(fileBrowserView);
        // Cancelled is set as the default result, so leaving by back or by the system reports a
        // cancel unless OK replaces it.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view starts after the activity and stops before it, so the view is only ever active
        // inside the activity's started span.
        fileBrowserView.onStart();
    }

    @Override
    protected void onStop() {
        fileBrowserView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The cache is cleared before super.onDestroy, while the injected field is still set.
        imagesCache.clearRAMemory();
        super.onDestroy();
    }

    @Override
    public void onLocalFileViewPathChanged(String path) {
        // Each folder change reported by the view replaces the path that OK will return.
        currentPath = path;
    }

    @Override
    public void onLocalFileViewClicked(FileInfo item, EntityViewDisplayParams displayParams) {
        // Only directories react, because the screen chooses a folder; a tap on a file leaves the
        // view where it is.
        if (item.isDirectory()) {
            fileBrowserView.goToDir(item.getPath());
        }
    }

    @Override
    public void onLocalFileViewContentChanged(EntityViewDisplayBundle displayBundle) {
        fileBrowserView.applyEntityViewDisplayParams(displayBundle);
    }

    @Override
    public void onLocalFileViewOkButtonClicked(List<FileInfo> selectedItems) {
        final File target = new File(currentPath);
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        finish();
    }

    @Override
    public void onLocalFileViewCancelButtonClicked() {
        // Cancelled is set again, replacing nothing but making the close explicit even if OK's
        // result were ever set first.
        setResult(RESULT_CANCELED);
        finish();
    }
}
