/*
 * Page view for one welcome slide. It inflates a layout into itself and fills an image and two
 * text views from resource IDs passed to the constructor.
 */
package com.belnonex.evmelix.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.belnonex.evmelix.R;

public class WelcomePagerItemView extends LinearLayout implements IPagerItemView {

    public WelcomePagerItemView(Context context, @DrawableRes int imageIdRes, @StringRes int titleIdRes,
                                @StringRes int descriptionIdRes, int orientation) {
        super(context);
        init(imageIdRes, titleIdRes, descriptionIdRes, orientation);
    }

    private void init(@DrawableRes int imageIdRes, @StringRes int titleIdRes,
                      @StringRes int descriptionIdRes, int orientation) {
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // LinearLayout, which is what lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_welcome_pager_item_view, this, true);
        ImageView imageView = findViewById(R.id.imageView);
        imageView.setImageResource(imageIdRes);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(titleIdRes);

        TextView tvDescription = findViewById(R.id.tvDescription);
        tvDescription.setText(descriptionIdRes);
    }
}
