/*
 * Subscript span subclass that adds no behavior of its own.
 */
package app.spans;

import android.text.style.SubscriptSpan;

public class SubscriptTextSpan extends SubscriptSpan {
}
