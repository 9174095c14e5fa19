/*
 * A LinearLayout that inflates a progress layout into itself and fills it in one of two modes. The
 * determinate mode sets title, message, bar value and a percent label, and the indeterminate mode
 * sets only the title and the bar's mode. The constructors are private, so instances come only
 * from the two static methods.
 */
package app.ui.progress;

import com.belnonex.evmelix.R;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

public class ProgressView extends LinearLayout {

    // region LAYOUT

    public static ProgressView create(Context context, String title, String message, int progress) {

        return new ProgressView(context, title, message, progress);
    }

    public static ProgressView createIndeterminate(Context context, String title) {

        return new ProgressView(context, title);
    }

    /**
     * progressPercent drives the bar and is also shown as text. For example, 42 becomes "42%",
     * formatted in the default locale. No clamping is done here.
     */
    private ProgressView(Context context, String title, String message, int progressPercent) {

        super(context);

        // Inflating with this view as root adds the layout's views as children, and the
        // findViewById lookups below rely on that.
        View.inflate(context, R.layout.progress_view, this);

        ((TextView) findViewById(R.id.progress_title)).setText(title);
        ((TextView) findViewById(R.id.progress_message)).setText(message);
        ((ProgressBar) findViewById(R.id.progress_bar)).setIndeterminate(false);
        ((ProgressBar) findViewById(R.id.progress_bar)).setProgress(progressPercent);
        ((TextView) findViewById(R.id.progress_percent)).setText(String.format(Locale.getDefault(), "%d%%", progressPercent));
    }

    private ProgressView(Context context, String title) {

        super(context);

        View.inflate(context, R.layout.progress_view, this);

        ((TextView) findViewById(R.id.progress_title)).setText(title);
        ((ProgressBar) findViewById(R.id.progress_bar)).setIndeterminate(true);
    }

    // endregion
}
