/*
 * The two ways an image can be fitted: center crop or center inside.
 */
package ui.image;

public enum ScaleType {
    CENTER_CROP,
    CENTER_INSIDE
}
