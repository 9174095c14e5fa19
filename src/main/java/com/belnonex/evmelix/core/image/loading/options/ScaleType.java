/*
 * The two scaling modes an options bundle can choose: center crop or center inside.
 */
package com.belnonex.evmelix.core.image.loading.options;

public enum ScaleType {
    CENTER_CROP, CENTER_INSIDE
}
