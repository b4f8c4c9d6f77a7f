/*
 * Sums per-ticket-type counts parsed from the scanspertickettype JSON field.
 */
package com.melvobex.scanning.api.model

import com.google.gson.annotations.SerializedName

data class Stats(
    @field:SerializedName("scanspertickettype")
    var scansPerTicketType: List<ScansPerTicketType> = emptyList()
) {
    /**
     * Each getter is recomputed on every read; an empty list gives 0, and sold values of 10 and 5
     * give 15.
     */
    val expectedCount: Int
        get() {
            return scansPerTicketType.map { it.sold }.sum()
        }

    val scannedCount: Int
        get() {
            return scansPerTicketType.map { it.scanned }.sum()
        }

    val totalCount: Int
        get() {
            return scansPerTicketType.map { it.total }.sum()
        }
}
