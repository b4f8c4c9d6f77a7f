/*
 * Bundles credentials with an optional account and cookie, both defaulting to null.
 */
package com.melvobex.scanning.onboarding.model

import com.melvobex.scanning.api.model.Account

data class User(
    var credentials: Credentials,
    var account: Account? = null,
    var cookie: String? = null
)
