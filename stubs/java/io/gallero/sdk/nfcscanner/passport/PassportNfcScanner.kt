// Stand-in for the scanner SDK's io.gallero.sdk.nfcscanner.passport.PassportNfcScanner (passport NFC chip reader; the SDK's recognition
// engine is not in the build). The app calls none of its members; the stand-in recognises nothing.
package io.gallero.sdk.nfcscanner.passport

open class PassportNfcScanner
