/*
 * A RelativeLayout that inflates view_share_dialog_item and fills its image, title and
 * description. Both constructors inflate and look up the child views. The XML constructor then
 * applies the DialogItemView styled attributes. Every path that sets a description also makes it
 * visible. In edit mode, lookup and attribute reading are skipped, so the child-view fields stay
 * null there.
 */
package com.belnonex.evmelix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public class DialogItemView extends RelativeLayout {
    private ImageView ivShareImage;
    private StylizedTextView stvTitle;
    private StylizedTextView stvDescription;

    public DialogItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DialogItemView(Context context) {
        super(context);
        init();
    }

    /**
     * The early return in edit mode leaves the fields null, so the setters below must not be
     * called in that mode.
     */
    private void init() {
        inflate(getContext(), R.layout.view_share_dialog_item, this);
        if (isInEditMode()) {
            return;
        }
        findControls();
    }

    /**
     * init() must run first because readAttributes writes into the views that findControls
     * assigns. The second edit-mode check is needed since the return inside init() does not end
     * this method.
     */
    private void init(AttributeSet attrs) {
        init();
        if (isInEditMode()) {
            return;
        }
        readAttributes(attrs);
    }

    private void findControls() {
        ivShareImage = (ImageView) findViewById(R.id.ivShareImage);
        stvTitle = (StylizedTextView) findViewById(R.id.stvShareItemTitle);
        stvDescription = (StylizedTextView) findViewById(R.id.stvShareItemDescription);
    }

    /**
     * getIndexCount covers only the attributes that actually have values, so unset ones leave the
     * layout's defaults. Anything unrecognised is logged and skipped. recycle() hands the array
     * back, and it must not be read afterwards.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray attributesArr = getContext().obtainStyledAttributes(attrs, R.styleable.DialogItemView);
        int attributesCount = attributesArr.getIndexCount();

        for (int i=0; i<attributesCount; i++) {
            int attr = attributesArr.getIndex(i);
            if (attr == R.styleable.DialogItemView_ivHeaderImage) {
                Drawable headerImage = attributesArr.getDrawable(attr);
                ivShareImage.setImageDrawable(headerImage);
            } else if (attr == R.styleable.DialogItemView_title) {
                String title = attributesArr.getString(attr);
                stvTitle.setText(title);
            } else if (attr == R.styleable.DialogItemView_description) {
                String description = attributesArr.getString(attr);
                stvDescription.setVisibility(View.VISIBLE);
                stvDescription.setText(description);
            } else {
                Log.w(getClass().getSimpleName(), "Found unknown style");
            }
        }

        attributesArr.recycle();
    }

    public void setTitle(int titleResId) {
        stvTitle.setText(titleResId);
    }

    public void setTitle(String title) {
        stvTitle.setText(title);
    }

    /**
     * Makes the description view visible as well; nothing in this class hides it again.
     */
    public void setDescription(int descriptionResId) {
        stvDescription.setVisibility(View.VISIBLE);
        stvDescription.setText(descriptionResId);
    }

    public void setDescription(String description) {
        stvDescription.setVisibility(View.VISIBLE);
        stvDescription.setText(description);
    }

    /**
     * Replaces any image set from XML or by an earlier call.
     */
    public void setImage(int imageResId) {
        ivShareImage.setImageResource(imageResId);
    }

    public void setImage(Drawable image) {
        ivShareImage.setImageDrawable(image);
    }

}
