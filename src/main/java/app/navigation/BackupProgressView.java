package app.navigation;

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

/**
 * Navigation entry that shows backup or restore progress while attached to a window.
 */
public class BackupProgressView
  extends LinearLayout
  implements NavigationPanelItemView
{
  BackupController progressSource;
  private ProgressBar progressBar;
  DarkThemeChecker settingsSource;
  private io.reactivex.rxjava3.disposables.Disposable subscription;
  private ImageView iconView;
  private ViewGroup iconContainer;
  private final ItemStyle iconStyle;
  private Drawable normalBackground;
  private Drawable pressedBackground;
  private TextView titleView;
  
  public BackupProgressView(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public BackupProgressView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // Injection must run before iconStyle is built, or settingsSource is still null.
    AppComponent.from(getContext()).inject(this);
    this.iconStyle = new PermissionResult(this.settingsSource);
    inflateLayout();
  }
  
  /**
   * Percentage as an int; a total of zero or less gives 0. The product is computed in long so
   * large byte counts do not overflow. Example: 50 of 200 gives 25.
   */
  private int percent(long paramLong1, long paramLong2)
  {
    if (paramLong2 > 0L) {
      return (int)(100L * paramLong1 / paramLong2);
    }
    return 0;
  }
  
  private void applyIconState(View.OnClickListener paramOnClickListener, Drawable paramDrawable1, Drawable paramDrawable2)
  {
    this.iconView.setOnClickListener(paramOnClickListener);
    setBackgroundOf(this.iconView, paramDrawable1);
    setIconClickable(paramOnClickListener != null);
    setBackgroundOf(this.iconContainer, paramDrawable2);
  }
  
  private void bindViews()
  {
    this.progressBar = ((ProgressBar)findViewById(2131297645));
    this.titleView = ((TextView)findViewById(2131297996));
    this.iconView = ((ImageView)findViewById(2131297202));
    this.iconContainer = ((ViewGroup)findViewById(2131296674));
    this.pressedBackground = this.iconContainer.getBackground();
    this.normalBackground = this.iconView.getBackground();
  }
  
  private Drawable loadDrawable(int paramInt)
  {
    return androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), paramInt, null);
  }
  
  /**
   * Only running transfer and restore states carry progress; all other states give an empty
   * result.
   */
  private Result toProgressResult(BackupController.BackupState paramBackupState)
  {
    if ((paramBackupState instanceof BackupController.BackupState.Processing.ProcessingProgress)) {
      return Result.of(((BackupController.BackupState.Processing.ProcessingProgress)paramBackupState).getFileStatus());
    }
    if ((paramBackupState instanceof BackupController.BackupState.Restore.RestoreProgress)) {
      return Result.of(((BackupController.BackupState.Restore.RestoreProgress)paramBackupState).getFileStatus());
    }
    return Result.empty();
  }
  
  private void inflateLayout()
  {
    // The layout preview skips inflation, so the view fields stay null there.
    if (isInEditMode()) {
      return;
    }
    LayoutInflater.from(getContext()).inflate(2131493331, this, true);
    bindViews();
  }
  
  private void showProgress(BackupController.BackupState paramBackupState)
  {
    Result localResult = toProgressResult(paramBackupState);
    // The percentage is shown only when both checks pass; otherwise the plain title is shown and
    // the bar is hidden.
    if ((BackupController.BackupState.isRunningState(paramBackupState)) && (localResult.isPresent()))
    {
      int i = percent(((Progress)localResult.get()).processed, ((Progress)localResult.get()).overall);
      TextView localTextView = this.titleView;
      // A fixed locale keeps digit formatting stable across device languages.
      Locale localLocale = Locale.ENGLISH;
      String str = getResources().getString(2131887582);
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = Integer.valueOf(i);
      localTextView.setText(String.format(localLocale, str, arrayOfObject));
      this.progressBar.setProgress(i);
      this.progressBar.setVisibility(View.VISIBLE);
      return;
    }
    this.titleView.setText(2131887583);
    this.progressBar.setVisibility(View.GONE);
  }
  
  private void setBackgroundOf(View paramView, Drawable paramDrawable)
  {
    paramView.setBackground(paramDrawable);
  }
  
  private void setIcon(NavigationPanelItem paramNavigationPanelItem)
  {
    this.iconView.setAlpha(this.iconStyle.getAlpha(getResources(), paramNavigationPanelItem.isSelected()));
    this.iconView.setImageTintList(this.iconStyle.getTint(getResources(), paramNavigationPanelItem.isSelected()));
    if (paramNavigationPanelItem.isSelected()) {
      this.iconView.setImageResource(paramNavigationPanelItem.getSelectedIconRes());
    } else {
      StateListDrawable localStateListDrawable;
      (localStateListDrawable = new StateListDrawable()).addState(new int[] { 16842919 }, loadDrawable(paramNavigationPanelItem.getSelectedIconRes()));
      localStateListDrawable.addState(new int[0], loadDrawable(paramNavigationPanelItem.getUnselectedIconRes()));
      this.iconView.setImageDrawable(localStateListDrawable);
    }
  }
  
  private void setIconClickable(boolean paramBoolean)
  {
    this.iconView.setClickable(paramBoolean);
    this.iconView.setFocusable(paramBoolean);
  }
  
  private void setTextColor(boolean paramBoolean)
  {
    if (paramBoolean) {
      this.titleView.setTextColor(getContext().getResources().getColor(2131101017));
    } else {
      this.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), 2131101028));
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
    // Disposes only when the subscription is still active, so the state stream stops updating a
    // detached view.
    if (!this.subscription.isDisposed()) {
      this.subscription.dispose();
    }
    super.onDetachedFromWindow();
  }
  
  @Override
  public void setNavigationPanelItem(NavigationPanelItem paramNavigationPanelItem)
  {
    if (paramNavigationPanelItem.isSelected()) {
      // A selected item gets no icon background and no click listener, only the highlight on the
      // container.
      applyIconState(null, null, loadDrawable(2131100843));
    } else {
      applyIconState(null, this.normalBackground, this.pressedBackground);
    }
    int i;
    if (paramNavigationPanelItem.isVisible()) {
      i = 0;
    } else {
      i = 8;
    }
    setVisibility(i);
    setIcon(paramNavigationPanelItem);
    setAlpha(paramNavigationPanelItem.getAlpha());
    setTextColor(paramNavigationPanelItem.isSelected());
  }
}
