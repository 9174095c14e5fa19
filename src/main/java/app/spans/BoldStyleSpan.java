/*
 * Span that renders its text range in bold, a style fixed at construction.
 */
package app.spans;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public class BoldStyleSpan extends StyleSpan {
    public BoldStyleSpan() {
        super(Typeface.BOLD);
    }
}
