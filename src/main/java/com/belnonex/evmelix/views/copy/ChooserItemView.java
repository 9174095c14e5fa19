/*
 * Builds one clickable chooser row, with an icon and a title, for a single ChooserItemType and
 * reports that type to the given action when it is tapped. The constructor maps the type to an
 * image resource and a string resource through two transformations, inflates the layout into this
 * view, looks up the two children and binds them.
 */
package com.belnonex.evmelix.views.copy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemImageTransformation;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemTextTransformation;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType;

public class ChooserItemView extends LinearLayout {
    /**
     * Reads paramAction and itemType at click time. Both are assigned in the constructor before
     * the listener is registered, so a click never sees them unset.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            paramAction.execute(itemType);
        }
    };
    private final ParamAction<ChooserItemType> paramAction;
    private final Transformation<ChooserItemType, Integer> itemImageMapper;
    private final Transformation<ChooserItemType, Integer> itemTextMapper;
    private final ChooserItemType itemType;
    private ImageView iconIv;
    private TextView titleTv;

    public ChooserItemView(Context context, ChooserItemType itemType, ParamAction<ChooserItemType> paramAction) {
        super(context);
        this.paramAction = paramAction;
        this.itemType = itemType;
        this.itemImageMapper = new ChooserItemImageTransformation();
        this.itemTextMapper = new ChooserItemTextTransformation();
        // Order matters: the layout must be inflated before findViews can locate the children, and
        // configureViews needs those references or it fails on a null view.
        inflateView();
        findViews();
        configureViews(itemImageMapper.transform(itemType), itemTextMapper.transform(itemType));
        setOnClickListener(clickListener);
    }

    private void inflateView() {
        inflate(getContext(), R.layout.view_copy_chooser_item, this);
    }

    private void findViews() {
        iconIv = (ImageView) findViewById(R.id.iconIv);
        titleTv = (TextView) findViewById(R.id.titleTv);
    }

    /**
     * Both arguments are resource ids, so the title goes through setText(int), which resolves a
     * string resource rather than showing the number.
     */
    private void configureViews(int resId, int textId) {
        setBackgroundResource(R.drawable.selector_file_item_background);
        iconIv.setImageResource(resId);
        titleTv.setText(textId);
    }
}
