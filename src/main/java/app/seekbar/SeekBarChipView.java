/*
 * Sizes, colours and orients a small chip built from an inflated card-and-icon layout. The
 * constructors inflate that layout into this frame, and the setters look up chip_card and
 * chip_icon by id on each call. onMeasure forces a fixed size from dimension resources and swaps
 * width and height while the vertical flag is set. setVertical stores that flag and moves and
 * turns the icon and card. The new size only appears at the next measure pass.
 */
package app.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.Utils;

/**
 * 文档快速翻页seekbar的提示View
 */
public class SeekBarChipView extends FrameLayout {

    /**
     * Read only by onMeasure and set only through setVertical.
     */
    private boolean vertical;

    public SeekBarChipView(Context context) {
        this(context, null);
    }

    public SeekBarChipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarChipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateChipLayout(context, attrs, defStyle);
    }

    private void inflateChipLayout(Context context, AttributeSet attrs, int defStyle) {
        // Attaching to this view makes the inflated root a child of the frame, which lets
        // findViewById reach chip_card and chip_icon.
        LayoutInflater.from(context).inflate(
                R.layout.view_document_seek_bar_chip, this, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = getContext();
        int width = context.getResources().getDimensionPixelSize(R.dimen.document_seek_bar_chip_width);
        int height = context.getResources().getDimensionPixelSize(R.dimen.document_seek_bar_chip_height);

        int ws;
        int hs;

        // For example, with a chip width of 48 px and a height of 24 px, a vertical chip is
        // measured 24 px wide and 48 px tall.
        if (vertical) {
            ws = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            hs = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            ws = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            hs = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        // Both specs are EXACTLY, so whatever size the parent offers is ignored.
        super.onMeasure(ws, hs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // prevent touches from being processed by the layout
        return false;
    }

    public void setCardBackground(int color) {
        CardView cardView = findViewById(R.id.chip_card);
        cardView.setCardBackgroundColor(color);
    }

    public void setIconTint(int color) {
        ImageView icon = findViewById(R.id.chip_icon);
        icon.setColorFilter(color);
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;

        Context context = getContext();

        // adjust icon offset
        ImageView icon = findViewById(R.id.chip_icon);
        int imageOffset = context.getResources().getDimensionPixelSize(R.dimen.document_seek_bar_chip_image_offset);
        if (vertical) {
            // When Utils.isRightToLeft(context) is true, the icon is shifted by the negated offset.
            icon.setTranslationX(Utils.isRightToLeft(context) ? -imageOffset : imageOffset);
            // The quarter turn matches the icon to the chip's swapped width and height.
            icon.setRotation(90);
        } else {
            // A horizontal chip shifts the icon along Y by the same offset, with no rotation and
            // no layout-direction check.
            icon.setTranslationY(imageOffset);
        }

        // adjust card offset
        CardView cardView = findViewById(R.id.chip_card);
        int cardOffset = context.getResources().getDimensionPixelSize(R.dimen.document_seek_bar_chip_offset);
        // Vertical chips move along X, using the _rtl offset dimension when Utils.isRightToLeft(context) is
        // true. Horizontal chips move along Y instead.
        if (vertical) {
            cardView.setTranslationX(Utils.isRightToLeft(context) ?
                    context.getResources().getDimensionPixelSize(R.dimen.document_seek_bar_chip_offset_rtl) :
                    cardOffset);
        } else {
            cardView.setTranslationY(cardOffset);
        }
    }
}
