/*
 * Saves per-event stats, streams them combined over several events, and clears them.
 */
package com.melvobex.scanning.scan;

import rx.Observable;

public interface StatsStore {
    void saveStats(Stats stats);

    Observable<Stats> getCombinedStats(int[] eventIds);

    void clear();
}
