/*
 * Leading-margin span whose margin is the indent level times a density-scaled step width. The
 * level methods recompute margin each time, so getLeadingMargin can return it as stored.
 */
package app.spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class IndentSpan implements LeadingMarginSpan {

    private int level = 0;
    /**
     * Holds 30 dp until the constructor converts it to pixels; margin starts at zero for
     * level zero.
     */
    private int indentWidth = 30;
    private int margin = 0;
    public IndentSpan(Context context) {
        // For example, at a density of 2.0 the 30 dp step becomes 60 px, so level 2 gives a 120 px
        // margin.
        indentWidth = Math.round(indentWidth * context.getResources().getDisplayMetrics().density);
    }

    public int decrementLevel() {
        // Decrementing stops at zero, so a call at level 0 leaves both level and margin at 0.
        level--;
        if (level < 0) {
            level = 0;
        }
        margin = (indentWidth * level);
        return level;
    }

    public int getLevel() {
        return level;
    }

    public int incrementLevel() {
        margin = (indentWidth * ++level);
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        margin = (indentWidth * level);
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Draws only a zero-width space at the indented position, so nothing visible appears. The
        // indent itself comes from getLeadingMargin.
        canvas.drawText("\u200b", (float)(x + dir + margin), (float)baseline, paint);
    }

    @Override
    public int getLeadingMargin(boolean last) {
        return margin;
    }
}
