// Stand-in for the over-the-air translation SDK, which no registry serves: answers from the
// translations cached on disk and falls back to the app's own strings (README: Stand-ins).
package com.ixmevel.android.sdk

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.PhraseAppCompatDelegate
import com.ixmevel.android.sdk.repo.PhraseDiskCache
import com.ixmevel.android.sdk.repo.RefreshLocaleCacheLambda
import java.io.File
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask

/**
 * Entry point of the translation SDK. setup() names the distribution and environment and the
 * folder where translations are kept; updateTranslations() loads the translations of the current
 * locale in the background; wrapApplicationContext() and getDelegate() make string resources
 * resolve through them, falling back to the app's own strings.
 */
public object Phrase {

    /**
     * Milliseconds that reading cached translations may take; a negative value means no limit.
     */
    @JvmStatic
    public var cacheLoadingTimeout: Long = 5_000L

    /**
     * The translations in use, or null while none are loaded.
     */
    @JvmStatic
    @Volatile
    public var repository: TranslateRepository? = null
        internal set

    internal val translations: PhraseTranslations = PhraseTranslationsImpl()

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "phrase-translations").apply { isDaemon = true }
    }
    private val delegates = WeakHashMap<AppCompatDelegate, WeakReference<AppCompatDelegate>>()

    @Volatile
    private var cache: PhraseDiskCache? = null

    @Volatile
    private var bundle: LocaleBundle? = null

    @JvmStatic
    @JvmOverloads
    public fun setup(
        context: Context,
        distributionId: String,
        environmentToken: String,
        customLocaleCode: String? = null,
    ) {
        val appContext = context.applicationContext ?: context
        val newBundle = LocaleBundle(
            environment = environmentToken,
            distribution = distributionId,
            defaultLocale = appContext.resources.configuration.locales[0],
            customLocaleCode = customLocaleCode,
        )
        cache = PhraseDiskCache(File(appContext.filesDir, "phrase"))
        bundle = newBundle
        PhraseLog.i("Set up for ${newBundle.logString}")
    }

    /**
     * Loads the translations of the current locale in the background; until they are there the
     * app's own strings are shown.
     */
    @JvmStatic
    public fun updateTranslations() {
        val cache = cache
        val bundle = bundle
        if (cache == null || bundle == null) {
            PhraseLog.e("updateTranslations() called before setup()")
            return
        }
        val task = FutureTask<Unit> {
            RefreshLocaleCacheLambda(cache, bundle).invoke()
            val state = cache.state
            if (state != null && state.first == bundle.id) {
                repository = TranslateRepositoryImpl(bundle.hash, state.second, bundle.locale)
                PhraseLog.i("Translations loaded for ${bundle.logString}")
            }
        }
        executor.execute(task)
    }

    @JvmStatic
    public fun wrapApplicationContext(context: Context): Context = PhraseContextWrapper(context)

    /**
     * Wraps the activity's delegate so that the activity's resources resolve through the loaded
     * translations. The wrapper holds no state of its own; it is reused while it is reachable, as an
     * activity asks for its delegate many times.
     */
    @JvmStatic
    public fun getDelegate(@Suppress("UNUSED_PARAMETER") activity: Activity, delegate: AppCompatDelegate): AppCompatDelegate =
        synchronized(delegates) {
            delegates[delegate]?.get()
                ?: PhraseAppCompatDelegate(delegate).also { delegates[delegate] = WeakReference(it) }
        }
}
