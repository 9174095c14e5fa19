/*
 * Renders each camera upload option as a row with a title and a radio button in the radio dialog.
 * The checked row is worked out once, when the adapter is built. getView then marks only that
 * position as checked. Example: passing WIFI_AND_MOBILE with the two dialog items gives
 * checkedPosition 1, so only the second row is checked.
 */
package com.belnonex.evmelix.settings.presentation.camera_upload_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.sort.BaseRadioAdapter;

import java.util.List;

public class CameraUploadDialogAdapter<ItemType> extends BaseRadioAdapter<ItemType, CameraUploadDialogItem<ItemType>> {

    private final LayoutInflater layoutInflater;
    /**
     * Final and set once in the constructor, so row clicks never move the check mark drawn by this
     * adapter.
     */
    private final int checkedPosition;

    public CameraUploadDialogAdapter(Context context, List<CameraUploadDialogItem<ItemType>> sortTypeItemList, ItemType checkedItemType) {
        super(context, R.layout.radio_button_dialog_item, sortTypeItemList);
        layoutInflater = LayoutInflater.from(getContext());
        checkedPosition = getItemPositionByType(checkedItemType);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a row the list hands back and inflates only when there is none, so scrolling does
        // not inflate a new layout for every row.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.radio_button_dialog_item, parent, false);
        }

        TextView titleTextView = convertView.findViewById(R.id.title);
        RadioButton radioButton = convertView.findViewById(R.id.radio_btn);

        CameraUploadDialogItem item = getItem(position);

        titleTextView.setText(item.title);
        radioButton.setChecked(position == checkedPosition);

        return convertView;
    }

}
