// Stand-in for the scanner SDK's io.gallero.sdk.di.SdkStorageModule (the SDK is not in the build):
// holds the application whose files folder keeps the SDK's pages.
package io.gallero.sdk.di

import android.app.Application

class SdkStorageModule(val application: Application)
