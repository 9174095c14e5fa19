// Stand-in for the scanner SDK's io.gallero.sdk.di.AndroidModule (the SDK is not in the build): holds
// the application the SDK's objects are made for.
package io.gallero.sdk.di

import android.app.Application

class AndroidModule(val application: Application)
