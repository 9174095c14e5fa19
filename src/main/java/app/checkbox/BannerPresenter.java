package app.checkbox;

import android.content.Context;

import app.fonts.FontProvider;
import app.display2.ContextUtils;
import locator.ComponentAccessor;
import app.resources.IdGroupOne;
import app.resources.StringIds;
import app.text2.ResourceText;
import app.upload.config.DialogBuilder;

import task.runner.SafeTaskRunner;

/**
 * Builds a message dialog and shows it on request.
 */
public class BannerPresenter {

  FontProvider scheduler; // Injected.
  SafeTaskRunner tracker; // Injected.

  private final DialogBuilder dialog;

  /**
   * Injects the dependencies and builds the dialog.
   */
  public BannerPresenter(final Context context) {
    // Inject dependencies.
    ComponentAccessor.getFrom(context).addStatusListener(this);

    // Build a message dialog.
    dialog =
        DialogBuilder
            .builder(tracker)
            .title(new ResourceText(context, StringIds.bannerTitle))
            .message(new ResourceText(context, StringIds.bannerMessage))
            .positiveButton(new ResourceText(context, StringIds.bannerButton), DialogBuilder::dismiss)
            .dialogId(IdGroupOne.secondId)
            .typeface(scheduler.getBoldItalic()).build(context);
  }

  /**
   * Shows the dialog unless the activity is finishing.
   */
  public final void stopIfUnavailable(final Context context) {
    if (ContextUtils.isActivityFinishing(context)) {
      return;
    }

    dialog.show();
  }
}
