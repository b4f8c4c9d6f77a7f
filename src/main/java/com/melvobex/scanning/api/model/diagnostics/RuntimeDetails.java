package com.melvobex.scanning.api.model.diagnostics;

/**
 * Snapshot of the runtime's processors and memory taken when the object is created.
 */
public class RuntimeDetails {

    public final int  availableProcessors = Runtime.getRuntime().availableProcessors();
    public final long freeMemory          = Runtime.getRuntime().freeMemory();
    public final long totalMemory         = Runtime.getRuntime().totalMemory();
    public final long maxMemory           = Runtime.getRuntime().maxMemory();
}
