/*
 * Lists the digital signature fields of the document held by a PDFViewCtrl inside a dialog.
 * Loading goes through loadSignatures, which needs both the adapter made in onCreateView and the
 * control passed to setPdfViewCtrl, so whichever of the two arrives second fills the list. Each
 * field becomes either an item from SignatureItemFactory or an UnsignedSignatureItem.
 * SignatureInfoAdapter binds VerifiedSignatureItem and UnsignedSignatureItem into one shared row
 * layout by showing and hiding view groups. Expand flags are stored on the items and flipped by
 * click listeners, which then rebind only that row.
 */
package app.digitalsignature;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.digitalsignature.ui.DigitalSignatureInfoDialog;

import app.signatureverification.SignatureItemFactory;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.DigitalSignatureField;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R_2;
import com.soldebex.pdf.utils.e0_2;

import java.util.ArrayList;
import java.util.List;

public class DigitalSignatureListFragment extends DialogFragment {
    /**
     * Null until onCreateView runs; loadSignatures does nothing while it is null.
     */
    private SignatureInfoAdapter adapter;
    /**
     * Set from outside through setPdfViewCtrl; it also supplies the Context given to
     * SignatureItemFactory.
     */
    private PDFViewCtrl pdfViewCtrl;
    private Toolbar toolbar;

    public static DigitalSignatureListFragment newInstance() {
        return new DigitalSignatureListFragment();
    }

    /**
     * Walks every signature field of the current document and appends one item per field. Nothing
     * is cleared first, so each call adds to whatever the adapter already holds.
     */
    private void loadSignatures() {
        PDFDoc doc;
        if (adapter != null && this.pdfViewCtrl != null) {
            try {
                doc = this.pdfViewCtrl.getDoc();
                // try-with-resources closes the field iterator even when a call inside the loop
                // throws.
                try (com.soldebex.pdf.c_2 fieldIterator = doc.i()) {
                    while (fieldIterator.hasNext()) {
                        DigitalSignatureField sigField = fieldIterator.next();
                        // When sigField.q() returns true the item comes from SignatureItemFactory;
                        // otherwise it is an UnsignedSignatureItem holding sigField.i().q() as a
                        // decimal string, for example 12 becomes "12".
                        this.adapter.p0(sigField.q() ? SignatureItemFactory.create(this.pdfViewCtrl.getContext(), sigField, this.pdfViewCtrl) : new UnsignedSignatureItem(Long.toString(sigField.i().q())));
                    }
                }
            } catch (PDFNetException ex) {
                // A PDFNetException stops the walk; items appended before it remain in the list.
                com.soldebex.pdf.utils.c_2.k().F(ex);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView has returned the inflated layout, so this lookup
        // finds the toolbar from that layout.
        this.toolbar = (Toolbar) view.findViewById(R_2.id_2.toolbar);
        this.toolbar.setTitle(R_2.string.dialog_digital_signature_list);
        // The navigation button closes the whole dialog.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DigitalSignatureListFragment.this.dismiss();
            }
        });
    }

    /**
     * Loads right away; if the view does not exist yet, the load is skipped and onCreateView does
     * it instead.
     */
    public void setPdfViewCtrl(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
        loadSignatures();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R_2.layout.fragment_digital_signature_list_dialog, container, false);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R_2.id_2.dig_sig_info_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
        // A new adapter starts empty, so a recreated view reloads every field without keeping rows
        // from the old list.
        this.adapter = new SignatureInfoAdapter();
        recyclerView.setAdapter(this.adapter);
        // Loads here in case setPdfViewCtrl ran before the view existed; if no control is set yet,
        // this returns without doing anything.
        loadSignatures();
        return v;
    }

    /**
     * Chooses the badge drawable in q0, one icon per constant.
     */
    public enum SignatureStatus {
        VALID,
        WARNING,
        ERROR
    }

    /**
     * Caches every view of one row, each looked up once by id, so binding does no repeated
     * lookups.
     */
    private static class SignatureViewHolder extends RecyclerView.ViewHolder {
        final View additionalDetailsHeaderClickArea;
        final Group additionalDetailsHeaderGroup;
        final ImageView additionalDetailsExpand;
        final Group additionalDetailsGroup;
        final TextView contactInfoText;
        final View headerClickArea;
        final ImageView headerExpand;
        final ImageView badge;
        final TextView headerText;
        final TextView locationText;
        final Group detailsGroup;
        final TextView reasonText;
        final TextView signingTimeText;
        final TextView sigVerificationText;
        final TextView docPermissionText;
        final TextView disallowedChangesText;
        final TextView trustResultText;
        final TextView trustResultDateText;
        final TextView verificationTimeText;
        final TextView signaturePropertiesText;
        final Group headerGroup;
        final TextView unsignedText;

        SignatureViewHolder(View itemView) {
            super(itemView);
            this.headerGroup = (Group) itemView.findViewById(R_2.id_2.header_group);
            this.detailsGroup = (Group) itemView.findViewById(R_2.id_2.details_group);
            this.additionalDetailsHeaderGroup = (Group) itemView.findViewById(R_2.id_2.additional_details_header_group);
            this.additionalDetailsGroup = (Group) itemView.findViewById(R_2.id_2.additional_details_group);
            this.unsignedText = (TextView) itemView.findViewById(R_2.id_2.dig_sig_unsigned);
            this.headerClickArea = itemView.findViewById(R_2.id_2.header_click_area);
            this.headerExpand = (ImageView) itemView.findViewById(R_2.id_2.header_expand);
            this.badge = (ImageView) itemView.findViewById(R_2.id_2.badge);
            this.headerText = (TextView) itemView.findViewById(R_2.id_2.header);
            this.sigVerificationText = (TextView) itemView.findViewById(R_2.id_2.sig_verification);
            this.docPermissionText = (TextView) itemView.findViewById(R_2.id_2.doc_permission_message);
            this.disallowedChangesText = (TextView) itemView.findViewById(R_2.id_2.disallowed_changes);
            this.trustResultText = (TextView) itemView.findViewById(R_2.id_2.trust_result);
            this.trustResultDateText = (TextView) itemView.findViewById(R_2.id_2.trust_result_date);
            this.verificationTimeText = (TextView) itemView.findViewById(R_2.id_2.verification_time_details);
            this.signaturePropertiesText = (TextView) itemView.findViewById(R_2.id_2.signature_properties);
            this.additionalDetailsHeaderClickArea = itemView.findViewById(R_2.id_2.additional_details_header_click_area);
            this.additionalDetailsExpand = (ImageView) itemView.findViewById(R_2.id_2.additional_details_expand);
            this.contactInfoText = (TextView) itemView.findViewById(R_2.id_2.contact_info);
            this.locationText = (TextView) itemView.findViewById(R_2.id_2.location);
            this.reasonText = (TextView) itemView.findViewById(R_2.id_2.reason);
            this.signingTimeText = (TextView) itemView.findViewById(R_2.id_2.signing_time);
            e0_2.h(this.headerExpand);
            e0_2.h(this.additionalDetailsExpand);
            // underline the signature properties link
            this.signaturePropertiesText.setPaintFlags(this.signaturePropertiesText.getPaintFlags() | 8);
        }
    }

    /**
     * Holds items in the field order produced by loadSignatures; positions never shift, because
     * items are only ever appended.
     */
    private class SignatureInfoAdapter extends RecyclerView.Adapter {
        private final List<SignatureItem> items;

        private SignatureInfoAdapter() {
            this.items = new ArrayList<>();
        }

        @Override
        public SignatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SignatureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_digital_signature_info, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always returns a SignatureViewHolder.
            q0((SignatureViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Appends one item and then refreshes the whole list; a document with n fields therefore
         * causes n full refreshes during loadSignatures.
         */
        public void p0(SignatureItem item) {
            this.items.add(item);
            notifyDataSetChanged();
        }

        /**
         * Binds one row. Holders are recycled, so each branch sets the visibility of every view it
         * controls rather than relying on defaults; visibility 0 is View.VISIBLE and 8 is
         * View.GONE.
         */
        public void q0(SignatureViewHolder holder, final int position) {
            Context context = holder.itemView.getContext();
            SignatureItem item = this.items.get(position);
            if (item instanceof VerifiedSignatureItem) {
                final VerifiedSignatureItem verifiedItem = (VerifiedSignatureItem) item;
                // Header and details are made visible first; the expanded check below hides the
                // details again when the item is collapsed.
                holder.headerGroup.setVisibility(0);
                holder.detailsGroup.setVisibility(0);
                holder.unsignedText.setVisibility(8);
                // One badge per status; the three cases cover every SignatureStatus constant.
                switch (verifiedItem.status) {
                    case VALID:
                        holder.badge.setImageDrawable(context.getResources().getDrawable(R_2.drawable.ic_digital_signature_valid));
                        break;
                    case WARNING:
                        holder.badge.setImageDrawable(context.getResources().getDrawable(R_2.drawable.ic_digital_signature_warning));
                        break;
                    case ERROR:
                        holder.badge.setImageDrawable(context.getResources().getDrawable(R_2.drawable.ic_digital_signature_error));
                        break;
                }
                holder.headerText.setText(verifiedItem.headerText);
                // Expand state lives on the item, not the holder, so it survives recycling. The
                // listener keeps the position from bind time: clicking row 2 flips its flag from
                // false to true, and notifyItemChanged(2) rebinds that row through the expanded
                // branch.
                holder.headerClickArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        verifiedItem.expanded = !verifiedItem.expanded;
                        SignatureInfoAdapter.this.notifyItemChanged(position);
                    }
                });
                if (verifiedItem.expanded) {
                    holder.detailsGroup.setVisibility(0);
                    holder.headerExpand.setImageDrawable(context.getResources().getDrawable(R_2.drawable.ic_arrow_down_white_24dp));
                    holder.sigVerificationText.setText(verifiedItem.sigVerification);
                    holder.docPermissionText.setText(verifiedItem.docPermission);
                    // Each optional text is shown only when it is non-null and is otherwise set to
                    // GONE, so a recycled row never shows text left from another item.
                    if (verifiedItem.disallowedChanges != null) {
                        holder.disallowedChangesText.setVisibility(0);
                        holder.disallowedChangesText.setText(verifiedItem.disallowedChanges);
                    } else {
                        holder.disallowedChangesText.setVisibility(8);
                    }
                    holder.trustResultText.setText(verifiedItem.trustResult);
                    if (verifiedItem.trustResultDate != null) {
                        holder.trustResultDateText.setVisibility(0);
                        holder.trustResultDateText.setText(verifiedItem.trustResultDate);
                    } else {
                        holder.trustResultDateText.setVisibility(8);
                    }
                    if (verifiedItem.verificationTime != null) {
                        holder.verificationTimeText.setVisibility(0);
                        holder.verificationTimeText.setText(verifiedItem.verificationTime);
                    } else {
                        holder.verificationTimeText.setVisibility(8);
                    }
                    // Opens a separate dialog with this item's signature info; style 1 is
                    // DialogFragment.STYLE_NO_TITLE, and the theme is copied from this dialog.
                    holder.signaturePropertiesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DigitalSignatureInfoDialog sigInfoDialog = DigitalSignatureInfoDialog.newInstance();
                            sigInfoDialog.setStyle(1, DigitalSignatureListFragment.this.getTheme());
                            sigInfoDialog.setSignature(verifiedItem.signatureInfo);
                            FragmentManager fragFragmentManager = DigitalSignatureListFragment.this.getFragmentManager();
                            // getFragmentManager returns null once the fragment is detached, and
                            // in that case the click does nothing.
                            if (fragFragmentManager != null) {
                                sigInfoDialog.show(fragFragmentManager, "digital_sig_properties_dialog");
                            }
                        }
                    });
                    // Toggles the second-level flag and rebinds only this row, in the same way as
                    // the header listener.
                    holder.additionalDetailsHeaderClickArea.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            verifiedItem.additionalExpanded = !verifiedItem.additionalExpanded;
                            SignatureInfoAdapter.this.notifyItemChanged(position);
                        }
                    });
                    // Additional details appear only when the item is expanded and
                    // hasAdditionalDetails is true; additionalExpanded on its own never shows
                    // them.
                    if (verifiedItem.hasAdditionalDetails) {
                        holder.additionalDetailsHeaderGroup.setVisibility(0);
                        if (verifiedItem.additionalExpanded) {
                            holder.additionalDetailsGroup.setVisibility(0);
                            holder.additionalDetailsExpand.setImageDrawable(context.getResources().getDrawable(R_2.drawable.ic_arrow_down_white_24dp));
                            holder.contactInfoText.setText(verifiedItem.contactInfo);
                            holder.locationText.setText(verifiedItem.location);
                            holder.reasonText.setText(verifiedItem.reason);
                            holder.signingTimeText.setText(verifiedItem.signingTime);
                        } else {
                            holder.additionalDetailsGroup.setVisibility(8);
                            holder.additionalDetailsExpand.setImageDrawable(context.getResources().getDrawable(R_2.drawable.ic_keyboard_arrow_right_white_24dp));
                        }
                    } else {
                        holder.additionalDetailsHeaderGroup.setVisibility(8);
                        holder.additionalDetailsGroup.setVisibility(8);
                    }
                } else {
                    // Collapsed rows hide every dependent view, including the optional texts,
                    // which may still be VISIBLE from an earlier bind of this holder.
                    holder.headerExpand.setImageDrawable(context.getResources().getDrawable(R_2.drawable.ic_keyboard_arrow_right_white_24dp));
                    holder.detailsGroup.setVisibility(8);
                    holder.additionalDetailsHeaderGroup.setVisibility(8);
                    holder.additionalDetailsGroup.setVisibility(8);
                    holder.disallowedChangesText.setVisibility(8);
                    holder.trustResultDateText.setVisibility(8);
                    holder.verificationTimeText.setVisibility(8);
                }
            } else if (item instanceof UnsignedSignatureItem) {
                // Unsigned rows hide every view used for verified signatures and show only the
                // unsigned message.
                holder.headerGroup.setVisibility(8);
                holder.detailsGroup.setVisibility(8);
                holder.additionalDetailsHeaderGroup.setVisibility(8);
                holder.additionalDetailsGroup.setVisibility(8);
                holder.unsignedText.setVisibility(0);
                holder.disallowedChangesText.setVisibility(8);
                holder.trustResultDateText.setVisibility(8);
                holder.verificationTimeText.setVisibility(8);
                // The field id fills the format placeholder of the localized unsigned-field
                // string.
                holder.unsignedText.setText(String.format(context.getString(R_2.string.dialog_digital_signature_unsigned), new Object[]{((UnsignedSignatureItem) item).fieldId}));
            }
        }
    }
}
