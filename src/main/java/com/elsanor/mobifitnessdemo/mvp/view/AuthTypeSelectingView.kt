/*
 * Callbacks a login method selection screen implements to receive state and completion.
 */
package com.elsanor.mobifitnessdemo.mvp.view

import com.elsanor.mobifitnessdemo.mvp.viewstate.AuthTypeSelectingViewState

interface AuthTypeSelectingView {

    fun onDataChanged(viewState: AuthTypeSelectingViewState)

    fun onSelectingSuccess()
}
