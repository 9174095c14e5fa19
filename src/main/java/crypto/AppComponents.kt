package crypto

import android.content.Context
import app.di2.AppComponent

/** The app's graph as the rewritten code reaches it from any Context. */
fun appComponent(context: Context): AppComponent = AppComponent.from(context)
