/*
 * Drives a screen that lists auth types and lets the user pick one. Loading and selecting both go
 * through loginLogic and write into one BehaviorSubject of view state, and each sets isLoading
 * while its stream is subscribed. The view gets that state only between onViewAttached and
 * onViewDetached. Because the subject keeps its latest value, a newly attached view gets the
 * current state at once. A successful selection also calls onSelectingSuccess on the view.
 */
package com.elsanor.mobifitnessdemo.mvp.presenter.impl

import com.elsanor.mobifitnessdemo.domain.model.entity.AuthTypes
import com.elsanor.mobifitnessdemo.domain.model.logic.AccountLogic
import com.elsanor.mobifitnessdemo.domain.model.logic.LoginLogic
import com.elsanor.mobifitnessdemo.domain.model.logic.impl.handleThreads
import com.elsanor.mobifitnessdemo.domain.model.logic.impl.update
import com.elsanor.mobifitnessdemo.mvp.BaseAppPresenter
import com.elsanor.mobifitnessdemo.mvp.presenter.AuthTypeSelectingPresenter
import com.elsanor.mobifitnessdemo.mvp.view.AuthTypeSelectingView
import com.elsanor.mobifitnessdemo.mvp.viewstate.AuthTypeSelectingViewState
import rx.Subscription
import rx.subjects.BehaviorSubject

class AuthTypeSelectingPresenterImpl(
    accountLogic: AccountLogic,
    private val loginLogic: LoginLogic
) : BaseAppPresenter<AuthTypeSelectingView>(accountLogic), AuthTypeSelectingPresenter {

    private val viewStateSubject = BehaviorSubject.create(AuthTypeSelectingViewState.EMPTY)

    private var selectingSubscription: Subscription? = null
    private var viewStateSubscription: Subscription? = null

    override fun loadData() {
        // Each emitted list of auth types is paired with the current selected type, and the true
        // returned by updateViewState only serves as the stream's value.
        loginLogic.getAuthTypes()
            .flatMap { authTypes ->
                loginLogic.getSelectedAuthType()
                    .map { selectedAuthType -> updateViewState(authTypes, selectedAuthType) }
            }
            .doOnSubscribe { viewStateSubject.update { it.copy(isLoading = true) } }
            .doOnUnsubscribe { viewStateSubject.update { it.copy(isLoading = false) } }
            .handleThreads()
            .subscribe(PresenterRxObserver())
    }

    private fun updateViewState(authTypes: AuthTypes, selectedAuthType: AuthTypes.SelectedAuthType): Boolean {
        val selectedAuthTypeId = selectedAuthType.data.id
        // An item is flagged selected when its id equals the selected id, so ids a, b, c with b
        // selected give false, true, false; if none match, no item is flagged.
        val list = authTypes.types.map { authType ->
            createAuthType(authType, authType.id == selectedAuthTypeId)
        }
        viewStateSubject.update { it.copy(types = list) }
        return true
    }

    private fun createAuthType(authType: AuthTypes.AuthType, isSelected: Boolean): AuthTypeSelectingViewState.AuthType {
        return AuthTypeSelectingViewState.AuthType(
            authType.id,
            authType.title,
            isSelected
        )
    }

    override fun selectType(typeId: String) {
        // Ignore repeated selection while the previous one is still in progress
        if (selectingSubscription?.isUnsubscribed == false) return
        // The guard above checks this stored subscription, so a new selection is allowed once this
        // stream terminates and unsubscribes.
        selectingSubscription = loginLogic.setSelectedAuthType(typeId)
            .doOnSubscribe { viewStateSubject.update { it.copy(isLoading = true) } }
            .doOnUnsubscribe { viewStateSubject.update { it.copy(isLoading = false) } }
            .handleThreads()
            .doOnNext { view?.onSelectingSuccess() }
            .subscribe(PresenterRxObserver())
    }

    override fun onViewDetached() {
        super.onViewDetached()
        viewStateSubscription?.unsubscribe()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // A fresh subscription is made on each attach, and onViewDetached releases it.
        viewStateSubscription = viewStateSubject
            .handleThreads()
            .subscribe { viewState -> view?.onDataChanged(viewState) }
    }
}
