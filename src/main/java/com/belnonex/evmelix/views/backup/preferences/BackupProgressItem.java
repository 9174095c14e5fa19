/*
 * Builds one backup progress row from the view_backup_progress_item layout. The row either shows a
 * fixed percentage with a summary or an indeterminate bar with only a title. Each static factory
 * calls its own private constructor, which inflates the layout into this LinearLayout and fills
 * only the views that mode uses.
 */
package com.belnonex.evmelix.views.backup.preferences;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.utils.LocaleUtils;

public class BackupProgressItem extends LinearLayout {

    public static BackupProgressItem createForDeterminedProgress(Context context, String title, String summary, int progress) {
        return new BackupProgressItem(context, title, summary, progress);
    }

    public static BackupProgressItem createForIndeterminedProgress(Context context, String title) {
        return new BackupProgressItem(context, title);
    }

    private BackupProgressItem(Context context, String title, String summary, int progress) {
        super(context);
        // The label uses the default locale from LocaleUtils, so a progress of 42 shows as "42%".
        // The bar receives the same value and clamps it to its own maximum.
        inflate(context, R.layout.view_backup_progress_item, this);
        ((TextView) findViewById(com.belnonex.evmelix.R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvSummary)).setText(summary);
        ((ProgressBar) findViewById(R.id.pbLoadingProgress)).setIndeterminate(false);
        ((ProgressBar) findViewById(R.id.pbLoadingProgress)).setProgress(progress);
        ((TextView) findViewById(R.id.tvCurrentProgress)).setText(String.format(LocaleUtils.getDefault(), "%d%%", progress));
    }


    private BackupProgressItem(Context context, String title) {
        super(context);
        inflate(context, R.layout.view_backup_progress_item, this);
        ((TextView) findViewById(com.belnonex.evmelix.R.id.tvTitle)).setText(title);
        ((ProgressBar) findViewById(R.id.pbLoadingProgress)).setIndeterminate(true);
    }

}
