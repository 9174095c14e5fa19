/*
 * Login tracking hooks for a page event, an acceptance with a customer id, and a denial.
 */
package com.belnonex.evmelix.core.login.interfaces

interface LoginEventTracker {
    fun trackPage()
    fun accept(customerId: String)
    fun deny()
}
