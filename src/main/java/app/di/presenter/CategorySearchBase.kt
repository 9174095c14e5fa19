/*
 * Sealed view event for category searches; DefaultCategorySearch is its only subtype.
 */
package app.di.presenter

import app.events4.ViewEvent

sealed class CategorySearchBase: ViewEvent(){

    class DefaultCategorySearch: CategorySearchBase()
}
