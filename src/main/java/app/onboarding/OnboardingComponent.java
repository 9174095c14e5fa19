/*
 * One type joining the consent, NorreNor and notification settings fragment listeners, so a single
 * object can receive all three callbacks.
 */
package app.onboarding;

import consent.ui.ConsentFragment;

import norrenor.NorreNorFragment;

import app.settings.inject.NotificationSettingsFragment;

public interface OnboardingComponent extends ConsentFragment.ConsentListener, NorreNorFragment.NorreNorListener, NotificationSettingsFragment.Listener {
}
