/*
 * Contract for listing login methods and reading or storing the chosen one, each exposed as an
 * Observable.
 */
package com.elsanor.mobifitnessdemo.domain.model.logic

import com.elsanor.mobifitnessdemo.domain.model.entity.AuthTypes
import rx.Observable

interface LoginLogic {

    fun getAuthTypes(): Observable<AuthTypes>

    fun getSelectedAuthType(): Observable<AuthTypes.SelectedAuthType>

    fun setSelectedAuthType(typeId: String): Observable<Boolean>
}
