/*
 * Compound view that inflates a layout into itself and shows an icon beside a title. The
 * three-argument constructor chains to the attribute constructor, which inflates and binds the
 * child views, and then sets the text and the image.
 */
package app.view4;


import com.belnonex.evmelix.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LabeledIconView extends LinearLayout {
    private ImageView iconView;
    private TextView titleView;

    public LabeledIconView(Context context, int resId, String title) {
        // Chaining first makes sure titleView and iconView are bound before they are used. A view
        // made with the two-argument constructor keeps the layout's own icon and text.
        this(context, (AttributeSet) null);
        this.titleView.setText(title);
        this.iconView.setImageResource(resId);
    }

    public LabeledIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        // Inflating with attachToRoot set to true adds the children to this view, which lets
        // bindViews find them with findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.view_labeled_icon, this, true);
        bindViews();
    }

    private void bindViews() {
        this.iconView = (ImageView) findViewById(R.id.tag_icon);
        this.titleView = (TextView) findViewById(R.id.tag_name);
    }
}
