/*
 * Carries the account id that UserManager.selectAccount sends to the API.
 */
package com.melvobex.scanning.api.model

data class SelectAccountRequest(
    val accountid: Int
)
