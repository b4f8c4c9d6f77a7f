/*
 * Holds editable sign-in fields and reports whether all three are non-blank.
 */
package com.melvobex.scanning.onboarding.model

data class Credentials(
    var userName: String = "",
    var password: String? = "",
    var scannerName: String = ""
) {
    fun isValid(): Boolean {
        // A null password counts as blank, so validation fails.
        return userName.isNotBlank()
                && !password.isNullOrBlank()
                && scannerName.isNotBlank()
    }
}
