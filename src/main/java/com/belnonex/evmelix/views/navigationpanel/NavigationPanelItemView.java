/*
 * Draws a standard panel entry, an icon with styled text, and restyles it from a
 * NavigationPanelItem. The constructor inflates the layout, caches the children and their default
 * backgrounds, and applies an icon and text from XML attributes when they are given. It then
 * attaches an icon click listener that reports the current item's id. setNavigationPanelItem
 * stores the item, swaps the icon and title, resets click handling, backgrounds and alpha
 * according to selection, and records the selected flag that isSelected returns.
 */
package com.belnonex.evmelix.views.navigationpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelMenuListener;

public class NavigationPanelItemView extends LinearLayout implements NavigationItemView {
    private ViewGroup container;

    /**
     * Set by setNavigationPanelItem and read by the icon click listener to get the id it reports.
     */
    private NavigationPanelItem item;
    @SuppressWarnings("FieldCanBeLocal")
    private ImageView ivIcon;
    private StylizedTextView tvText;
    private Drawable defaultContainerBackground;
    private Drawable defaultIconBackground;

    /**
     * A separate flag that the isSelected override returns instead of View's own selected state.
     */
    private boolean isSelected = false;

    @Nullable
    private NavigationPanelMenuListener listener;

    /**
     * The null check allows clicks before a listener is set, but a click relies on
     * setNavigationPanelItem having already assigned item.
     */
    private final View.OnClickListener iconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemSelected(item.getId());
            }
        }
    };

    public NavigationPanelItemView(final Context context) {
        this(context, null);
    }

    public NavigationPanelItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
        // attrs is null when the view is created in code through the one-argument constructor, so
        // XML reading is skipped in that case.
        if (attrs != null) {
            readAttrs(attrs);
        }
        initListeners();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated children directly, so the findViewById
        // calls below can locate them.
        inflater.inflate(R.layout.view_navigation_panel_item, this);
        container = (ViewGroup) findViewById(R.id.container);
        ivIcon = (ImageView) findViewById(com.belnonex.evmelix.R.id.ivIcon);
        tvText = (StylizedTextView) findViewById(R.id.tvText);
        defaultContainerBackground = container.getBackground();
        defaultIconBackground = ivIcon.getBackground();
        tvText.applyTypeface("medium");
    }

    private void readAttrs(final AttributeSet attrs) {
        // No default style attribute or style resource is supplied, so only the given attributes
        // and the theme are used.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.NavigationPanelItemView,
                0, 0);

        try {
            // The indices are positions in the styleable array. A missing icon yields resource id
            // 0, and a missing text yields a null string.
            setIconSrc(typedArray.getResourceId(0, 0));
            setText(typedArray.getString(1));
        } finally {
            // The finally block recycles the TypedArray even if one of the setters throws.
            typedArray.recycle();
        }
    }

    private void setIconSrc(final int iconSrc) {
        ivIcon.setImageResource(iconSrc);
    }

    private void setIcon(@NonNull final NavigationPanelItem navigationPanelItem) {
        if (navigationPanelItem.isSelected()) {
            setIconSrc(navigationPanelItem.getSelectedIconResId());
        } else {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(navigationPanelItem.getSelectedIconResId()));
            drawable.addState(new int[]{}, getResources().getDrawable(navigationPanelItem.getIconResId()));
            ivIcon.setImageDrawable(drawable);
        }
    }

    /**
     * This overload takes a string resource id; the String overload below sets raw text.
     */
    public void setText(final int text) {
        tvText.setText(text);
    }

    public void setText(final String text) {
        tvText.setText(text);
    }

    private void initListeners() {
        ivIcon.setOnClickListener(iconClickListener);
    }

    @Override
    public void setNavigationPanelItem(@NonNull final NavigationPanelItem navigationPanelItem) {
        this.item = navigationPanelItem;
        setIcon(navigationPanelItem);
        setText(navigationPanelItem.getTitleResId());
        // Both branches pass a null listener to configureViewsUI, so the first call removes the
        // listener installed by initListeners and leaves the icon unclickable.
        if (navigationPanelItem.isSelected()) {
            ivIcon.setAlpha(0.5f);
            configureViewsUI(null, null, getContext().getResources().getDrawable(R.color.navigation_panel_selected_color));
        } else {
            ivIcon.setAlpha(0.535f);
            configureViewsUI(null, defaultIconBackground, defaultContainerBackground);
        }
        setTextColor(navigationPanelItem.isSelected());
        setVisibility(navigationPanelItem.isVisible() ? VISIBLE : View.GONE);
        setIsSelected(navigationPanelItem.isSelected());
        setAlpha(navigationPanelItem.getAlpha());
    }

    private void setTextColor(boolean isSelected) {
        if (isSelected) {
            tvText.setTextColor(getContext().getResources().getColor(R.color.selected_font_color));
        } else {
            tvText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_navigation_panel_item_font));
        }
    }

    private void configureViewsUI(@Nullable View.OnClickListener iconClickListener,
                                  @Nullable Drawable iconBackground,
                                  Drawable containerBackground) {
        // setOnClickListener makes the view clickable even with a null listener, so
        // setIconClickable has to follow it to apply the intended flag.
        ivIcon.setOnClickListener(iconClickListener);
        ivIcon.setBackground(iconBackground);
        setIconClickable(iconClickListener != null);
        container.setBackground(containerBackground);
    }

    private void setIconClickable(final boolean clickable) {
        ivIcon.setClickable(clickable);
        ivIcon.setFocusable(clickable);
    }

    /**
     * Passing null stops item-selection reports without removing the icon listener itself.
     */
    public void setNavigationPanelListener(@Nullable final NavigationPanelMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }
}
