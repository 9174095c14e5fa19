/*
 * Toolbar item shown as an icon. The constructor inflates the layout, loads the item's drawable,
 * tints or wraps it, and dims and disables the view for a disabled item. Clicks report the item to
 * a listener.
 */
package app.toolbar.view;

import app.common.DrawableUtils;
import app.lifecycle2.ValueConsumer;
import toolbar.items.BackupEvent;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.belnonex.evmelix.R;

class IconToolbarItemView extends ToolbarItemView {
    IconToolbarItemView(final Context context, final BackupEvent item) {
        super(context, item);
        // Inflating with this view as root attaches the layout as its children, so the
        // findViewById below searches inside this view.
        inflate(context, R.layout.toolbar_icon_item, this);
        ImageView imageView = (ImageView) findViewById(R.id.toolbar_icon);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), item.getIconRes(), null);
        // When a tint is present, its color is multiplied into the drawable; otherwise the
        // drawable still goes through DrawableUtils.wrap.
        if (item.getTint().isPresent())
            drawable = DrawableUtils.tint(drawable,
                    getResources().getColor(item.getTint().get()), PorterDuff.Mode.MULTIPLY);
        else
            drawable = DrawableUtils.wrap(drawable);
        imageView.setImageDrawable(drawable);
        if (!item.isEnabled()) {
            // At 0.21 alpha the icon draws at roughly a fifth of full opacity, and
            // setEnabled(false) keeps taps from reaching the click listener.
            imageView.setAlpha(0.21f);
            setEnabled(false);
        } else {
            imageView.setAlpha(1f);
            setEnabled(true);
        }
    }

    @Override
    public void setOnToolbarItemViewClickListener(final ValueConsumer listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // A null listener makes the click a no-op instead of throwing.
                if (listener != null) listener.accept(getItem());
            }
        });
    }
}
