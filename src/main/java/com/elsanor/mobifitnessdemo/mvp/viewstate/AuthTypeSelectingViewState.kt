/*
 * Immutable screen state: the login methods, each with a selected flag, plus a loading flag.
 */
package com.elsanor.mobifitnessdemo.mvp.viewstate

data class AuthTypeSelectingViewState(val types: List<AuthType>, val isLoading: Boolean) {

    data class AuthType(val id: String, val title: String, val isSelected: Boolean)

    companion object {
        /**
         * Starting state with no items and not loading.
         */
        val EMPTY = AuthTypeSelectingViewState(emptyList(), false)
    }
}
