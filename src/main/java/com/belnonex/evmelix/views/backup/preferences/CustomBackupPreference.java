/*
 * A preference with a large layout. While disabled it greys out its title and summary and detaches
 * its click listener; once enabled it restores the normal colors and the remembered listener.
 * onBindViewHolder caches the title and summary views and applies the current enabled state, while
 * setEnabled reapplies that state only after a bind has cached the views.
 */
package com.belnonex.evmelix.views.backup.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.belnonex.evmelix.R;

public class CustomBackupPreference extends Preference {

    /**
     * Holds the last non-null listener, so disabling, which passes null to the superclass, does
     * not lose it.
     */
    private OnPreferenceClickListener onPreferenceClickListener;
    private TextView tvTitle;
    private TextView tvSummary;

    public CustomBackupPreference(Context context) {
        this(context, null);
    }

    public CustomBackupPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBackupPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.view_preference_large);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        tvTitle = (TextView) holder.findViewById(android.R.id.title);
        tvSummary = (TextView) holder.findViewById(android.R.id.summary);
        updateView();
    }

    private void updateView() {
        if (!isEnabled()) {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.light_grey));
            tvSummary.setTextColor(getContext().getResources().getColor(R.color.light_grey));
            // Passing null goes through the override below, which clears the superclass listener
            // but keeps the stored one for later.
            setOnPreferenceClickListener(null);
        } else {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.preference_item_title_text));
            tvSummary.setTextColor(getContext().getResources().getColor(R.color.preference_item_subtitle_text));
            setOnPreferenceClickListener(onPreferenceClickListener);
        }
    }

    @Override
    public void setOnPreferenceClickListener(OnPreferenceClickListener onPreferenceClickListener) {
        super.setOnPreferenceClickListener(onPreferenceClickListener);
        // Remember the last real listener so it can be restored when the preference is enabled again
        if (onPreferenceClickListener != null)
            this.onPreferenceClickListener = onPreferenceClickListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Before the first bind the views are still null, so onBindViewHolder applies the state
        // instead.
        if (tvTitle != null && tvSummary != null)
            updateView();
    }
}
