package com.melvobex.scanning.scan;

import unnamed.TypeMapping;

/**
 * Bundles the put, get and delete resolvers for SyncStatus rows.
 */
public class SyncStatusSQLiteTypeMapping extends TypeMapping<SyncStatus> {
    public SyncStatusSQLiteTypeMapping() {
        super(new SyncStatusStorIOSQLitePutResolver(), new SyncStatusStorIOSQLiteGetResolver(), new SyncStatusStorIOSQLiteDeleteResolver());
    }
}
