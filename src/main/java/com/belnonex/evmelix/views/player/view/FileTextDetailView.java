/*
 * Shows a file's formatted name and a details line under it, both filled by bind. The constructor
 * injects the formatter, inflates the given layout, finds the two text views and applies styled
 * colors and detail visibility. In edit mode it stops early, so nothing is inflated or injected
 * there.
 */
package com.belnonex.evmelix.views.player.view;

import account.auth.StyleableIds;

import app.common.FileSizeFormatter;
import app.di2.AppComponent;
import app.model.FileInfo2;

import files.FileItemFormatter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnonex.evmelix.R;

public class FileTextDetailView extends LinearLayout {

    FileItemFormatter formatter;

    private TextView nameView;
    private TextView detailsView;

    public FileTextDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.file_text_detail_view);
    }

    /**
     * Subclasses can pass another layout, but it must contain both text view ids that bindViews
     * looks up.
     */
    protected FileTextDetailView(Context context, AttributeSet attrs, int layout) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        AppComponent.from(context).injectFileTextDetailView(this);
        LayoutInflater.from(getContext()).inflate(layout, this);
        bindViews();
        applyAttributes(attrs);
    }

    /**
     * Joins the formatted size and the formatter's second value, with ", " only when both are
     * present. A size of 0 is left out. If the formatter gives an empty string, only the size
     * remains, and the result may be empty.
     */
    private String buildDetails(FileInfo2 file) {
        StringBuilder sb = new StringBuilder();
        if (file.getSize() != 0L) {
            sb.append(FileSizeFormatter.format(file.getSize(), getContext()));
        }
        String lastModified = formatter.formatSize(file);
        if (!lastModified.isEmpty()) {
            if (!sb.toString().isEmpty()) {
                sb.append(", ");
            }
            sb.append(getResources().getString(R.string.modified));
            sb.append(" ").append(lastModified);
        }
        return sb.toString();
    }

    private void bindViews() {
        nameView = (TextView) findViewById(R.id.file_text_detail_name);
        detailsView = (TextView) findViewById(R.id.file_text_detail_details);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Attribute indices 2, 0 and 1 give name color, details color and details visibility.
        // Defaults are the two color resources and visible. The array is recycled in finally even
        // if a lookup throws.
        TypedArray array = getContext().getTheme().obtainStyledAttributes(
                attrs, StyleableIds.ItemBaseView, 0, 0);
        try {
            nameView.setTextColor(array.getColor(2, getResources().getColor(R.color.pc33)));
            detailsView.setTextColor(array.getColor(0, getResources().getColor(R.color.pc69)));
            boolean isDetailVisible = array.getBoolean(1, true);
            detailsView.setVisibility(isDetailVisible ? View.VISIBLE : View.GONE);
        } finally {
            array.recycle();
        }
    }
    private void setTexts(String name, String details) {
        nameView.setText(name);
        detailsView.setText(details);
    }
    public void bind(FileInfo2 file) {
        String name = formatter.formatName(file);
        String details = buildDetails(file);
        setTexts(name, details);
    }

}
