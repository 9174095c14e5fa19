/*
 * Shows a menu as a dialog that slides up from the bottom. It lists the subclass's own items first
 * and then, by default, every activity that the subclass's intent resolves to. Choosing an
 * external app points the shared intent at that app's activity and hands it back as an OK result.
 * Back presses, root taps and item choices all wait for the slide-out to end before finishing. A
 * tap that arrives while an animation is still running is dropped, because the animation guard
 * returns no animation and nothing is scheduled.
 */
package com.belnonex.evmelix.activity.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.utils.ScreenConfiguration;
import com.belnonex.evmelix.core.views.view_wrappers.WindowWrapper;
import com.belnonex.evmelix.views.DialogItemView;
import com.belnonex.evmelix.views.stylized.StylizedHeaderView;

import java.util.List;

/**
 * Base class for menu items activities
 */
public abstract class BaseMenuActivity extends BaseSpyableActivity {

	/**
	 * Set by prepareIntent, then used both as the package manager query and, once targeted at the
	 * chosen app, as the result returned to the caller.
	 */
	protected Intent intent;

	private static final int ANIMATION_DURATION = 350;
	private LinearLayout llRoot;
	private LinearLayout llItemsHolder;
	private LinearLayout llDialog;

	/**
	 * The order matters. The intent must exist before the external app query, and the views must
	 * be looked up before any items are added to the holder.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		disableAnimationForActivityAppearingDisappearing();
		setContentView(R.layout.activity_base_menu);
		prepareIntent();
		initElements();
		addCustomItems();
		addExternalAppsItems();
		animateDialogAppearing();
		setupDialogWidth();

		WindowWrapper windowWrapper = new WindowWrapper(getWindow());
		windowWrapper.preventTapjackingVulnerability();
	}

	private void initElements() {
		llRoot = (LinearLayout) findViewById(R.id.llRoot);
		llRoot.setOnClickListener(onRootLayoutClickListener);
		llDialog = (LinearLayout) findViewById(R.id.llDialog);
		llItemsHolder = (LinearLayout) findViewById(R.id.llMenuItems);
		StylizedHeaderView headerView = (StylizedHeaderView) findViewById(R.id.headerView);
		headerView.setText(getTitleText());
	}

	/**
	 * External app items go after the custom items, in the order the package manager returns them.
	 */
	private void addExternalAppsItems() {
		if (displayExternalApplications()) {
			List<ResolveInfo> externalAppsList = loadExternalApplicationsList();
			for (ResolveInfo resolveInfo : externalAppsList) {
				LinearLayout holder = getItemsHolder();
				DialogItemView item = createExternalAppMenuItem(resolveInfo);
				holder.addView(item);
			}
		}
	}

	private List<ResolveInfo> loadExternalApplicationsList() {
		PackageManager packageManager = getPackageManager();
		return packageManager.queryIntentActivities(intent, 0);
	}

	/**
	 * Only large screens get a fixed dialog width from resources. Other screens keep the layout's
	 * own width.
	 */
	private void setupDialogWidth() {
		ScreenConfiguration screenConfiguration = new ScreenConfiguration();
		if (screenConfiguration.large(this)) {
			ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
			layoutParams.width = getResources().getDimensionPixelSize(R.dimen.menu_dialog_width);
			llRoot.setLayoutParams(layoutParams);
		}
	}

	private DialogItemView createExternalAppMenuItem(final ResolveInfo info) {
		PackageManager packageManager = getPackageManager();
		final String title = info.loadLabel(packageManager).toString();
		DialogItemView item = createMenuItem(info.loadIcon(packageManager), title);
		// The listener changes the shared intent field in place, so the last app chosen decides
		// its package and component.
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityInfo activityInfo = info.activityInfo;
				intent.setPackage(activityInfo.packageName);
				intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
				onExternalMenuItemClicked();
				prepareResultAndFinish(intent);
			}
		});

		return item;
	}

	/**
	 * Passing 0 for both enter and exit turns off the window transition, leaving the dialog slide
	 * as the only visible animation.
	 */
	private void disableAnimationForActivityAppearingDisappearing() {
		overridePendingTransition(0, 0);
	}

	/**
	 * The transition override has to follow super.finish() to replace the exit animation that
	 * finishing starts.
	 */
	@Override
	public void finish() {
		super.finish();
		disableAnimationForActivityAppearingDisappearing();
	}

	/**
	 * The result is set and the activity finishes only after the slide-out. If an animation is
	 * already running, the call does nothing.
	 */
	protected void prepareResultAndFinish(final Intent intent) {
		Runnable runOnAnimatoinFinishedTask = new Runnable() {
			@Override
			public void run() {
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		};

		animateDialogDisappearing(runOnAnimatoinFinishedTask);
	}

	private void animateDialogAppearing() {
		animateDialog(1.0f, 0.0f);
	}

	/**
	 * Completion is timed with a delayed post of the animation's length (350 ms), not with an
	 * animation listener. When animateDialog returns null, the runnable is never run.
	 */
	private void animateDialogDisappearing(final Runnable runOnAnimationFinished) {

		Animation anim = animateDialog(0.0f, 1.0f);
		if (anim != null) {
			Runnable animFinishedDetector = new Runnable() {
				@Override
				public void run() {
					runOnAnimationFinished.run();
				}
			};
			new Handler().postDelayed(animFinishedDetector, anim.getDuration());
		}
	}

	/**
	 * Y values are fractions of the parent's height. For example, 1.0 to 0.0 slides the dialog in
	 * from one full parent height below, and 0.0 to 1.0 slides it back out. A running animation
	 * blocks a new one, and null is returned.
	 */
	private Animation animateDialog(float FROM_Y_VALUE, float TO_Y_VALUE) {
		Animation lastAni = llDialog.getAnimation();
		boolean alreadyAnimating = lastAni != null && lastAni.hasStarted() && !lastAni.hasEnded();
		if (alreadyAnimating) {
			return null;
		}

		Animation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, FROM_Y_VALUE, TranslateAnimation.RELATIVE_TO_PARENT, TO_Y_VALUE);
		anim.setDuration(ANIMATION_DURATION);
		llDialog.startAnimation(anim);
		return anim;
	}

	/**
	 * A tap on the root layout acts like Back and closes the menu with the slide-out.
	 */
	private final View.OnClickListener onRootLayoutClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			BaseMenuActivity.this.onBackPressed();
		}
	};

	/**
	 * Back slides the dialog out and finishes without setting a result. It is ignored while
	 * another animation is running.
	 */
	@Override
	public void onBackPressed() {
		Runnable onAnimationFinishedAction = new Runnable() {
			@Override
			public void run() {
				BaseMenuActivity.this.finish();
			}
		};

		animateDialogDisappearing(onAnimationFinishedAction);
	}

	/**
	 * Returns the specific <code>LinearLayout</code> where you can directly add menu items with the <code>LinearLayout.addView()</code> method.
	 */
	protected LinearLayout getItemsHolder() {
		return llItemsHolder;
	}

	/**
	 * Creates and returns a menu item with the given parameters.
	 *
	 * @param icon  <code>Drawable</code> icon to set to the menu item
	 * @param title String, title to set to the menu item
	 */
	protected DialogItemView createMenuItem(Drawable icon, String title) {
		DialogItemView item = new DialogItemView(this);
		item.setImage(icon);
		item.setTitle(title);
		item.setClickable(true);
		return item;
	}

	/**
	 * Must assign the intent field. It runs in onCreate before the external apps are queried.
	 */
	public abstract void prepareIntent();

	/**
	 * Returns the string resource id of the title that will be displayed in the header view
	 */
	public abstract int getTitleText();

	/**
	 * Implement this method to add custom menu items
	 */
	public abstract void addCustomItems();

	/**
	 * Override this method to customize hiding the external applications
	 */
	protected boolean displayExternalApplications() {
		// Returning false skips the package manager query and adds no external items.
		return true;
	}

	/**
	 * Override this method if you need the callback
	 */
	protected void onExternalMenuItemClicked() {

	}
}
