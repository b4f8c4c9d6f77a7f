/*
 * Holds one sync reply decoded by Gson: the newest transaction id, the list of transactions and
 * the stats, with a toString for logging.
 */
package com.melvobex.scanning.api.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SyncResponse {

    @SerializedName("lasttransactionid")
    public int                lastTransactionId;

    /**
     * Starts as an empty list rather than null.
     */
    @SerializedName("transactions")
    public List<Transaction>  transactions = new ArrayList<>();

    public Stats              stats;

    @Override
    public String toString() {
        return "SyncResponse{" +
                "lastTransactionId=" + lastTransactionId +
                ", transactions=" + transactions +
                ", stats=" + stats +
                '}';
    }
}
