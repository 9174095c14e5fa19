/*
 * A clickable row that shows an icon and a label for one ChooserItemType and reports that item
 * when tapped. The constructor inflates the item layout into this view and looks up the icon and
 * label children. It then fills them with the resource ids that the two transformations map from
 * the item type, and installs a click listener that sends the stored item to the given
 * ValueConsumer.
 */
package app.ui.views;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import app.lifecycle2.ValueConsumer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnonex.evmelix.R;

import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemImageTransformation;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemTextTransformation;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType;

public class IconTextView extends LinearLayout {
    private ImageView icon;
    private final ChooserItemType itemModel;
    private TextView label;

    public IconTextView(Context context, ChooserItemType uploadTarget, final ValueConsumer valueConsumer) {
        super(context);
        this.itemModel = uploadTarget;
        Transformation<ChooserItemType, Integer> uploadTargetIconMapper = new ChooserItemImageTransformation();
        Transformation<ChooserItemType, Integer> uploadTargetTitleMapper = new ChooserItemTextTransformation();
        // Order matters here. findViews needs the inflated children, and bindIconAndText
        // dereferences the fields that findViews sets, so moving either step earlier leaves icon
        // or label null and throws a NullPointerException.
        inflateLayout();
        findViews();
        bindIconAndText(uploadTargetIconMapper.transform(uploadTarget), uploadTargetTitleMapper.transform(uploadTarget));
        setOnClickListener(view -> handleClick(valueConsumer, view));
    }

    private void bindIconAndText(int iconResId, int labelResId) {
        setBackgroundResource(R.drawable.ripple_mailbox_btn_bg);
        this.icon.setImageResource(iconResId);
        this.label.setText(labelResId);
    }

    private void findViews() {
        this.icon = (ImageView) findViewById(R.id.icon);
        this.label = (TextView) findViewById(R.id.label);
    }

    private void inflateLayout() {
        View.inflate(getContext(), R.layout.uploadtarget_item, this);
    }

    /**
     * The view argument is ignored. The item fixed at construction is what gets sent, so each row
     * always reports its own type no matter which child was tapped.
     */
    private void handleClick(ValueConsumer valueConsumer, View view) {
        valueConsumer.accept(this.itemModel);
    }
}
