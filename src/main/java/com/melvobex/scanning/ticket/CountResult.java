package com.melvobex.scanning.ticket;

/**
 * Contains the result of a ticket count action
 */
public class CountResult {
    /**
     * Plain mutable holder; both counts stay 0 until they are assigned.
     */
    public int inside;
    public int outside;
}
