/*
 * Shared singleton LabelProvider that returns an empty label for any object, null included.
 */
package app.noop;

import navigation.LabelProvider;

public class EmptyLabelProvider implements LabelProvider {

    public static final EmptyLabelProvider INSTANCE = new EmptyLabelProvider();

    @Override
    public CharSequence getLabel(final Object o) {
        return "";
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private EmptyLabelProvider() {

    }
}
