/*
 * Actions a screen can ask of the login method selection presenter.
 */
package com.elsanor.mobifitnessdemo.mvp.presenter

interface AuthTypeSelectingPresenter {

    fun loadData()

    fun selectType(typeId: String)
}
