/*
 * Callback that reports a named field's new value as an Obj.
 */
package app.dialog.callbacks;

import com.soldebex.sdf.Obj;

public interface FieldValueListener {
    void onFieldValueChanged(String name, Obj value);
}
