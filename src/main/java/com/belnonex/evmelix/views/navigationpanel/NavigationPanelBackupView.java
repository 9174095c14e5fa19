/*
 * Shows the backup entry of the navigation panel together with live backup or restore progress.
 * The constructor injects the backup model, inflates the layout and caches the child views and
 * their default backgrounds. While the view is attached to a window it subscribes to the model's
 * state stream, and it disposes that subscription on detach. setNavigationPanelItem restyles the
 * icon, backgrounds and text colour for the selected state. renderState runs on the main thread
 * for each emitted state and switches the text between a plain title and a percentage with a
 * visible progress bar.
 */
package com.belnonex.evmelix.views.navigationpanel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;
import app.di2.AppComponent;

import de.belnonex.backupsdk.HDAdapter.Models.FileStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import javax.inject.Inject;

public class NavigationPanelBackupView extends LinearLayout implements NavigationItemView {

    @Inject
    BackupSdkModel backupSdkModel;

    @SuppressWarnings("FieldCanBeLocal")
    private TextView spaceInfoText;
    private ProgressBar progressBar;
    private ViewGroup container;
    private ImageView ivIcon;
    /**
     * Backgrounds are captured from the inflated layout so that an unselected item can return to
     * them after the selected state has replaced them.
     */
    private Drawable defaultContainerBackground;
    private Drawable defaultIconBackground;
    /**
     * Assigned on each attach and disposed on detach.
     */
    private Disposable backupSdkSubscription;

    public NavigationPanelBackupView(final Context context) {
        this(context, null);
    }

    public NavigationPanelBackupView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // In the layout editor, injection and inflation are skipped, so the child view fields stay
        // null there.
        if (!isInEditMode()) {
            // Injection must happen here, before onAttachedToWindow, because that method
            // subscribes through backupSdkModel.
            AppComponent.from(getContext()).inject(this);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // With attachToRoot true the inflated children become children of this LinearLayout,
            // so findViews has to run after this line to find them.
            inflater.inflate(R.layout.view_navigation_panel_backup, this, true);
            findViews();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeOn moves delivery to the main thread because renderState changes views, which
        // Android only allows on that thread.
        backupSdkSubscription = backupSdkModel.getStateFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderState);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing here stops renderState from touching views after the view has left the window.
        if (!backupSdkSubscription.isDisposed()) {
            backupSdkSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void findViews() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        spaceInfoText = (TextView) findViewById(R.id.space_text_info);
        ivIcon = (ImageView) findViewById(com.belnonex.evmelix.R.id.ivIcon);
        container = (ViewGroup) findViewById(R.id.container);
        // The defaults are read immediately after inflation, before any setNavigationPanelItem
        // call can overwrite these backgrounds.
        defaultContainerBackground = container.getBackground();
        defaultIconBackground = ivIcon.getBackground();
    }

    @Override
    public void setNavigationPanelItem(@NonNull final NavigationPanelItem navigationPanelItem) {
        // A selected item gets a fully opaque icon, no icon background and the selected colour on
        // its container. An unselected item gets an icon at 0.54 alpha and the cached default
        // backgrounds.
        if (navigationPanelItem.isSelected()) {
            ivIcon.setAlpha(1f);
            configureViewsUI(null, null, getContext().getResources().getDrawable(R.color.navigation_panel_selected_color));
        } else {
            ivIcon.setAlpha(0.54f);
            configureViewsUI(null, defaultIconBackground, defaultContainerBackground);
        }
        // GONE removes the view from layout entirely rather than leaving an empty gap.
        setVisibility(navigationPanelItem.isVisible() ? VISIBLE : View.GONE);
        setIcon(navigationPanelItem);
        setAlpha(navigationPanelItem.getAlpha());
        setTextColor(navigationPanelItem.isSelected());
    }

    private void configureViewsUI(@Nullable View.OnClickListener iconClickListener,
                                  @Nullable Drawable iconBackground,
                                  Drawable containerBackground) {
        // setOnClickListener marks a view clickable even when the listener is null, so
        // setIconClickable must come after it to clear that flag again.
        ivIcon.setOnClickListener(iconClickListener);
        setViewBackground(ivIcon, iconBackground);
        setIconClickable(iconClickListener != null);
        setViewBackground(container, containerBackground);
    }

    private void setIcon(@NonNull final NavigationPanelItem navigationPanelItem) {
        // A selected item shows its selected icon directly. Otherwise a StateListDrawable shows
        // the selected icon while pressed and the normal icon in every other state.
        if (navigationPanelItem.isSelected()) {
            ivIcon.setImageResource(navigationPanelItem.getSelectedIconResId());
        } else {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(navigationPanelItem.getSelectedIconResId()));
            // An empty state set matches any state, and StateListDrawable uses the first entry
            // that matches, so this entry must be added last.
            drawable.addState(new int[]{}, getResources().getDrawable(navigationPanelItem.getIconResId()));
            ivIcon.setImageDrawable(drawable);
        }
    }

    private void setViewBackground(final View view, final Drawable background) {
        view.setBackground(background);
    }

    private void setIconClickable(final boolean clickable) {
        ivIcon.setClickable(clickable);
        ivIcon.setFocusable(clickable);
    }

    private void setTextColor(boolean isSelected) {
        if (isSelected) {
            spaceInfoText.setTextColor(getContext().getResources().getColor(R.color.selected_font_color));
        } else {
            // Unselected text uses a colour state list, so its colour can follow the view's state,
            // while selected text uses one fixed colour.
            spaceInfoText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_navigation_panel_item_font));
        }
    }

    /**
     * For example, a processing state with 250 of 1000 bytes done gives 25, which fills the
     * formatted title and sets the bar to 25. A state that is not a progress state, or one with no
     * file status, shows the plain title and hides the bar.
     */
    private void renderState(BackupSdkModel.State state) {
        final Optional<FileStatus> optFileStatus = getFileStatus(state);
        if (BackupSdkModel.State.isProgressState(state) && optFileStatus.isPresent()) {
            final int progressInPercent = calculateProgressInPercent(optFileStatus.get().processedBytes, optFileStatus.get().overallBytes);
            // Locale.ENGLISH keeps the formatted number independent of the device locale.
            spaceInfoText.setText(String.format(Locale.ENGLISH,
                    getResources().getString(R.string.navigation_panel_backup_processing_title), progressInPercent));
            progressBar.setProgress(progressInPercent);
            progressBar.setVisibility(VISIBLE);
        } else {
            spaceInfoText.setText(R.string.navigation_panel_backup_title);
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * Only the create and restore Processing states carry a file status; every other state yields
     * absent.
     */
    private Optional<FileStatus> getFileStatus(final BackupSdkModel.State state) {
        if (state instanceof BackupSdkModel.State.CreateBackup.Processing) {
            return Optional.of(((BackupSdkModel.State.CreateBackup.Processing) state).getFileStatus());
        } else if (state instanceof BackupSdkModel.State.RestoreBackup.Processing) {
            return Optional.of(((BackupSdkModel.State.RestoreBackup.Processing) state).getFileStatus());
        }
        return Optional.absent();
    }

    /**
     * Multiplying before dividing keeps small fractions: 1 of 3 bytes gives 100 / 3 = 33, whereas
     * dividing first would give 0. An overall size of zero or less returns 0 and avoids division
     * by zero. The result is not clamped, so processed bytes above overall give more than 100.
     */
    private int calculateProgressInPercent(long processedBytes, long overallBytes) {
        if (overallBytes > 0) {
            return (int) (processedBytes * 100 / overallBytes);
        }
        return 0;
    }
}
