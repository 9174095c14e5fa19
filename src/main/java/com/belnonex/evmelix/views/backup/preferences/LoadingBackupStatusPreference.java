/*
 * Shows a running backup or restore operation in a preference list: an operation title, a total
 * size, a cancel button and one progress row for all files. The key comes from a string resource.
 * setStatus stores the latest LoadingStatusBundle and renders it at once if the views are bound.
 * onBindViewHolder looks up the views and renders any stored status, so a status set before
 * binding still appears.
 */
package com.belnonex.evmelix.views.backup.preferences;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.views.backup.bundle.BackupLoadingItem;
import com.belnonex.evmelix.views.backup.bundle.LoadingStatusBundle;

public class LoadingBackupStatusPreference extends Preference {

    private TextView tvOperationTitle;
    private TextView tvBackupSize;
    private LinearLayout llDataProgressContainer;
    private ImageView btnCancelProcess;
    /**
     * Starts as a no-op, and setOnCancelClickListener turns null into the same no-op, so the
     * cancel button never calls a null action.
     */
    private Action onCancelClickAction = NullAction.INSTANCE;
    private Optional<LoadingStatusBundle> backupStatus = Optional.absent();

    public LoadingBackupStatusPreference(Context context) {
        super(context);
        setLayoutResource(R.layout.view_preference_loading_backup_status);
        setKey(context.getString(R.string.backup_details_restore_loading_status_key));
    }

    public void setOnCancelClickListener(Action onCancelClickAction) {
        this.onCancelClickAction = onCancelClickAction == null ? NullAction.INSTANCE : onCancelClickAction;
    }

    private void insertLoadingItems(LoadingStatusBundle backupStatus) {
        // Clearing first stops each render from stacking another row, so the container always
        // holds exactly one progress item.
        llDataProgressContainer.removeAllViews();
        // With image details present, the row shows their summary and the bundle's overall
        // progress; without them it falls back to an indeterminate bar.
        if (backupStatus.images.isPresent()) {
            final BackupLoadingItem backupItem = backupStatus.images.get();
            llDataProgressContainer.addView(BackupProgressItem.createForDeterminedProgress(
                    getContext(),
                    getContext().getString(R.string.all_files),
                    backupItem.summary,
                    backupStatus.getCurrentProgress()));
        } else {
            llDataProgressContainer.addView(BackupProgressItem.createForIndeterminedProgress(
                    getContext(),
                    getContext().getString(R.string.all_files)
            ));
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        tvOperationTitle = (TextView) holder.findViewById(R.id.tvOperationTitle);
        tvBackupSize = (TextView) holder.findViewById(R.id.tvBackupSize);
        btnCancelProcess = (ImageView) holder.findViewById(R.id.btnCancelProcess);
        llDataProgressContainer = (LinearLayout) holder.findViewById(R.id.llDataProgressContainer);

        if (backupStatus.isPresent())
            render(backupStatus.get());
    }

    private void render(LoadingStatusBundle backupStatus) {
        // All four views are looked up together in onBindViewHolder, so a non-null title view
        // means the whole layout is bound.
        if (tvOperationTitle != null) {
            tvOperationTitle.setText(backupStatus.operationTitle);
            tvBackupSize.setText(backupStatus.totalSize);
            // The lambda reads the field at click time, so a cancel action set after rendering
            // still takes effect.
            btnCancelProcess.setOnClickListener(v -> onCancelClickAction.execute());
            insertLoadingItems(backupStatus);
        }
    }

    public void setStatus(LoadingStatusBundle backupStatus) {
        this.backupStatus = Optional.of(backupStatus);
        if (this.backupStatus.isPresent())
            render(this.backupStatus.get());
    }
}
