/*
 * Navigation-panel row that shows backup or restore progress. While the row is attached, it
 * follows BackupController's state stream. When a running state carries progress, it writes a
 * percentage into the title and shows the bar. Otherwise it falls back to the plain title and
 * hides the bar. setNavigationPanelItem applies the item's selection, visibility, alpha and icons.
 * AppComponent fills the injected fields, and that must finish before the constructor builds the
 * icon style.
 */
package app.navigation;

import com.belnonex.evmelix.R;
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

import java.util.Locale;

import app.backup7.BackupController;
import app.di2.AppComponent;
import app.report.Progress;
import app.result.Result;
import app.settings.theme.DarkThemeChecker;

public class BackupProgressView
  extends LinearLayout
  implements NavigationPanelItemView
{
  /**
   * Source of backup state; package-private so that BackupProgressViewInjector can assign it
   * during injection.
   */
  BackupController progressSource;
  private ProgressBar progressBar;
  /**
   * Theme checker used only to build iconStyle, so it must be set before the constructor reaches
   * that step.
   */
  DarkThemeChecker settingsSource;
  /**
   * Live subscription to progressSource, created on attach and disposed on detach.
   */
  private io.reactivex.rxjava3.disposables.Disposable subscription;
  private ImageView iconView;
  private ViewGroup iconContainer;
  private final ItemStyle iconStyle;
  /**
   * Background the icon view had in the inflated layout, put back on the icon when the item is not
   * selected.
   */
  private Drawable normalBackground;
  /**
   * Background the container had in the inflated layout, put back on the container when the item
   * is not selected.
   */
  private Drawable pressedBackground;
  private TextView titleView;
  
  public BackupProgressView(Context context)
  {
    this(context, null);
  }
  
  public BackupProgressView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // Injection runs first because the next line reads settingsSource; in the other order the icon
    // style would be built with null.
    AppComponent.from(getContext()).inject(this);
    this.iconStyle = new PermissionResult(this.settingsSource);
    inflateLayout();
  }
  
  /**
   * Integer percentage of processed over total, computed in long so that 100 * processed cannot
   * overflow an int. For example, 30 of 120 gives 3000 / 120 = 25. A total of zero or less returns
   * 0 instead of dividing by zero.
   */
  private int percent(long processed, long total)
  {
    if (total > 0L) {
      return (int)(100L * processed / total);
    }
    return 0;
  }
  
  /**
   * Sets the icon's listener and both backgrounds together; the icon is clickable and focusable
   * only when a listener is given.
   */
  private void applyIconState(View.OnClickListener clickListener, Drawable iconBackground, Drawable containerBackground)
  {
    this.iconView.setOnClickListener(clickListener);
    setBackgroundOf(this.iconView, iconBackground);
    setIconClickable(clickListener != null);
    setBackgroundOf(this.iconContainer, containerBackground);
  }
  
  /**
   * Looks up the child views after inflation and records their starting backgrounds so
   * setNavigationPanelItem can restore them.
   */
  private void bindViews()
  {
    this.progressBar = ((ProgressBar)findViewById(R.id.progress_bar));
    this.titleView = ((TextView)findViewById(R.id.space_text_info));
    this.iconView = ((ImageView)findViewById(R.id.ivIcon));
    this.iconContainer = ((ViewGroup)findViewById(R.id.container));
    this.pressedBackground = this.iconContainer.getBackground();
    this.normalBackground = this.iconView.getBackground();
  }
  
  private Drawable loadDrawable(int resId)
  {
    // A null theme resolves the drawable without theme attributes.
    return androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), resId, null);
  }
  
  /**
   * Extracts file progress from the two progress states, processing and restore; any other state
   * yields an empty Result.
   */
  private Result toProgressResult(BackupController.BackupState state)
  {
    if ((state instanceof BackupController.BackupState.Processing.ProcessingProgress)) {
      return Result.of(((BackupController.BackupState.Processing.ProcessingProgress)state).getFileStatus());
    }
    if ((state instanceof BackupController.BackupState.Restore.RestoreProgress)) {
      return Result.of(((BackupController.BackupState.Restore.RestoreProgress)state).getFileStatus());
    }
    return Result.empty();
  }
  
  private void inflateLayout()
  {
    // In the layout editor nothing is inflated, so the view fields stay unset.
    if (isInEditMode()) {
      return;
    }
    // attachToRoot true places the inflated children directly under this LinearLayout.
    LayoutInflater.from(getContext()).inflate(R.layout.view_navigation_panel_backup, this, true);
    bindViews();
  }
  
  private void showProgress(BackupController.BackupState state)
  {
    Result progress = toProgressResult(state);
    // The percentage shows only when the state counts as running and also carries progress;
    // otherwise the default title returns and the bar is hidden below.
    if ((BackupController.BackupState.isRunningState(state)) && (progress.isPresent()))
    {
      int percentage = percent(((Progress)progress.get()).processed, ((Progress)progress.get()).overall);
      TextView textView = this.titleView;
      // Formatting with a fixed English locale keeps the number's digits the same whatever the
      // device locale is.
      Locale locale = Locale.ENGLISH;
      String format = getResources().getString(R.string.navigation_panel_backup_processing_title);
      Object[] formatArgs = new Object[1];
      formatArgs[0] = Integer.valueOf(percentage);
      textView.setText(String.format(locale, format, formatArgs));
      this.progressBar.setProgress(percentage);
      this.progressBar.setVisibility(View.VISIBLE);
      return;
    }
    this.titleView.setText(R.string.navigation_panel_backup_title);
    // GONE rather than INVISIBLE lets the row collapse to the title when no percentage is shown.
    this.progressBar.setVisibility(View.GONE);
  }
  
  private void setBackgroundOf(View view, Drawable background)
  {
    view.setBackground(background);
  }
  
  private void setIcon(NavigationPanelItem item)
  {
    // Alpha and tint come from iconStyle, which was built from the injected theme checker.
    this.iconView.setAlpha(this.iconStyle.getAlpha(getResources(), item.isSelected()));
    this.iconView.setImageTintList(this.iconStyle.getTint(getResources(), item.isSelected()));
    // A selected item shows its selected icon outright; otherwise a state list shows the selected
    // icon while pressed and the unselected icon in every other state.
    if (item.isSelected()) {
      this.iconView.setImageResource(item.getSelectedIconRes());
    } else {
      StateListDrawable stateListDrawable;
      (stateListDrawable = new StateListDrawable()).addState(new int[] { android.R.attr.state_pressed }, loadDrawable(item.getSelectedIconRes()));
      // The empty state set matches any state, so it must follow the pressed entry, because
      // StateListDrawable uses the first entry that matches.
      stateListDrawable.addState(new int[0], loadDrawable(item.getUnselectedIconRes()));
      this.iconView.setImageDrawable(stateListDrawable);
    }
  }
  
  private void setIconClickable(boolean clickable)
  {
    this.iconView.setClickable(clickable);
    this.iconView.setFocusable(clickable);
  }
  
  private void setTextColor(boolean selected)
  {
    if (selected) {
      this.titleView.setTextColor(getContext().getResources().getColor(R.color.selected_font_color));
    } else {
      this.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.selector_navigation_panel_item_font));
    }
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Updates are delivered on the scheduler from AndroidSchedulers.mainThread(), so showProgress touches views from
    // there. The subscription lives only while the view is attached.
    this.subscription = this.progressSource.getState().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(state -> showProgress(state));
  }
  
  @Override
  protected void onDetachedFromWindow()
  {
    // Disposes only a subscription that is still live.
    if (!this.subscription.isDisposed()) {
      this.subscription.dispose();
    }
    super.onDetachedFromWindow();
  }
  
  @Override
  public void setNavigationPanelItem(NavigationPanelItem item)
  {
    // A selected item gets a solid color on the container and no icon background; an unselected
    // item gets back the two backgrounds recorded in bindViews. Both branches pass a null
    // listener, so the icon is left unclickable.
    if (item.isSelected()) {
      applyIconState(null, null, loadDrawable(R.color.navigation_panel_selected_color));
    } else {
      applyIconState(null, this.normalBackground, this.pressedBackground);
    }
    int visibility;
    if (item.isVisible()) {
      visibility = View.VISIBLE;
    } else {
      visibility = View.GONE;
    }
    setVisibility(visibility);
    setIcon(item);
    // This alpha applies to the whole row, on top of the icon alpha set in setIcon.
    setAlpha(item.getAlpha());
    setTextColor(item.isSelected());
  }
}
