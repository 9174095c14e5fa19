/*
 * Action that opens one file in one specific external app. On execute it makes a content Uri for
 * the file and asks IntentBuilder for an open-file intent built from the ResolveInfo, the file
 * info and that Uri. It then starts that intent from the stored activity.
 */
package com.belnonex.evmelix.views.file;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.intent.IntentBuilder;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.utils.AndroidHelper;

import java.io.File;

public class OpenInExternalAppCommand implements Action {
    private final BaseSpyableActivity activity;
    private final ResolveInfo resolveInfo;
    private final FileInfo fileInfoToOpen;
    private final File fileToOpen;

    public OpenInExternalAppCommand(BaseSpyableActivity activity, ResolveInfo resolveInfo, FileInfo fileInfoToOpen, File fileToOpen) {
        this.activity = activity;
        this.resolveInfo = resolveInfo;
        this.fileInfoToOpen = fileInfoToOpen;
        this.fileToOpen = fileToOpen;
    }

    @Override
    public void execute() {
        // The Uri is derived at execute time, not when the command is built, so each run makes a
        // fresh one.
        Uri fileUri = AndroidHelper.getUriForFile(fileToOpen, activity);
        Intent openFileIntent = IntentBuilder.createOpenFileIntent(resolveInfo, fileInfoToOpen, fileUri);
        activity.startActivity(openFileIntent);
    }
}
