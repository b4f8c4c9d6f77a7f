/*
 * Holds per-ticket-type counts of scanned, sold and total tickets.
 */
package com.melvobex.scanning.api.model

data class ScansPerTicketType(
    val scanned: Int,
    val sold: Int,
    val total: Int
)
