/*
 * A selectable list row with an icon, title and alpha. It always reports ItemType.ITEM, and
 * select() runs the Releasable callback it was built with.
 */
package ui.list;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.lifecycle2.Releasable;

public class IconItem implements ListItem {

    /**
     * Stays 1, fully opaque, when the three-argument constructor is used; only the four-argument
     * constructor changes it.
     */
    private float alpha=1;

    private final Drawable icon;

    private final String title;

    private final Releasable callback;


    public void select() {
        callback.release();
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public float getAlpha(){
        return alpha;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    @NonNull
    public ItemType getType() {
        return ItemType.ITEM;
    }


    public IconItem(Drawable icon, String title, Releasable callback) {
        this.icon = icon;
        this.title = title;
        this.callback = callback;
    }

    public IconItem(Drawable icon, String title, float alpha, Releasable callback) {
        this.icon = icon;
        this.title = title;
        this.callback = callback;
        this.alpha=alpha;
    }
}
