/*
 * Holds an account's id and mutable name, and sorts accounts by name alone.
 */
package com.melvobex.scanning.api.model

data class Account(val id: Int, var name: String): Comparable<Account> {

    override fun compareTo(other: Account): Int {
        // The id is ignored, so two accounts with the same name compare as 0 even though
        // data-class equals treats them as different.
        return name.compareTo(other.name)
    }
}
