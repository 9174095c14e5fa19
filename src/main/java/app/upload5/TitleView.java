/*
 * Inflates the view_jo_title layout into this LinearLayout and keeps its StylizedTextView so that
 * setTitleText can change the shown title.
 */
package app.upload5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public class TitleView extends LinearLayout {

    private StylizedTextView titleView;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_jo_title, this);

        // Must run after inflation, because the text view exists only once the layout has been
        // inflated into this view.
        titleView = findViewById(R.id.jotitle_title);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }
}
