package annot.tool;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.fragment.FragmentLauncher;

import com.soldebex.pdf.controls.u;

/**
 * Builder that launches the viewer fragment. All settings live in fragmentArgs, and that object is
 * what gets parcelled.
 */
public class ViewerConfigBuilder extends FragmentLauncher {

    private ViewerConfigBuilder.ViewerFragmentBuilder fragmentArgs;

    private ViewerConfigBuilder() {
        fragmentArgs = new ViewerConfigBuilder.ViewerFragmentBuilder();
    }

    /**
     * Creates a ViewerConfigBuilder for the provided uri.
     *
     * @param uri The {@link android.net.Uri} pointing to a PDF file.
     * @return An instance of a ViewerConfigBuilder populated with the provided uri.
     */
    public static ViewerConfigBuilder forUri(Uri uri) {
        return forUriWithLabel(uri, null);
    }

    /**
     * Creates a ViewerConfigBuilder for the provided uri and password.
     *
     * @param uri The {@link android.net.Uri} pointing to a PDF file.
     * @param password The string passed along with the uri, may be null.
     * @return An instance of a ViewerConfigBuilder populated with the provided uri.
     */
    public static ViewerConfigBuilder forUriWithLabel(Uri uri, String password) {
        ViewerConfigBuilder b = new ViewerConfigBuilder();
        b.fragmentArgs.setUri(uri, password);
        return b;

    }

    protected ViewerConfigBuilder(Parcel in) {
        // Reads back exactly the single parcelable that writeToParcel writes, using the nested
        // builder's class loader; the two methods must stay in step.
        fragmentArgs = in.readParcelable(ViewerConfigBuilder.ViewerFragmentBuilder.class.getClassLoader());
    }

    @Override
    protected void prepareArguments(Context context) {
        // no-op
    }

    /**
     * Returns the arguments bundle built from the fragment arguments.
     */
    @Override
    protected Bundle buildArguments(Context context) {
        return fragmentArgs.toBundle(context);
    }

    /**
     * Set the {@link PermissionListener} of the viewer.
     *
     * @param permissionListener the listener to use.
     *
     * @return This builder, ready to add more arguments or to launch the UI.
     */
    public ViewerConfigBuilder withOptions(PermissionListener permissionListener) {
        fragmentArgs.setPermissionListener(permissionListener);
        return this;
    }

    /**
     * Set the theme of the viewer.
     *
     * @param themeRes the theme of the viewer to use.
     * @return This builder, ready to add more arguments or to launch the UI.
     */
    public ViewerConfigBuilder withTheme(int themeRes) {
        fragmentArgs.setTheme(themeRes);
        return this;
    }

    /**
     * Set the layout of the viewer.
     *
     * @param layoutRes the layout of the viewer to use.
     * @return This builder, ready to add more arguments or to launch the UI.
     */
    public ViewerConfigBuilder withLayout(int layoutRes) {
        fragmentArgs.setLayout(layoutRes);
        return this;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.fragmentArgs, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ViewerConfigBuilder that = (ViewerConfigBuilder) o;
        return fragmentArgs.equals(that.fragmentArgs);
    }

    @Override
    public int hashCode() {
        return fragmentArgs.hashCode();
    }

    /**
     * Needed because this builder is Parcelable and can be restored from a saved Parcel.
     */
    public static final Parcelable.Creator<ViewerConfigBuilder> CREATOR = new Parcelable.Creator<ViewerConfigBuilder>() {
        @Override
        public ViewerConfigBuilder createFromParcel(Parcel in) {
            return new ViewerConfigBuilder(in);
        }

        @Override
        public ViewerConfigBuilder[] newArray(int size) {
            return new ViewerConfigBuilder[size];
        }
    };

    /**
     * Concrete arguments holder; getFragmentClass decides which fragment class the launcher
     * creates.
     */
    private static class ViewerFragmentBuilder extends AppDependencies {
        ViewerFragmentBuilder() {
        }

        @Override
        protected AppDependencies self() {
            return this;
        }

        @Override
        protected Class getFragmentClass() {
            return u.class;
        }

        protected ViewerFragmentBuilder(Parcel in) {
            super(in);
        }

        /**
         * The Android Parcelable mechanism needs this CREATOR so that readParcelable in the outer
         * constructor can rebuild this nested type.
         */
        public static final Creator<ViewerFragmentBuilder> CREATOR = new Creator<ViewerFragmentBuilder>() {
            @Override
            public ViewerFragmentBuilder createFromParcel(Parcel in) {
                return new ViewerFragmentBuilder(in);
            }

            @Override
            public ViewerFragmentBuilder[] newArray(int size) {
                return new ViewerFragmentBuilder[size];
            }
        };
    }
}
