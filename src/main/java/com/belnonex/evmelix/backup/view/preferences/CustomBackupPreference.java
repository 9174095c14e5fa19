/*
 * A Preference that uses its own layout and recolors its title and summary to match its enabled
 * state. When disabled it uses the inactive color and detaches its click listener. When enabled it
 * restores the active colors and the last non-null listener it was given. onBindViewHolder
 * captures the two text views and applies the colors, and later setEnabled calls reapply them only
 * once a bind has happened.
 */
package com.belnonex.evmelix.backup.view.preferences;

import app.backup2.BackupColorIds;
import app.backup2.LayoutResources;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class CustomBackupPreference extends Preference {
    private TextView titleView;
    private TextView summaryView;
    /**
     * Keeps the last non-null listener passed in, so disabling (which sets a null listener) can be
     * undone by re-enabling.
     */
    private Preference.OnPreferenceClickListener clickListener;

    public CustomBackupPreference(Context context) {
        this(context, null);
    }

    /**
     * Needs titleView and summaryView to be set, which only onBindViewHolder does; setEnabled
     * guards for that.
     */
    private void updateTextColors() {
        if (!isEnabled()) {
            this.titleView.setTextColor(this.getContext().getResources().getColor(BackupColorIds.inactiveText));
            this.summaryView.setTextColor(this.getContext().getResources().getColor(BackupColorIds.inactiveText));
            // This goes through the override below, so super clears the listener while
            // clickListener keeps the old one.
            this.setOnPreferenceClickListener((Preference.OnPreferenceClickListener) null);
        } else {
            this.titleView.setTextColor(this.getContext().getResources().getColor(BackupColorIds.activeTitle));
            this.summaryView.setTextColor(this.getContext().getResources().getColor(BackupColorIds.activeSummary));
            this.setOnPreferenceClickListener(this.clickListener);
        }

    }

    @Override
    public void setOnPreferenceClickListener(Preference.OnPreferenceClickListener listener) {
        super.setOnPreferenceClickListener(listener);
        // A null is passed on to super but not stored, which is what lets the remembered listener
        // survive a disable.
        if (listener != null) {
            this.clickListener = listener;
        }

    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        this.titleView = (TextView)holder.findViewById(android.R.id.title);
        this.summaryView = (TextView)holder.findViewById(android.R.id.summary);
        this.updateTextColors();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Before the first bind the views are null, so the colors are applied later by
        // onBindViewHolder instead.
        if (this.titleView != null && this.summaryView != null) {
            this.updateTextColors();
        }
    }

    public CustomBackupPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBackupPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain here, so every instance gets the custom layout.
        this.setLayoutResource(LayoutResources.customBackupPreference);
    }
}
