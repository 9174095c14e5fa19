/*
 * Toolbar item that shows a MediaRouteButton for picking a cast device and forwards its lifecycle
 * to an injected ChromecastToolbarItemModel. The constructor inflates the layout, injects the
 * model and configures the button. After that, each layout pass reports the button as displayed, a
 * configuration change sets a flag in the model, and detaching reports the button hidden. Clicks
 * on the button go to the toolbar's action with this view's item.
 */
package com.belnonex.evmelix.chromecast.toolbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.mediarouter.app.MediaRouteButton;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.chromecast.castdialog.EvmeLixMediaRouteDialogFactory;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.views.ToolbarItemView;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class ChromeCastToolbarItemView extends ToolbarItemView {

    private final MediaRouteButton mediaRouteButton;

    @Inject
    ChromecastToolbarItemModel toolbarItemModel;

    ChromeCastToolbarItemView(Context context, ToolbarItem item) {
        super(context, item);
        inflate(context, R.layout.view_chrome_cast_toolbar_item, this);
        // Injection must finish here, because onLayout uses toolbarItemModel on the first layout
        // pass.
        ApplicationComponent.from(getContext())
                .inject(this);
        mediaRouteButton = findViewById(R.id.mediaRouteButton);
        mediaRouteButton.setDialogFactory(new EvmeLixMediaRouteDialogFactory());
        // An inactive item gets a half-transparent, disabled button; the active branch sets both
        // values back explicitly.
        if (!item.isActive()) {
            mediaRouteButton.setAlpha(0.5f);
            mediaRouteButton.setEnabled(false);
        }
        else {
            mediaRouteButton.setAlpha(1f);
            mediaRouteButton.setEnabled(true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass, so the model is called repeatedly for one button. The context
        // must be an Activity, or the cast throws ClassCastException.
        toolbarItemModel.onViewDisplayed((Activity) getContext(), mediaRouteButton);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        toolbarItemModel.configurationChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the model's subscription; the next onLayout restores it through onViewDisplayed.
        toolbarItemModel.onViewHided();
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnToolbarItemViewClickListener(ParamAction<ToolbarItem> action) {
        // The listener is set on the button, not on this view, and a null action makes clicks do
        // nothing.
        mediaRouteButton.setOnClickListener(v -> {
            if (action != null) {
                action.execute(getItem());
            }
        });
    }
}
