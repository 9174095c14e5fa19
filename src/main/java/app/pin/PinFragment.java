/*
 * PIN entry screen built on PasswordProtectionFragment. Key presses edit the PinDisplayView, and
 * once it reports complete the entered code goes to the presenter. onViewCreated injects
 * dependencies, binds views and builds the presenter, so it must run before onStart and onStop
 * forward to it. The presenter answers through pinCallbacks, which change the title and icon, show
 * a dialog or biometric prompt, toggle the next icon, and report access granted or denied to the
 * base class handler.
 */
package app.pin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.analytics6.BackupTracker;
import com.belnonex.evmelix.core.biometric.BiometricSDK;
import app.builder.RequestBuilderProvider;
import app.di2.AppComponent;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.keyboard.Keys;
import com.belnonex.evmelix.core.views.keyboard.NumericKeyboard;
import com.belnonex.evmelix.core.views.keyboard.NumericKeyboardListener;
import app.lifecycle2.ValueConsumer;
import app.lifecycle3.LifecycleCallbacks;
import app.pincode.SharedPinStorage;
import app.quiz.attempt.AttemptLifecycleObserver;
import app.quiz.attempt.AttemptPresenterImpl;
import app.quiz.attempt.AttemptView;
import com.dorrero.develop.passwordprotectionsdk.fragment.PasswordProtectionFragment;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.component.PinDisplayView;

import crypto.cipher.CipherWrapper;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

public class PinFragment extends PasswordProtectionFragment {
	/**
	 * Package-private so PinFragmentInjector can set them; pinLoader is read right after the
	 * inject call in onViewCreated.
	 */
	BackupTracker pinLoader;
	LifecycleCallbacks pinValidator;
	BiometricSDK tracker;
	CipherWrapper pinStore;
	RequestBuilderProvider dialogs;
	PreferenceSettingsManager settingsManager;

	private PinPresenter presenter;
	/**
	 * Holds the one pending delayed status update, disposed by showStatusDelayed before a new one
	 * and by onStop.
	 */
	private Disposable pendingTimer;
	private PinDisplayView pinView;
	private StylizedTextView titleView;
	private ImageView iconView;
	private ImageView secondaryIconView;

	private final NumericKeyboardListener keypadListener = new NumericKeyboardListener() {
		@Override
		public void onKeyPressed(Keys key) {
			if (key == Keys.BACKSPACE) {
				pinView.removeLast();
			} else {
				pinView.append(key);
			}

			// Checked after every key, backspace included, so the code is sent the moment the
			// display is full; the display is emptied only through clearFeedback.
			if (pinView.isComplete()) {
				presenter.submitPin(pinView.getEnteredPinCode());
			}
		}
	};

	private final AttemptView pinCallbacks = new AttemptView() {
		@Override
		public void clearFeedback() {
			resetPin();
		}

		@Override
		public void showFeedback(ValueConsumer callback) {
			// The prompt's result goes straight to the presenter's callback through its accept
			// method.
			tracker.showBiometricPrompt(PinFragment.this, callback::accept);
		}

		@Override
		public void showCompleted() {
			// requireContext throws if the fragment is detached when the presenter reports this.
			dialogs.create()
					.message(R.string.secret_security_pin_incorrect)
					.with(requireContext())
					.show();
		}

		@Override
		public void showCorrect() {
			passwordProtectionResultHandler.onAccessGranted();
		}

		@Override
		public void enableNext() {
			secondaryIconView.setVisibility(View.VISIBLE);
			// The listener is set again on each call; a tap clears the PIN through the presenter.
			secondaryIconView.setOnClickListener(this::onNextClick);
		}

		@Override
		public void disableNext() {
			secondaryIconView.setVisibility(View.INVISIBLE);
		}

		private void onNextClick(View view) {
			presenter.clearPin();
		}

		@Override
		public void showAttemptsLeft(int attemptsLeft) {
			// Counts 2 to 5 show locked_title_1 to _4 with the attention icon, then go back to the
			// unlock title five seconds later; 6 ends on the safe lock message instead. Count 1
			// sets the unlock title at once without cancelling an earlier delayed update. Counts
			// outside 1 to 6 change nothing.
			switch (attemptsLeft) {
				case 1:
					showStatus(R.string.secret_security_pin_decoy_unlock_title, R.color.shade_color_main_blue, R.drawable.icon_lock);
					break;
				case 2:
					showStatus(R.string.secret_security_pin_decoy_locked_title_1, R.color.attention_color, R.drawable.icon_attention);
					showStatusDelayed(R.string.secret_security_pin_decoy_unlock_title, R.color.shade_color_main_blue, R.drawable.icon_lock);
					break;
				case 3:
					showStatus(R.string.secret_security_pin_decoy_locked_title_2, R.color.attention_color, R.drawable.icon_attention);
					showStatusDelayed(R.string.secret_security_pin_decoy_unlock_title, R.color.shade_color_main_blue, R.drawable.icon_lock);
					break;
				case 4:
					showStatus(R.string.secret_security_pin_decoy_locked_title_3, R.color.attention_color, R.drawable.icon_attention);
					showStatusDelayed(R.string.secret_security_pin_decoy_unlock_title, R.color.shade_color_main_blue, R.drawable.icon_lock);
					break;
				case 5:
					showStatus(R.string.secret_security_pin_decoy_locked_title_4, R.color.attention_color, R.drawable.icon_attention);
					showStatusDelayed(R.string.secret_security_pin_decoy_unlock_title, R.color.shade_color_main_blue, R.drawable.icon_lock);
					break;
				case 6:
					showStatus(R.string.secret_security_pin_decoy_locked_title_5, R.color.attention_color, R.drawable.icon_attention);
					showStatusDelayed(R.string.secret_security_pin_safe_lock_message, R.color.shade_color_main_blue, R.drawable.icon_lock);
					break;
			}
		}

		@Override
		public void showRetainedAttempts(int retainedAttempts) {
			// Values outside 1 to 6 leave the status as it is, and nothing here is delayed.
			switch (retainedAttempts) {
				case 1:
					showStatus(R.string.secret_security_pin_decoy_unlock_title, R.color.shade_color_main_blue, R.drawable.icon_lock);
					break;
				case 2:
				case 3:
				case 4:
				case 5:
					// The number shown is 6 minus (retainedAttempts - 1), so 2 shows 5 and 5 shows
					// 2.
					applyStatus(getString(R.string.secret_security_pin_decoy_attempts_left_message_fmt, String.valueOf((6 - (retainedAttempts - 1)))), R.color.attention_color, R.drawable.icon_lock);
					break;
				case 6:
					showStatus(R.string.secret_security_pin_safe_lock_message, R.color.attention_color, R.drawable.icon_lock);
					break;
			}
		}

		@Override
		public void showIncorrect() {
			passwordProtectionResultHandler.onAccessDenied();
		}
	};

	private void resetPin() {
		pinView.clear();
	}

	private void showStatus(int resId, int resTitleColor, int resIcon) {
		applyStatus(getString(resId), resTitleColor, resIcon);
	}

	/**
	 * Colors and drawables are resolved against the attached context, so this must run while the
	 * fragment is attached.
	 */
	private void applyStatus(String message, int resTitleColor, int resIcon) {
		titleView.setText(message);
		titleView.setTextColor(ContextCompat.getColor(requireContext(), resTitleColor));
		iconView.setImageDrawable(ContextCompat.getDrawable(requireContext(), resIcon));
	}

	private void showStatusDelayed(final int resId, final int resTitleColor, final int resIcon) {
		// Cancelling first keeps at most one delayed update queued, so an older timer cannot
		// overwrite a newer status.
		cancelPendingTimer();
		pendingTimer = Observable.just(new Object())
				.delay(5, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(o -> {
					showStatus(resId, resTitleColor, resIcon);
				});
	}

	private void cancelPendingTimer() {
		if (pendingTimer != null && !pendingTimer.isDisposed()) {
			pendingTimer.dispose();
		}
	}

	@Override
	public void onStop() {
		// The timer is stopped before the presenter and the base class, so no delayed update
		// touches views after stop.
		cancelPendingTimer();
		presenter.onStop();

		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Context appContext = view.getContext().getApplicationContext();

		// Injection must come first, because pinLoader and the fields used to build the presenter
		// are read just below.
		AppComponent.from(appContext).inject(this);

		NumericKeyboard keypad = view.findViewById(R.id.keypad);
		keypad.setListener(keypadListener);

		// Views are bound before the presenter exists, since its callbacks write to them.
		pinView = view.findViewById(R.id.pin_display_view);
		titleView = view.findViewById(R.id.title);
		iconView = view.findViewById(R.id.icon);
		secondaryIconView = view.findViewById(R.id.icon_secondary);

		pinLoader.flush();

		// The observer gets the view callbacks, a core presenter over SharedPinStorage and the
		// biometric tracker, and pinValidator.
		presenter = new AttemptLifecycleObserver(pinCallbacks, new AttemptPresenterImpl(new SharedPinStorage(appContext, pinStore, settingsManager), tracker), pinValidator);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view itself.
		return inflater.inflate(R.layout.fragment_pin_mega, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		// presenter is set in onViewCreated, which the fragment lifecycle runs before onStart.
		presenter.onStart();
	}
}
