/*
 * Base presenter holding an optional view between attach and detach, with hooks subclasses
 * override.
 */
package com.elsanor.mobifitnessdemo.mvp

import com.elsanor.mobifitnessdemo.domain.model.logic.AccountLogic
import rx.Observer

abstract class BaseAppPresenter<V>(accountLogic: AccountLogic) {

    var view: V? = null
        private set

    fun attachView(view: V) {
        this.view = view
        // The view is set before the hook runs so the hook can use it.
        onViewAttached()
    }

    fun detachView() {
        // The hook runs while the view is still set.
        onViewDetached()
        view = null
    }

    open fun onViewAttached() {}

    open fun onViewDetached() {}

    /**
     * Observer that ignores items and completion and only prints errors.
     */
    inner class PresenterRxObserver : Observer<Any> {

        override fun onNext(item: Any) {}

        override fun onCompleted() {}

        override fun onError(e: Throwable) = e.printStackTrace()
    }
}
