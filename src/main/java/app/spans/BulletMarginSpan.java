/*
 * Marker type for bullet spans; it adds nothing to LeadingMarginSpan.
 */
package app.spans;

import android.text.style.LeadingMarginSpan;

public interface BulletMarginSpan extends LeadingMarginSpan {
}
