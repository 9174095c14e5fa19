/*
 * Superscript span subclass that adds no behavior of its own.
 */
package app.spans;

import android.text.style.SuperscriptSpan;

public class SuperscriptTextSpan extends SuperscriptSpan {
}
