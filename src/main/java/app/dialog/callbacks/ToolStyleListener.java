/*
 * Callbacks that report one changed style or a list of changed styles.
 */
package app.dialog.callbacks;

import com.soldebex.pdf.controls.c_2;

import java.util.ArrayList;

public interface ToolStyleListener {

    void onStyleChanged(c_2 style);

    void onStylesChanged(ArrayList styles);
}
