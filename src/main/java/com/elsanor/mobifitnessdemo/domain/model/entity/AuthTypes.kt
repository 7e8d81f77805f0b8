/*
 * Plain data types for the available login methods and the selected one.
 */
package com.elsanor.mobifitnessdemo.domain.model.entity

data class AuthTypes(val types: List<AuthType>) {

    data class AuthType(val id: String, val title: String)

    data class SelectedAuthType(val data: AuthType)
}
