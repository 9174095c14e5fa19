/*
 * Toolbar item shown as text: inflates a text layout, uses the item's title resource as the label,
 * and reports clicks with the item to an optional listener.
 */
package app.toolbar.view;

import app.lifecycle2.ValueConsumer;
import toolbar.items.BackupEvent;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belnonex.evmelix.R;

public class TextToolbarItemView extends ToolbarItemView {

    protected TextToolbarItemView(final Context context, final BackupEvent item) {
        super(context, item);
        inflate(context, R.layout.toolbar_transparent_text_item, this);

        final TextView textView = (TextView) findViewById(R.id.button_title);
        // An int here is read as a string resource id, so a title id of 0 or an invalid id throws
        // Resources.NotFoundException, unlike ToolbarItemLabelView, which guards 0.
        textView.setText(item.getTitleRes());
    }

    @Override
    public void setOnToolbarItemViewClickListener(final ValueConsumer listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // A null listener makes the click a no-op.
                if (listener != null)
                    listener.accept(getItem());
            }
        });
    }
}
