package com.belnonex.evmelix.core.base;

import android.content.Context;
import android.content.pm.PackageManager;

import com.belnonex.evmelix.core.base.intefaces.IBaseUtils;

/**
 * App-level helpers; FileOperation tells the open dialog what the user wants to do with a file.
 */
public class BaseUtils implements IBaseUtils {

    public enum FileOperation {
        VIEW,
        VIEW_LINK,
        VIEW_PDF,
        SEND_TO
    }

    /** The versionName of the installed app, or "" when the package manager does not know it. */
    @Override
    public String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
