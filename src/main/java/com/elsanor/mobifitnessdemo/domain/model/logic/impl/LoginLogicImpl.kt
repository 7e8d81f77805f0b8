/*
 * Supplies a fixed list of two login methods and keeps the chosen method's id in
 * SharedPreferences. getSelectedAuthType builds on getAuthTypes, matching the stored id against
 * that list. Each Observable does its work only when subscribed.
 */
package com.elsanor.mobifitnessdemo.domain.model.logic.impl

import android.content.SharedPreferences
import com.elsanor.mobifitnessdemo.domain.model.entity.AuthTypes
import com.elsanor.mobifitnessdemo.domain.model.logic.LoginLogic
import rx.Observable

private const val SELECTED_AUTH_TYPE_ID = "selected_auth_type_id"

class LoginLogicImpl(private val preferences: SharedPreferences) : LoginLogic {

    override fun getAuthTypes(): Observable<AuthTypes> = Observable.fromCallable {
        AuthTypes(listOf(AuthTypes.AuthType("phone", "Phone"), AuthTypes.AuthType("email", "E-mail")))
    }

    override fun getSelectedAuthType(): Observable<AuthTypes.SelectedAuthType> = getAuthTypes().map { authTypes ->
        val selectedId = preferences.getString(SELECTED_AUTH_TYPE_ID, null)
        // An absent or unknown stored id falls back to the first type, so with nothing saved the
        // result is "phone"/"Phone", while a stored "email" yields "E-mail".
        AuthTypes.SelectedAuthType(authTypes.types.find { it.id == selectedId } ?: authTypes.types.first())
    }

    override fun setSelectedAuthType(typeId: String): Observable<Boolean> = Observable.fromCallable {
        // commit() writes synchronously and emits whether the write succeeded; without a
        // subscriber nothing is saved.
        preferences.edit().putString(SELECTED_AUTH_TYPE_ID, typeId).commit()
    }
}
