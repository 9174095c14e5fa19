/*
 * Custom FrameLayout card that shows the state of the encryption key in one of five layouts and
 * fades itself out for any other state. The constructor inflates the layout, gets three
 * collaborators through injection, binds child views and reports a screen view. renderState maps
 * model states to view states for render, which sets texts and visibilities and stores the action
 * the primary button runs. Clicks on the button or the link are reported first; then the stored
 * action runs or the support address opens.
 */
package com.belnonex.evmelix.encryption.presentation;

import app.crypto.EncryptionManager;
import com.belnonex.evmelix.core.manager.FileProcessingManager;

import app.view.Navigator;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;

import app.di2.AppComponent;
import app.functional.impl.EmptyListener;
import app.intent.IntentFactory;
import app.lifecycle2.Releasable;
import app.util3.TypeCasts;
import query.attributes.AndroidEnvironment;
import ui.callback.SelectionCallback;

import com.belnonex.evmelix.R;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.List;

public class EncryptionInfoView extends FrameLayout {
    /**
     * Package-private so the injector in this package can assign them; they stay null until the
     * constructor's injection call, so nothing may use them before it.
     */
    EncryptionManager stateProvider;
    SelectionCallback tracker;
    FileProcessingManager intentResolver;

    private final Navigator navigator;

    private TextView titleView;

    private TextView subtitleView;

    private Button primaryButton;

    private ProgressBar progressBar;

    private TextView linkView;

    /**
     * Action run by the primary button; it starts as a no-op and is never null, because
     * setButtonClickAction swaps null for the same no-op.
     */
    private Releasable buttonAction = EmptyListener.INSTANCE;

    public EncryptionInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EncryptionInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come before bindViews, since findViewById only finds children added here;
        // injection must precede tracker.select, which would otherwise hit a null field.
        inflate(context, R.layout.view_encryption_info, this);
        AppComponent.from(context).injectEncryptionInfoView(this);

        // The hosting context has to be a Navigator; the card uses it to go home or back.
        navigator = (Navigator) TypeCasts.castOrThrow(context, Navigator.class);

        bindViews();
        tracker.select(getTrackingPage());
    }

    /**
     * Each visible branch sets the button, progress bar and link visibility, because the same
     * child views carry over from the previous state. Branches that hide the button keep the last
     * stored buttonAction, which cannot run while the button is gone.
     */
    public void render(EncryptionViewState state) {
        if (state instanceof EncryptionViewState.KeyNotImportedState) {
            titleView.setText(R.string.title_settings_encryption);
            subtitleView.setText(R.string.recovery_key_not_imported_recommendation);
            primaryButton.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            linkView.setVisibility(VISIBLE);
            setButtonTitle(R.string.encryption_use_existing_key);
            // Only this state shows the support link; the button leads home through
            // onPrimaryClick.
            setButtonClickAction(this::onPrimaryClick);
            showView();

        } else if (state instanceof EncryptionViewState.IncorrectKeyState) {
            titleView.setText(R.string.title_settings_encryption);
            subtitleView.setText(R.string.recovery_key_invalid);
            primaryButton.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            linkView.setVisibility(GONE);
            setButtonTitle(R.string.recovery_key_invalid_try_again);
            setButtonClickAction(navigator::goBack);
            showView();

        } else if (state instanceof EncryptionViewState.MissingKeyState) {
            titleView.setText(R.string.key_import_progress_title);
            subtitleView.setText(getContext().getString(R.string.key_import_progress_subtitle));
            primaryButton.setVisibility(GONE);
            progressBar.setVisibility(VISIBLE);
            linkView.setVisibility(GONE);
            showView();

        } else if (state instanceof EncryptionViewState.NoInternetState) {
            titleView.setText(R.string.encryption_error_title);
            subtitleView.setText(R.string.dialog_title_no_connection);
            primaryButton.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            linkView.setVisibility(GONE);
            showView();

        } else if (state instanceof EncryptionViewState.GenericErrorState) {
            titleView.setText(R.string.encryption_error_title);
            subtitleView.setText(R.string.encryption_card_error);
            primaryButton.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            linkView.setVisibility(GONE);
            showView();

        } else {
            // Any other state hides the info view
            fadeOut();
        }
    }

    /**
     * Shows a state of the encryption info model as the matching card state. Idle, Loading and an
     * imported key hide the card.
     */
    public void renderState(EncryptionInfo.State state) {
        if (state instanceof EncryptionInfo.State.UserKeyNotImported) {
            render(EncryptionViewState.KeyNotImportedState.INSTANCE);
        } else if (state instanceof EncryptionInfo.State.IncorrectUserKey) {
            render(EncryptionViewState.IncorrectKeyState.INSTANCE);
        } else if (state instanceof EncryptionInfo.State.NoInternetConnection) {
            render(EncryptionViewState.NoInternetState.INSTANCE);
        } else if (state instanceof EncryptionInfo.State.Error) {
            render(EncryptionViewState.GenericErrorState.INSTANCE);
        } else {
            // SuccessState matches no branch in render, so it reaches the fade-out there.
            render(EncryptionViewState.SuccessState.INSTANCE);
        }
    }

    private void bindViews() {
        titleView = findViewById(R.id.encryption_info_title);
        subtitleView = findViewById(R.id.encryption_info_subtitle);

        primaryButton = findViewById(R.id.button_close);
        // Every tap goes through onDismissClick, which logs it and then runs whatever buttonAction
        // the current state stored.
        primaryButton.setOnClickListener(this::onDismissClick);

        progressBar = findViewById(R.id.progress_bar);

        linkView = findViewById(R.id.encryption_info_link);
        linkView.setOnClickListener(this::onLinkClick);

        String contactSupport = getContext().getString(R.string.link_contact_support);
        SpannableString content = new SpannableString(contactSupport);
        // The underline covers the whole text, from 0 to its length (a 15-character string gets a
        // span over 0..15), with no span flags.
        content.setSpan(new UnderlineSpan(), 0, contactSupport.length(), 0);
        linkView.setText(content);
    }

    private void showView() {
        // Cancelling first stops a fade that is still running; alpha goes back to 1 because a fade
        // leaves it at 0, and clicks and focus return after the fade's start turned them off.
        animate().cancel();
        setClickable(true);
        setFocusable(true);
        setAlpha(1);
        setVisibility(VISIBLE);
    }

    private void fadeOut() {
        // Fades to transparent over 500 ms; the card stops taking clicks as the fade starts and
        // becomes GONE only at its end, keeping its layout space meanwhile.
        animate()
            .alpha(0.0f)
            .setDuration(500)
            .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    setClickable(false);
                    setFocusable(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Nothing to do here now
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // Nothing to do here now
                }
            });
    }

    private void setButtonTitle(@StringRes int stringId) {
        primaryButton.setText(stringId);
    }

    private void setButtonClickAction(Releasable buttonAction) {
        this.buttonAction = buttonAction != null ? buttonAction : EmptyListener.INSTANCE;
    }

    private void onPrimaryClick() {
        // While cache migration runs the tap does nothing, though onDismissClick has already
        // logged it.
        if (!stateProvider.isCacheMigrationRunning()) {
            navigator.goHome();
        }
    }

    private void onDismissClick(View view) {
        // The tap is logged before the action runs, so it is reported even when the action does
        // nothing.
        tracker.update(getTrackingPage(), new UseCase.UseCaseVariant118());
        buttonAction.release();
    }

    private ScreenState getTrackingPage() {
        // A new ScreenState is built per call, the same variant for the view report and for both
        // click reports.
        return new ScreenState.ScreenStateVariant12()
            .setParamsProvider(new AndroidEnvironment(getContext()));
    }

    private void onLinkClick(View view) {
        tracker.update(getTrackingPage(), new UseCase.UseCaseVariant089());
        openStoreLink();
    }

    private void openStoreLink() {
        String link = getContext().getString(R.string.support_link);

        // Asks the resolver which external apps can view the support address; the first one is
        // launched, and with an empty list the click does nothing.
        List<ResolveInfo> intents = intentResolver.getExternalApplicationsForViewing(getContext(), link);

        if (!intents.isEmpty()) {
            ResolveInfo resolveInfo = intents.get(0);
            getContext().startActivity(IntentFactory.createIntent(resolveInfo, link));
        }
    }

}
