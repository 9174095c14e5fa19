// Stand-in for the scanner SDK's io.gallero.sdk.di.GalleroSdkModule (the SDK is not in the build).
// The SDK's generated factories in this package call provider methods of the real module that this
// stand-in does not have; DaggerSdkComponent makes the objects itself.
package io.gallero.sdk.di

class GalleroSdkModule
