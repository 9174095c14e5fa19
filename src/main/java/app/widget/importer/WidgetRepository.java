/*
 * A ValueHolder subtype with no members of its own; UploadSessionProvider creates its instances.
 */
package app.widget.importer;

import app.remote.api.ValueHolder;

public final class WidgetRepository extends ValueHolder {
}
