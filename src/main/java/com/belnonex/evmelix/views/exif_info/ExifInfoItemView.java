/*
 * A row view that inflates the exif_info_item layout into itself and shows one icon next to one
 * title text.
 */
package com.belnonex.evmelix.views.exif_info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnonex.evmelix.R;

public class ExifInfoItemView extends LinearLayout {

    private ImageView iconImageView;
    private TextView titleTextView;

    public ExifInfoItemView(@NonNull Context context, int itemIconImageViewResId, @NonNull String itemTitleStr) {
        // Delegating first inflates the layout and looks up the child views, so the icon and text
        // views exist before they are set; setting them before this call would hit null fields.
        this(context, null);

        titleTextView.setText(itemTitleStr);
        iconImageView.setImageResource(itemIconImageViewResId);
    }

    public ExifInfoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Passing true for attachToRoot adds the inflated children directly under this
        // LinearLayout, and findViews can then find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.exif_info_item, this, true);
        findViews();
    }

    private void findViews() {
        iconImageView = findViewById(R.id.icon);
        titleTextView = findViewById(R.id.title);
    }
}
