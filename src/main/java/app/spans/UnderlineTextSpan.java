/*
 * Underline span subclass that adds no behavior of its own.
 */
package app.spans;

import android.text.style.UnderlineSpan;

public class UnderlineTextSpan extends UnderlineSpan {
}
