/*
 * Shows FileInfo2 items in a list with every directory ahead of every file, each group keeping its
 * original order. The constructor sorts a copy before handing it to ArrayAdapter, then asks the
 * AppComponent to inject the formatter that getView uses for names and file icons.
 */
package app.ui.selection;


import com.belnonex.evmelix.R;
import app.model.FileInfo2;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

import java.util.ArrayList;
import java.util.List;

import app.di2.AppComponent;
import files.FileItemFormatter;

public class FileListAdapter extends ArrayAdapter<FileInfo2> {

    /**
     * Package-private so FileListAdapterBinder can set it; it stays null until the inject call in
     * the constructor, so getView must not run before that.
     */
    FileItemFormatter presenter;

    public FileListAdapter(final Context c, final List<FileInfo2> objects) {
        // Resource id 0 is passed because getView inflates its own row layout and never uses
        // ArrayAdapter's default text view.
        super(c, 0, sortFoldersFirst(objects));
        AppComponent.from(c).inject(this);
    }

    /**
     * Stable split: for example [a.txt, dirB, c.png, dirD] becomes [dirB, dirD, a.txt, c.png]; the
     * input list itself is not changed.
     */
    private static List<FileInfo2> sortFoldersFirst(final List<FileInfo2> objects) {
        final List<FileInfo2> rc = new ArrayList<>();
        final List<FileInfo2> files = new ArrayList<>();
        for (FileInfo2 object : objects) {
            if (object.isDirectory()) {
                rc.add(object);
            } else {
                files.add(object);
            }
        }
        final List<FileInfo2> result = new ArrayList<>();
        result.addAll(rc);
        result.addAll(files);
        return result;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is passed in; a recycled row is reused as it is.
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.cell_speed_dial_item, null, false);
        }
        final FileInfo2 fi = getItem(position);

        final StylizedTextView st = convertView.findViewById(R.id.cell_file_list_tvFileName);
        st.setText(presenter.formatName(fi));

        final ImageView iv = convertView.findViewById(R.id.cell_file_list_ivIcon);
        if (fi.isDirectory()) {
            iv.setImageResource(R.drawable.ic_folder_tntlib);
            final ViewGroup.LayoutParams lp = iv.getLayoutParams();
            lp.height = lp.width = getContext().getResources().getDimensionPixelSize(R.dimen.cell_file_list_item_image_size);
            iv.setLayoutParams(lp);
        } else {
            // Non-directory rows take their icon resource id from the formatter's getCount.
            iv.setImageResource(presenter.getCount(fi));
        }
        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // null observers are ignored
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
