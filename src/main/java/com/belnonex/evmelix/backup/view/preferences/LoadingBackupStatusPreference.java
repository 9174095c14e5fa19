/*
 * A Preference that shows backup status as a title, a summary, an action icon and a details area
 * holding one progress view. The latest ScoreAggregate is kept in currentState. updateState stores
 * it and renders at once if the views are already bound, and onBindViewHolder renders the stored
 * state again whenever the row is bound. A tap on the icon calls release on the action handler,
 * which falls back to EmptyListener so it is never null.
 */
package com.belnonex.evmelix.backup.view.preferences;

import app.functional.impl.EmptyListener;

import app.backup13.Sample;
import app.backup13.ScoreAggregate;
import app.backup2.IdResources;
import app.backup2.LayoutResources;
import app.backup2.ResourceIds;
import app.lifecycle2.Releasable;
import app.ui.progress.ProgressView;
import com.annimon.stream.Optional;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class LoadingBackupStatusPreference extends Preference {
    private TextView titleView;
    private TextView summaryView;
    private LinearLayout container;
    private Releasable actionHandler;
    private ImageView iconView;
    /**
     * Holds the last state given to updateState, or is empty at start or after a null. It is kept
     * so a bind that happens later can still render it.
     */
    private Optional currentState;

    public LoadingBackupStatusPreference(Context context) {
        super(context);
        this.actionHandler = EmptyListener.INSTANCE;
        this.currentState = Optional.empty();
        this.setLayoutResource(LayoutResources.loadingBackupStatusPreference);
        // The key comes from a string resource, so the row can be found by that key.
        this.setKey(context.getString(ResourceIds.backupStatus));
    }

    private void renderDetails(ScoreAggregate state) {
        // Clearing first keeps repeated binds from stacking one progress view on top of another.
        this.container.removeAllViews();

        // With a first sample the progress is determinate, using that sample's label and the
        // average score; without one an indeterminate view is shown.
        if (state.first.isPresent()) {
            Sample indexed = state.first.get();
            this.container.addView(ProgressView.create(this.getContext(), this.getContext().getString(ResourceIds.progressLabel), indexed.label, state.getAverageScore()));

        } else {
            this.container.addView(ProgressView.createIndeterminate(this.getContext(), this.getContext().getString(ResourceIds.progressLabel)));
        }
    }

    private void onActionClick(View view) {
        this.actionHandler.release();
    }

    private void bindState(ScoreAggregate state) {
        // Only titleView is checked because all four views are assigned together in
        // onBindViewHolder. Before that, the state waits in currentState.
        if (this.titleView != null) {
            this.titleView.setText(state.index);
            this.summaryView.setText(state.label);
            // The click listener is set again on every bind, replacing the previous one on the
            // recycled view.
            this.iconView.setOnClickListener((view -> this.onActionClick(view)));
            this.renderDetails(state);
        }
    }

    public void setActionHandler(Releasable handler) {
        // Substituting EmptyListener for null lets onActionClick call release without a check.
        this.actionHandler = handler == null ? EmptyListener.INSTANCE : handler;
    }

    public void updateState(ScoreAggregate state) {
        // A null empties the stored state but leaves whatever the views already show.
        this.currentState = Optional.ofNullable(state);
        if (this.currentState.isPresent()) {
            this.bindState((ScoreAggregate)this.currentState.get());
        }

    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        this.titleView = (TextView)holder.findViewById(IdResources.statusTitle);
        this.summaryView = (TextView)holder.findViewById(IdResources.statusSummary);
        this.iconView = (ImageView)holder.findViewById(IdResources.statusAction);
        this.container = (LinearLayout)holder.findViewById(IdResources.statusDetails);
        // Rebinding a recycled row renders the stored state again, since the new views start
        // without it.
        if (this.currentState.isPresent()) {
            this.bindState((ScoreAggregate)this.currentState.get());
        }

    }
}
