/*
 * Builds toast messages behind the RequestBuilder interface. Setters record explicit text, a text
 * resource and a UiState duration. build() then inflates the toast layout, resolves the text, maps
 * the duration to a Toast length, and wraps the toast in a ToastWrapper for showing. setAction
 * stores nothing, so these toasts carry no action.
 */
package toast;


import com.belnonex.evmelix.R;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import app.builder.ErrorMessage;
import app.builder.RequestBuilder;
import app.builder.UiState;
import app.result.Result;
import platform.FeatureFlags;
import app.lifecycle2.Releasable;
import app.log.Log2;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public class ToastBuilder implements RequestBuilder {

    private final int gravity;
    /**
     * Explicit text set here takes precedence over textResource; with neither set, the toast text
     * is the empty string.
     */
    private Result text = Result.empty();
    private Result textResource = Result.empty();
    /**
     * Defaults to success, which maps to a short toast.
     */
    private UiState duration = UiState.success;

    public ToastBuilder(int gravity) {
        this.gravity = gravity;
    }

    private String getText(Context context) {
        // resolveText is evaluated as the argument before orElse chooses, so a set resource id is
        // looked up even when explicit text is present.
        return (String) text.orElse(resolveText(context));
    }

    /**
     * Success maps to LENGTH_SHORT and Idle to LENGTH_LONG. Any other UiState is logged as an
     * error and falls back to LENGTH_SHORT rather than throwing.
     */
    private int toDuration(UiState duration) {
        if (duration instanceof UiState.Success) {
            return Toast.LENGTH_SHORT;
        } else if (duration instanceof UiState.Idle) {
            return Toast.LENGTH_LONG;
        }
        Log2.error(getClass().getSimpleName(), duration + " is not implemented");
        return Toast.LENGTH_SHORT;
    }

    private String resolveText(Context context) {
        if (textResource.isPresent()) {
            return context.getString((Integer) textResource.getValue());
        }
        return "";
    }

    private Toast buildToast(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertLayout = inflater.inflate(R.layout.item_toast, null);
        alertLayout.<StylizedTextView>findViewById(R.id.textView).setText(getText(context));

        Toast toast = new Toast(context);
        toast.setDuration(toDuration(duration));
        // From API 30, where custom toast views are restricted, plain toast text is used and gravity
        // and the custom layout are ignored, though the layout is still inflated.
        if (FeatureFlags.isApi30OrHigher()) {
            toast.setText(getText(context));
        } else {
            toast.setGravity(gravity, 0, context.getResources().getDimensionPixelSize(R.dimen.toast_y_position));
            toast.setView(alertLayout);
        }

        return toast;
    }

    @Override
    public RequestBuilder setText(int resId) {
        textResource = Result.of(resId);
        return this;
    }

    @Override
    public RequestBuilder setAction(String name, Releasable item) {
        return this;
    }

    @Override
    public RequestBuilder setDuration(UiState duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public RequestBuilder setText(String text) {
        this.text = Result.of(text);
        return this;
    }

    @Override
    public ErrorMessage build(Context context) {
        // The toast and its layout are built from the application context obtained through a
        // ContextWrapper, not from the passed context itself.
        Context appContext = new ContextWrapper(context).getApplicationContext();
        return new ToastWrapper(buildToast(appContext));
    }
}
