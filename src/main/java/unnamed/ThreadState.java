package unnamed;

/**
 * State of a given thread.
 */
public enum ThreadState {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinals.
     */
    CPU_ACQUIRED, BLOCKING, PARKING, DORMANT, TERMINATED,
}
