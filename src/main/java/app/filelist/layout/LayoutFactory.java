/*
 * Contract for mapping a view mode to a layout key and for building the keyed layout map;
 * getNoLayoutType marks items that have no key.
 */
package app.filelist.layout;

import android.content.Context;
import android.view.View;

import app.layout2.ViewMode;
import app.util.ViewTypeFunction;

import java.util.Map;

public interface LayoutFactory {
    int getLayoutType(Context context, ViewMode viewMode);

    int getNoLayoutType();

    Map createLayouts(View view, ViewTypeFunction viewTypeMapper);
}
