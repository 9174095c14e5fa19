/*
 * Row view that inflates the title layout into itself and shows the text passed to setTitleText in
 * its styled text view. init runs in the constructor, so tvText is bound before setTitleText uses
 * it.
 */
package com.belnonex.evmelix.views.uploadstatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public class UploadTitleItemView extends LinearLayout {
    private StylizedTextView tvText;

    public UploadTitleItemView(Context context) {
        this(context, null);
    }

    public UploadTitleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_upload_title_item, this);

        tvText = findViewById(R.id.tvText);
    }

    public void setTitleText(String text) {
        this.tvText.setText(text);
    }
}
