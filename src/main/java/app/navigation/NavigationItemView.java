/*
 * Navigation-panel row with an icon and a styled title. It can be built from XML attributes or
 * from code, and it inflates its own layout. Icon clicks are reported to a NavigationPanelListener
 * as the current item's type. setNavigationPanelItem copies an item's icons, title, selection,
 * visibility and alpha onto the views and keeps a selected flag of its own. Injection must supply
 * the theme checker before the constructor builds the icon style.
 */
package app.navigation;

import com.belnonex.evmelix.R;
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

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

import account.auth.StyleableIds;

import app.di2.AppComponent;
import app.navigation.menu.NavigationPanelListener;
import app.settings.theme.DarkThemeChecker;

public class NavigationItemView
  extends LinearLayout
  implements NavigationPanelItemView
{
  /**
   * Reports icon clicks as the current item's type; a click while no listener is set is dropped.
   */
  private final View.OnClickListener clickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      if (NavigationItemView.this.listener != null) {
        NavigationItemView.this.listener.onItemClick(NavigationItemView.this.item.getType());
      }
    }
  };
  private ViewGroup container;
  private NavigationPanelItem item;
  private NavigationPanelListener listener;
  private ImageView iconView;
  /**
   * Injected theme checker; package-private so that NavigationItemViewInjector can assign it.
   */
  DarkThemeChecker settingsSource;
  /**
   * Selection flag returned by isSelected, kept apart from View's built-in selected state.
   */
  private boolean selected = false;
  private final ItemStyle iconStyle;
  /**
   * Background the container had after inflation, restored on the container for unselected items.
   */
  private Drawable normalBackground;
  /**
   * Background the icon view had after inflation, restored on the icon for unselected items.
   */
  private Drawable pressedBackground;
  private StylizedTextView titleView;
  
  public NavigationItemView(Context context)
  {
    this(context, null);
  }
  
  public NavigationItemView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // Injection must come before the next line, which reads settingsSource.
    AppComponent.from(context).inject(this);
    this.iconStyle = new PermissionResult(this.settingsSource);
    initViews();
    // Attributes are read only when the view is inflated from XML; a view built in code keeps the
    // layout defaults until an item is set.
    if (attrs != null) {
      applyAttributes(attrs);
    }
    // The icon reports clicks only until setNavigationPanelItem runs, because that passes a null
    // listener to applyIconState.
    bindClick();
  }
  
  private void applyIconState(View.OnClickListener onClickListener, Drawable iconBackground, Drawable containerBackground)
  {
    this.iconView.setOnClickListener(onClickListener);
    this.iconView.setBackground(iconBackground);
    setIconClickable(onClickListener != null);
    this.container.setBackground(containerBackground);
  }
  
  private Drawable loadDrawable(int resId)
  {
    return androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), resId, null);
  }
  
  private void initViews()
  {
    // Because a root is given, this two-argument inflate attaches the children to this view.
    LayoutInflater.from(getContext()).inflate(R.layout.view_navigation_panel_item, this);
    this.container = ((ViewGroup)findViewById(R.id.container));
    this.iconView = ((ImageView)findViewById(R.id.ivIcon));
    this.titleView = ((StylizedTextView)findViewById(R.id.tvText));
    // Backgrounds are captured here so that unselected items can get them back later.
    this.normalBackground = this.container.getBackground();
    this.pressedBackground = this.iconView.getBackground();
    this.titleView.setFontStyle("medium");
  }
  
  private void bindClick()
  {
    this.iconView.setOnClickListener(this.clickListener);
  }
  
  private void applyAttributes(AttributeSet attrs)
  {
    // Index 0 is read as the icon resource with 0 as default, and index 1 as the text, which may
    // be null.
    TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.NavigationItemView, 0, 0);
    try
    {
      setIconSrc(typedArray.getResourceId(0, 0));
      setText(typedArray.getString(1));
    }
    finally
    {
      // Recycling in finally returns the TypedArray even if a setter throws.
      typedArray.recycle();
    }
  }
  
  private void setIcon(NavigationPanelItem item)
  {
    this.iconView.setAlpha(this.iconStyle.getAlpha(getResources(), item.isSelected()));
    this.iconView.setImageTintList(this.iconStyle.getTint(getResources(), item.isSelected()));
    // A selected item shows the selected icon directly; otherwise the pressed state shows the
    // selected icon and every other state shows the unselected one.
    if (item.isSelected()) {
      setIconSrc(item.getSelectedIconRes());
    } else {
      StateListDrawable iconStates;
      (iconStates = new StateListDrawable()).addState(new int[] { android.R.attr.state_pressed }, loadDrawable(item.getSelectedIconRes()));
      // The empty state set matches anything, so it comes after the pressed entry, because the
      // first entry that matches wins.
      iconStates.addState(new int[0], loadDrawable(item.getUnselectedIconRes()));
      this.iconView.setImageDrawable(iconStates);
    }
  }
  
  private void setIconClickable(boolean clickable)
  {
    this.iconView.setClickable(clickable);
    this.iconView.setFocusable(clickable);
  }
  
  private void setIconSrc(int resId)
  {
    this.iconView.setImageResource(resId);
  }
  
  private void setTextColor(boolean selected)
  {
    if (selected) {
      this.titleView.setTextColor(getContext().getResources().getColor(R.color.selected_font_color));
    } else {
      this.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.selector_navigation_panel_item_font));
    }
  }
  
  /**
   * Reports the flag kept by setIsSelected rather than View's own selected state.
   */
  @Override
  public boolean isSelected()
  {
    return this.selected;
  }
  
  /**
   * Changes only the stored flag; it does not call View.setSelected, so drawable states stay as
   * they are.
   */
  public void setIsSelected(boolean selected)
  {
    this.selected = selected;
  }
  
  @Override
  public void setNavigationPanelItem(NavigationPanelItem item)
  {
    // The item is kept so that the click listener can report its type.
    this.item = item;
    setIcon(item);
    setText(item.getTitleRes());
    // Selected rows get a color background on the container and none on the icon; unselected rows
    // get the backgrounds recorded in initViews back on the same views. Both branches pass a null
    // listener, so the icon is left unclickable.
    if (item.isSelected()) {
      applyIconState(null, null, loadDrawable(R.color.navigation_panel_selected_color));
    } else {
      applyIconState(null, this.pressedBackground, this.normalBackground);
    }
    setTextColor(item.isSelected());
    int visibility;
    if (item.isVisible()) {
      visibility = View.VISIBLE;
    } else {
      visibility = View.GONE;
    }
    setVisibility(visibility);
    // Keeps isSelected in step with the item.
    setIsSelected(item.isSelected());
    // Whole-row alpha from the item, separate from the icon alpha set in setIcon.
    setAlpha(item.getAlpha());
  }
  
  public void setNavigationPanelListener(NavigationPanelListener listener)
  {
    this.listener = listener;
  }
  
  public void setText(int resId)
  {
    this.titleView.setText(resId);
  }
    public void setText(String string) {
        this.titleView.setText(string);
    }
}
