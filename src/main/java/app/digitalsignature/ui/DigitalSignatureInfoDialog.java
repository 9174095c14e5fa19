/*
 * Shows the properties of one SignatureInfo in a dialog fragment whose toolbar navigation button
 * dismisses it. onCreateView inflates the layout and keeps each detail view in a field,
 * onViewCreated sets up the toolbar, and updateViews copies the signature's fields into whichever
 * of those views exist. updateViews runs from both setSignature and onViewCreated, so the
 * signature may be set before or after the views exist and the display still ends up filled.
 */
package app.digitalsignature.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.tools.R;

public class DigitalSignatureInfoDialog extends DialogFragment {

    private Toolbar toolbar;

    /**
     * Null until setSignature is called; while it is null, updateViews does nothing.
     */
    private SignatureInfo signature;

    private ImageView badgeView;
    private TextView validitySummaryView;
    private TextView signerSummaryView;
    private TextView permissionStatusView;
    private TextView permissionDetailsView;
    private TextView trustStatusView;
    private TextView trustVerificationTimeView;
    private TextView errorReportView;
    private TextView digestStatusView;
    private TextView digestAlgorithmView;

    public static DigitalSignatureInfoDialog newInstance() {
        return new DigitalSignatureInfoDialog();
    }

    /**
     * Each view is null-checked because this can run from setSignature before onCreateView has
     * bound the fields. findViewById also returns null when the layout lacks the id.
     */
    public void updateViews() {
        Context context = getContext();
        // Without a context, drawables cannot be resolved, so the whole refresh is skipped until a
        // later call.
        if (signature == null || context == null) return;

        if (badgeView != null) {
            // Only VALID, WARNING and ERROR change the badge; a status outside these leaves the
            // previous image in place.
            switch (signature.status) {
                case VALID:
                    badgeView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_digital_signature_valid));
                    break;
                case WARNING:
                    badgeView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_digital_signature_warning));
                    break;
                case ERROR:
                    badgeView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_digital_signature_error));
                    break;
            }
        }

        if (validitySummaryView != null) {
            validitySummaryView.setText(signature.validitySummary);
        }

        if (signerSummaryView != null) {
            // A null signer summary hides the row with GONE, so it takes no space instead of
            // showing an empty line.
            if (signature.signerSummary != null) {
                signerSummaryView.setVisibility(View.VISIBLE);
                signerSummaryView.setText(signature.signerSummary);
            } else {
                signerSummaryView.setVisibility(View.GONE);
            }
        }

        if (permissionStatusView != null) {
            permissionStatusView.setText(signature.permissionStatus);
        }

        if (permissionDetailsView != null) {
            permissionDetailsView.setText(signature.permissionDetails);
        }

        if (trustStatusView != null) {
            trustStatusView.setText(signature.trustStatus);
        }

        if (trustVerificationTimeView != null) {
            trustVerificationTimeView.setText(signature.trustVerificationTime);
        }

        if (errorReportView != null) {
            errorReportView.setText(signature.errorReport);
        }

        if (digestStatusView != null) {
            digestStatusView.setText(signature.digestStatus);
        }

        if (digestAlgorithmView != null) {
            digestAlgorithmView.setText(signature.digestAlgorithm);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_digital_signature_properties_dialog, container, false);

        badgeView = view.findViewById(R.id.badge);
        validitySummaryView = view.findViewById(R.id.validity_summary_box);
        signerSummaryView = view.findViewById(R.id.signer_summary_box);
        permissionStatusView = view.findViewById(R.id.permission_status);
        permissionDetailsView = view.findViewById(R.id.permission_details);
        trustStatusView = view.findViewById(R.id.trust_status);
        trustVerificationTimeView = view.findViewById(R.id.trust_verification_time);
        errorReportView = view.findViewById(R.id.error_report);
        digestStatusView = view.findViewById(R.id.digest_status);
        digestAlgorithmView = view.findViewById(R.id.digest_algorithm);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar is not null-checked, so a layout without R.id.toolbar fails here with a
        // NullPointerException on setTitle.
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dialog_digital_signature_info_properties);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Fills the views in case setSignature ran before the view hierarchy existed.
        updateViews();
    }

    public void setSignature(SignatureInfo value) {
        this.signature = value;
        // Refreshes at once if the views are already bound; otherwise onViewCreated applies the
        // value later.
        updateViews();
    }
}
