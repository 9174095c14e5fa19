// Stand-in for the scanner SDK's io.gallero.sdk.generictext.GenericTextRecognizer (text-line recognizer; the SDK's recognition
// engine is not in the build). The app calls none of its members; the stand-in recognises nothing.
package io.gallero.sdk.generictext

open class GenericTextRecognizer
