/*
 * Navigation panel entry for uploads that switches between a plain title and an upload progress
 * display. Outside edit mode, it inflates its layout, finds its children and saves their original
 * backgrounds so the unselected state can restore them. While attached to a window, it is
 * registered with the progress display service reached through the files loading model, which
 * pushes item counts into onDataChanged. The transfer session callback onBind feeds the same
 * method. setNavigationPanelItem applies selection styling, icon, text colours, visibility and
 * alpha from the bound item.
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

import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.upload.ItemsCountBundle;
import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;
import com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayView;
import com.belnonex.evmelix.core.utils.LocaleUtils;
import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;
import app.di2.AppComponent;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import app.listeners2.SessionListener;
import app.listeners2.TrackList;
import errorhandling.TransferCounters;

import javax.inject.Inject;

public class UploadNavigationPanelItemView extends LinearLayout implements NavigationItemView, ProgressDisplayView, SessionListener {

    /**
     * These view references stay null in edit mode, because init skips inflation and findViews
     * there.
     */
    private ProgressBar progressBar;
    private TextView spaceInfoText;
    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    private ViewGroup container;
    private TextView tvTitle;
    private ImageView ivIcon;
    /**
     * Captured right after inflation; they are the only way the unselected state gets back the
     * layout's own backgrounds after a selection replaced them.
     */
    private Drawable defaultIconBackground;
    private Drawable defaultContainerBackground;


    public UploadNavigationPanelItemView(Context context) {
        this(context, null);
    }

    public UploadNavigationPanelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            AppComponent.from(getContext()).inject(this);
            LayoutInflater.from(getContext()).inflate(R.layout.view_uploads_navigation_panel_item, this, true);
            findViews();
            defaultContainerBackground = container.getBackground();
            defaultIconBackground = ivIcon.getBackground();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration goes through the model's execute callback, so the view receives the service
        // there instead of keeping a reference to it.
        filesLoadingModel.execute(new ParamAction<ProgressDisplayViewService>() {
            @Override
            public void execute(ProgressDisplayViewService viewService) {
                viewService.subscribeView(UploadNavigationPanelItemView.this);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {

        // Undoes the registration made in onAttachedToWindow, and does so before the superclass
        // detach runs.
        filesLoadingModel.execute(new ParamAction<ProgressDisplayViewService>() {
            @Override
            public void execute(ProgressDisplayViewService viewService) {
                viewService.unsubscribeView(UploadNavigationPanelItemView.this);
            }
        });
        super.onDetachedFromWindow();
    }

    private void findViews() {
        progressBar = findViewById(R.id.progress_bar);
        spaceInfoText = findViewById(R.id.space_text_info);
        // This uses the fully qualified R class, which is the same class as the imported R.
        ivIcon = findViewById(com.belnonex.evmelix.R.id.ivIcon);
        container = findViewById(R.id.container);
        tvTitle = findViewById(R.id.stvTitleText);
    }

    private void setTextColor(boolean isSelected) {
        if (isSelected) {
            // Selected items get one fixed colour; unselected items get a colour state list, so
            // their text can follow pressed or selected state.
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.selected_font_color));
            spaceInfoText.setTextColor(getContext().getResources().getColor(R.color.selected_font_color));
        } else {
            tvTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_navigation_panel_item_font));
            spaceInfoText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_navigation_panel_item_font));

        }

    }

    @Override
    public void setNavigationPanelItem(NavigationPanelItem item) {
        if (item.isSelected()) {
            // Selected means full icon opacity, no icon background and the selection colour as the
            // container background; unselected means 0.54 opacity and the backgrounds saved in
            // init.
            ivIcon.setAlpha(1F);
            configureViewsUI(null, null, getContext().getResources().getDrawable(R.color.navigation_panel_selected_color));
        } else {
            ivIcon.setAlpha(0.54F);
            configureViewsUI(null, defaultIconBackground, defaultContainerBackground);
        }

        setVisibility(item.isVisible() ? VISIBLE : GONE);
        setIcon(item);
        setAlpha(item.getAlpha());
        setTextColor(item.isSelected());
        // This updates the drawable state that the colour state list set by setTextColor reacts
        // to.
        setSelected(item.isSelected());

    }


    private void configureViewsUI(View.OnClickListener onClickListener, Drawable iconBackground, Drawable containerBackground) {

        // Every caller passes a null listener, so the icon ends up neither clickable nor
        // focusable.
        ivIcon.setOnClickListener(onClickListener);
        ivIcon.setBackground(iconBackground);
        setIconClickable(onClickListener != null);
        container.setBackground(containerBackground);
    }


    private void setIconClickable(boolean isClickable) {
        ivIcon.setClickable(isClickable);
        ivIcon.setFocusable(isClickable);
    }

    private void setIcon(NavigationPanelItem item) {
        if (item.isSelected()) {
            ivIcon.setImageResource(item.getSelectedIconResId());
        } else {
            // The pressed entry shows the selected icon; the empty state set matches any state, so
            // it must be added after the pressed entry or it would always win.
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(item.getSelectedIconResId()));
            drawable.addState(new int[]{}, getResources().getDrawable(item.getIconResId()));
            ivIcon.setImageDrawable(drawable);
        }
    }

    /**
     * The transfer service reports its counters here; they are shown the same way as onDataChanged.
     */
    @Override
    public void onBind(TrackList tracks, TransferCounters counters) {
        // Counters map into the bundle as completed, pending, failed; the jobs bundle is null,
        // which onDataChanged tolerates because it never reads it.
        onDataChanged(null, new ItemsCountBundle(counters.getCompletedCount(), counters.getPendingCount(), counters.getFailedCount()));
    }

    @Override
    public void onDataChanged(IJobsBundle jobsBundle, ItemsCountBundle itemsCountBundle) {
        // With zero items the progress views hide and the title shows; otherwise the reverse.
        int loadsVisibility = itemsCountBundle.getTotalCount() == 0 ? GONE : VISIBLE;
        int titleTextVisibility = itemsCountBundle.getTotalCount() == 0 ? VISIBLE : GONE;

        progressBar.setVisibility(loadsVisibility);
        spaceInfoText.setVisibility(loadsVisibility);
        tvTitle.setVisibility(titleTextVisibility);
        // The format string is filled with the loaded count first, then the total count.
        spaceInfoText.setText(String.format(LocaleUtils.getDefault(),
                getResources().getString(R.string.upload_status_loading_format_string),
                itemsCountBundle.getLoadedCount(), itemsCountBundle.getTotalCount()));

        // Max is set before progress so the value is measured against the new total; with 3 loaded
        // of 10, the bar shows 3 of 10.
        progressBar.setMax(itemsCountBundle.getTotalCount());
        progressBar.setProgress(itemsCountBundle.getLoadedCount());


    }
}
