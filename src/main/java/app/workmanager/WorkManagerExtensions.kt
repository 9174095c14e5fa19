/*
 * Lets a Context or a View fetch the AppComponent; the View version goes through its context.
 */
package app.workmanager

import android.content.Context
import android.view.View
import app.di2.AppComponent

fun Context.getWorkManager(): AppComponent = AppComponent.from(this)

fun View.getWorkManager(): AppComponent = context.getWorkManager()
