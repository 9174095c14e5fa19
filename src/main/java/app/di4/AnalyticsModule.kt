/*
 * Dagger bindings that assemble the analytics trackers around one CryptoService and a lazily built
 * PageConfigLookup. AnalyticsBundle carries both, and ActionTracker, PageTracker and
 * DistinctPageTracker read them from it, while SessionTracker and AnalyticsTracker take the
 * service directly. EventDispatcher combines the page, action and session trackers. No provider
 * here has a scope annotation, so Dagger calls it again for each injection. As a result,
 * ActionTracker and PageTracker each get their own DistinctPageTracker and bundle.
 */
package app.di4

import app.analytics2.ActionTracker
import app.analytics2.AnalyticsTracker
import app.analytics2.CryptoService
import app.analytics2.DistinctPageTracker
import app.analytics2.EventDispatcher
import app.analytics2.PageTracker
import app.analytics2.ProviderSet
import app.analytics2.SessionTracker
import app.analytics4.ScreenEventRegistry
import app.session2.DeviceSummarySource
import app.settings.keys.DeviceSettingKeys
import app.settings.keys.ListSettingKeys
import app.settings.keys.ViewSettingKeys
import dagger.Module
import dagger.Provides
import pageconfig.PageConfigLookup
import trackdata.Provider

@Module
abstract class AnalyticsModule {
    /**
     * Groups the shared service with a Lazy lookup so that receivers can defer building the page
     * configuration until they read its value.
     */
    interface AnalyticsBundle {
        val trackDataLazy: Lazy<PageConfigLookup>
        val analyticsWrapper: CryptoService
    }

    companion object {

        @Provides
        fun createTrackActionFactory(
            analyticsBundle: AnalyticsBundle,
            distinctPageTracker: DistinctPageTracker
        ): ActionTracker {
            // Argument order is service, distinct-page tracker, then the lazy lookup; PageTracker
            // below takes the same first three plus the session source.
            return ActionTracker(
                analyticsBundle.analyticsWrapper,
                distinctPageTracker,
                analyticsBundle.trackDataLazy
            )
        }

        @Provides
        fun createAnalyticsBundle(analyticsWrapper: CryptoService): AnalyticsBundle {
            return AnalyticsBundleImpl(analyticsWrapper)
        }

        @Provides
        fun createTrackDispatcher(
            trackPageFactory: PageTracker,
            trackActionFactory: ActionTracker,
            trackSessionParamsFactory: SessionTracker
        ): EventDispatcher {
            // Page, action and session trackers are passed in that order, each resolved through
            // the providers in this module.
            return EventDispatcher(trackPageFactory, trackActionFactory, trackSessionParamsFactory)
        }

        @Provides
        fun createDistinctPageTracker(analyticsBundle: AnalyticsBundle): DistinctPageTracker {
            return DistinctPageTracker(analyticsBundle.analyticsWrapper)
        }

        @Provides
        fun createTrackDataFactory(
            analyticsWrapper: CryptoService,
            trackDataFactoryProvider: Provider
        ): AnalyticsTracker {
            return AnalyticsTracker(analyticsWrapper, trackDataFactoryProvider)
        }

        @Provides
        fun createTrackPageFactory(
            analyticsBundle: AnalyticsBundle,
            distinctPageTracker: DistinctPageTracker,
            sessionProvider: DeviceSummarySource
        ): PageTracker {
            return PageTracker(
                analyticsBundle.analyticsWrapper,
                distinctPageTracker,
                analyticsBundle.trackDataLazy,
                sessionProvider
            )
        }

        @Provides
        fun createAnalyticsFactories(): ProviderSet {
            return AnalyticsFactories()
        }

        @Provides
        fun createTrackSessionParamsFactory(analyticsWrapper: CryptoService): SessionTracker {
            return SessionTracker(analyticsWrapper)
        }

        private class AnalyticsBundleImpl(override val analyticsWrapper: CryptoService) :
            AnalyticsBundle {
            /**
             * Kotlin's default lazy is synchronized, so buildScreenEvents runs at most once per
             * bundle, on the first read of value; because bundles are unscoped, each new bundle
             * builds its own registry.
             */
            private val trackDataHolder: Lazy<PageConfigLookup> = lazy { createDefaultTrackData() }
            override val trackDataLazy: Lazy<PageConfigLookup>
                get() = trackDataHolder

            private fun createDefaultTrackData(): PageConfigLookup {
                return ScreenEventRegistry().buildScreenEvents()
            }
        }

        /**
         * Each getter builds a fresh key object on every call, so callers never share a key
         * instance between calls.
         */
        private class AnalyticsFactories : ProviderSet {
            override fun getPrimary(): ListSettingKeys {
                return ListSettingKeys()
            }

            override fun getSecondary(): ViewSettingKeys {
                return ViewSettingKeys()
            }

            override fun getFallback(): DeviceSettingKeys {
                return DeviceSettingKeys()
            }
        }
    }
}
