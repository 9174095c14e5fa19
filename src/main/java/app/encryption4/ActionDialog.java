/*
 * Two-button dialog whose title, message and button labels come from Text objects supplied at
 * construction but are only read in onCreate. Each button runs a Releasable callback that can be
 * swapped at any time through the setters and defaults to the no-op EmptyListener.INSTANCE.
 */
package app.encryption4;

import com.belnonex.evmelix.R;
import app.functional.impl.EmptyListener;

import app.lifecycle2.Releasable;

import app.text2.Text;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

@SuppressLint({"ResourceType"})
public class ActionDialog extends Dialog {

    private final Text titleText, messageText, positiveText, negativeText;

    // Never null: it starts as EmptyListener.INSTANCE and both setters replace a null argument
    // with it, so the click handlers call release without checking.
    private Releasable negativeCallback = EmptyListener.INSTANCE;

    private Releasable positiveCallback = EmptyListener.INSTANCE;

    public ActionDialog(Context context, Text titleText, Text messageText, Text positiveText, Text negativeText) {
        super(context);
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    private void onPositiveClick(View view) {
        positiveCallback.release();
    }

    private void onNegativeClick(View view) {
        negativeCallback.release();
    }

    public final void setNegativeCallback(Releasable releasable) {
        if (releasable == null) releasable = EmptyListener.INSTANCE;

        this.negativeCallback = releasable;
    }

    public final void setPositiveCallback(Releasable releasable) {
        if (releasable == null) releasable = EmptyListener.INSTANCE;

        this.positiveCallback = releasable;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature has to be requested before setContentView, since Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_action);
        TextView title = (TextView) findViewById(R.id.title);
        TextView message = (TextView) findViewById(R.id.message);
        TextView positive = (TextView) findViewById(R.id.positive_button);
        TextView negative = (TextView) findViewById(R.id.negative_button);

        // Text values are resolved here rather than in the constructor, so they are read when the
        // dialog's views are first created.
        title.setText(titleText.getText());
        message.setText(this.messageText.getText());
        positive.setText(this.positiveText.getText());
        negative.setText(this.negativeText.getText());

        // The listeners read the callback fields at click time, so a callback set after the dialog
        // is shown still takes effect.
        positive.setOnClickListener(v -> ActionDialog.this.onPositiveClick(v));

        negative.setOnClickListener(v -> ActionDialog.this.onNegativeClick(v));
    }
}
