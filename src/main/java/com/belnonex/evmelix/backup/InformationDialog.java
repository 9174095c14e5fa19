/*
 * Shows a dialog with a title, a message and two text buttons. Their strings come from
 * LocalizedTextStrategy objects that are read when the dialog is created. Click actions default to
 * a no-op and may be set before or after the dialog is shown, because the listeners read the
 * fields at click time. The listeners only run the action and do not call dismiss() themselves.
 */
package com.belnonex.evmelix.backup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.localized.LocalizedTextStrategy;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;

public class InformationDialog extends Dialog {

    private final LocalizedTextStrategy title;
    private final LocalizedTextStrategy message;
    private final LocalizedTextStrategy positiveText;
    private final LocalizedTextStrategy negativeText;

    /**
     * Starts as NullAction, so a click before any setter call does nothing instead of failing on
     * null.
     */
    private Action positiveClickAction = NullAction.INSTANCE;
    private Action negativeClickAction = NullAction.INSTANCE;

    public InformationDialog(Context context, LocalizedTextStrategy title,
                             LocalizedTextStrategy message, LocalizedTextStrategy positiveText,
                             LocalizedTextStrategy negativeText) {
        super(context);
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.information_dialog);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
        TextView tvPositive = (TextView) findViewById(R.id.tvPositive);
        TextView tvNegative = (TextView) findViewById(R.id.tvNegative);

        // Each strategy is read once here, so the shown text stays fixed until onCreate runs
        // again.
        tvTitle.setText(title.getLocalizedString());
        tvMessage.setText(message.getLocalizedString());
        tvPositive.setText(positiveText.getLocalizedString());
        tvNegative.setText(negativeText.getLocalizedString());

        tvPositive.setOnClickListener(v -> positiveClickAction.execute());
        tvNegative.setOnClickListener(v -> negativeClickAction.execute());

    }

    /**
     * Maps null to NullAction. This keeps the field non-null, so the click listener never needs a
     * null check.
     */
    public final void setPositiveButtonClickAction(Action positiveClickAction) {
        this.positiveClickAction = positiveClickAction == null ? NullAction.INSTANCE : positiveClickAction;
    }

    public final void setNegativeButtonClickAction(Action negativeClickAction) {
        this.negativeClickAction = negativeClickAction == null ? NullAction.INSTANCE : negativeClickAction;
    }

}
