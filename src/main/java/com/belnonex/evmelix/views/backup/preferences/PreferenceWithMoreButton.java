/*
 * A preference with a large layout that holds a more button; when clicked, the button passes
 * itself to a configurable action. The visibility flag is stored, so a button hidden before
 * binding stays hidden once onBindViewHolder finds it. updateMoreButtonVisibility also applies the
 * flag at once when the view already exists. setSummaryColor recolors the whole current summary
 * text.
 */
package com.belnonex.evmelix.views.backup.preferences;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullParamAction;

public class PreferenceWithMoreButton  extends Preference {

    private ParamAction<View> onMoreButtonClickAction = new NullParamAction<>();
    private ViewGroup rootView;
    private ImageView ivMoreBtn;
    private boolean isMoreButtonVisible = true;

    public PreferenceWithMoreButton(Context context) {
        this(context, null);
    }

    public PreferenceWithMoreButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreferenceWithMoreButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.view_preference_large_more);
    }

    public void setOnMoreButtonClickAction(ParamAction<View> onMoreButtonClickAction) {
        this.onMoreButtonClickAction = onMoreButtonClickAction == null ? new NullParamAction<>() : onMoreButtonClickAction;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ivMoreBtn = (ImageView) holder.findViewById(R.id.ivMoreBtn);
        rootView = (ViewGroup) ivMoreBtn.getRootView();
        // A hidden button uses INVISIBLE rather than GONE, so it still takes up its space in the
        // row.
        ivMoreBtn.setVisibility(isMoreButtonVisible ? View.VISIBLE : View.INVISIBLE);
        ivMoreBtn.setOnClickListener(v -> onMoreButtonClickAction.execute(ivMoreBtn));
    }

    public final void updateMoreButtonVisibility(boolean visible) {
        if (ivMoreBtn != null)
            ivMoreBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.isMoreButtonVisible = visible;
    }

    public void setSummaryColor(@ColorInt int color) {
        // The span runs from 0 to the summary's length with no flags, so every character gets the
        // color. It wraps the summary as it is now, so a later setSummary call replaces the
        // colored text.
        Spannable spannableText = new SpannableString(getSummary());
        spannableText.setSpan(new ForegroundColorSpan(color), 0, spannableText.length(), 0);
        setSummary(spannableText);
    }
}
