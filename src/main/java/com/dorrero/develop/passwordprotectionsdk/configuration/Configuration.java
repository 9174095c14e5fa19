/*
 * Holds the SDK settings once they are built. A Builder collects the excluded activity classes,
 * the lock screen factory and the result handler, and build checks the two required parts before
 * it creates the Configuration. The constructor copies the exclusion list, so changing or reusing
 * the Builder afterwards leaves an already built Configuration as it was. Its getters return fixed
 * values, and isExcluded reads only the copied list.
 */
package com.dorrero.develop.passwordprotectionsdk.configuration;

import android.app.Activity;

import com.dorrero.develop.passwordprotectionsdk.fragment.PasswordProtectionFragment;
import com.dorrero.develop.passwordprotectionsdk.result_handler.PasswordProtectionResultHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the SDK needs: the activities that are never locked, the lock screen and who is told the
 * outcome of an unlock.
 */
public final class Configuration {
    private final List<Class<? extends Activity>> activitiesToExclude;
    private final PasswordProtectionFragment.Factory fragmentFactory;
    private final PasswordProtectionResultHandler resultHandler;

    private Configuration(Builder builder) {
        // Copies into a fresh list and wraps that list read-only, so callers of
        // getActivitiesToExclude cannot change it and later Builder calls cannot reach it.
        this.activitiesToExclude = Collections.unmodifiableList(new ArrayList<>(builder.activitiesToExclude));
        this.fragmentFactory = builder.fragmentFactory;
        this.resultHandler = builder.resultHandler;
    }

    public List<Class<? extends Activity>> getActivitiesToExclude() {
        return activitiesToExclude;
    }

    public PasswordProtectionFragment.Factory getFragmentFactory() {
        return fragmentFactory;
    }

    public PasswordProtectionResultHandler getPasswordProtectionResultHandler() {
        return resultHandler;
    }

    public boolean isExcluded(Activity activity) {
        for (Class<? extends Activity> excluded : activitiesToExclude) {
            // isInstance also matches subclasses, so excluding a base activity class excludes
            // every activity that extends it. With an empty list, no activity is excluded.
            if (excluded.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    public static final class Builder {
        private final List<Class<? extends Activity>> activitiesToExclude = new ArrayList<>();
        private PasswordProtectionFragment.Factory fragmentFactory;
        private PasswordProtectionResultHandler resultHandler;

        public Builder setActivitiesToExclude(List<Class<? extends Activity>> activities) {
            // Replaces any list set before instead of appending to it; passing null makes addAll
            // throw NullPointerException.
            activitiesToExclude.clear();
            activitiesToExclude.addAll(activities);
            return this;
        }

        public Builder setFragmentFactory(PasswordProtectionFragment.Factory factory) {
            this.fragmentFactory = factory;
            return this;
        }

        public Builder setPasswordProtectionResultHandler(PasswordProtectionResultHandler handler) {
            this.resultHandler = handler;
            return this;
        }

        /**
         * The lock screen factory and the result handler are required.
         */
        public Configuration build() {
            // The check runs here rather than in the setters, so the parts can be set in any order
            // and replaced before build.
            if (fragmentFactory == null || resultHandler == null) {
                throw new IllegalStateException("A fragment factory and a result handler are required");
            }
            return new Configuration(this);
        }
    }
}
