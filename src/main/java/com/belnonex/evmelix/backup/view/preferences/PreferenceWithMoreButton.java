/*
 * A Preference with an extra "more" image button. Its visibility is stored in a flag, applied at
 * once if the button is bound and applied again on every bind. A click passes the button view
 * itself to a ValueConsumer handler. The handler defaults to NoOpConsumer, and setClickHandler
 * maps null back to that default. setSummaryColor rewraps the current summary in a span of one
 * color.
 */
package com.belnonex.evmelix.backup.view.preferences;

import app.backup2.IdResources;
import app.backup2.LayoutResources;

import app.functional.impl.NoOpConsumer;
import app.lifecycle2.ValueConsumer;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class PreferenceWithMoreButton extends Preference {
    private ValueConsumer clickHandler;
    private ImageView moreButton;
    /**
     * Defaults to true in the constructor; it keeps the chosen visibility across rebinds.
     */
    private boolean moreButtonVisible;

    public PreferenceWithMoreButton(Context context) {
        this(context, null);
    }

    private void onMoreClicked(View view) {
        // The handler receives the button view, not the preference.
        this.clickHandler.accept(this.moreButton);
    }

    public void setClickHandler(ValueConsumer handler) {
        // Null is replaced by a no-op so onMoreClicked never has to check.
        this.clickHandler = handler == null ? new NoOpConsumer() : handler;
    }

    public void setSummaryColor(int color) {
        CharSequence summary = this.getSummary();
        SpannableString s = new SpannableString(summary);
        // The span covers the whole summary, from 0 to its length, with no flags.
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
        this.setSummary(s);
    }

    public final void setMoreButtonVisible(boolean visible) {
        if (this.moreButton != null) {
            // 4 is View.INVISIBLE, so a hidden button still takes up its space in the row.
            this.moreButton.setVisibility(visible ? View.VISIBLE : 4);
        }

        this.moreButtonVisible = visible;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        this.moreButton = (ImageView)holder.findViewById(IdResources.moreButton);
        // The button must exist in the layout; unlike setMoreButtonVisible, nothing here checks
        // for null.
        this.moreButton.setVisibility(this.moreButtonVisible ? 0 : 4);
        this.moreButton.setOnClickListener((view -> this.onMoreClicked(view)));
    }

    public PreferenceWithMoreButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreferenceWithMoreButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults live in the three-argument constructor because the other two chain into it.
        this.clickHandler = new NoOpConsumer();
        this.moreButtonVisible = true;
        this.setLayoutResource(LayoutResources.preferenceWithMoreButton);
    }
}
