/*
 * Span that renders its text range in italic, a style fixed at construction.
 */
package app.spans;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public class ItalicStyleSpan extends StyleSpan {
    public ItalicStyleSpan() {
        super(Typeface.ITALIC);
    }
}
