/*
 * View binding for the backup placeholder layout. The layout root is itself a
 * BackupPlaceholderView, so root and placeholder refer to the same view. Inflating always runs
 * through bind, which casts the root view and wraps it.
 */
package app.ui.binding;

import app.backup2.LayoutResources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnonex.evmelix.backup.view.placeholder.BackupPlaceholderView;

public final class BackupPlaceholderBinding implements ViewBinding {
    @NonNull
    private final BackupPlaceholderView root;
    @NonNull
    public final BackupPlaceholderView placeholder;

    private BackupPlaceholderBinding(@NonNull BackupPlaceholderView root, @NonNull BackupPlaceholderView placeholder) {
        this.root = root;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public BackupPlaceholderView getRoot() {
        return this.root;
    }

    @NonNull
    public static BackupPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params are generated for the root from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackupPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and then adds the root by hand, so bind receives
        // the layout root rather than the parent. The parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(LayoutResources.backup_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackupPlaceholderBinding bind(@NonNull View rootView) {
        // An explicit check is needed because casting null succeeds and would otherwise store null
        // in a non-null field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a BackupPlaceholderView, or this throws ClassCastException.
        BackupPlaceholderView placeholder = (BackupPlaceholderView) rootView;
        return new BackupPlaceholderBinding(
                (BackupPlaceholderView) rootView,
                placeholder);
    }
}
