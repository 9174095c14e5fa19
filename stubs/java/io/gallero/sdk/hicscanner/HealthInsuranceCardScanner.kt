// Stand-in for the scanner SDK's io.gallero.sdk.hicscanner.HealthInsuranceCardScanner (health-insurance-card scanner; the SDK's recognition
// engine is not in the build). The app calls none of its members; the stand-in recognises nothing.
package io.gallero.sdk.hicscanner

open class HealthInsuranceCardScanner
