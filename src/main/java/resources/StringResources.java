package resources;

import labels.LabelProvider;

/**
 * Supplies labels from Android string resources through the application context.
 */
public class StringResources implements LabelProvider {

    private final android.content.Context appContext;

    public StringResources(android.content.Context context) {
        // Holding the application context rather than the passed context avoids keeping a
        // shorter-lived context alive.
        this.appContext = new android.content.ContextWrapper(context).getApplicationContext();
    }

    private String getString(int resId) {
        return appContext.getString(resId);
    }

    @Override
    public String getLabel1() {
        return getString(2131887848);
    }

    @Override
    public String getLabel2() {
        return getString(2131887847);
    }

    @Override
    public String getLabel3() {
        return getString(2131887852);
    }

    @Override
    public String getLabel4() {
        return getString(2131887850);
    }

    @Override
    public String getLabel5() {
        return getString(2131887851);
    }

    @Override
    public String getLabel6() {
        return getString(2131887849);
    }
}
