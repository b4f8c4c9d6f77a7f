/*
 * Contract for a Log entry store that can write, stream and clear entries.
 */
package com.melvobex.scanning.log;

import com.melvobex.scanning.api.model.Log;

import java.util.List;

import rx.Observable;

public interface LogStore {

    void clear();

    Observable<List<Log>> getLog();

    void write(Log entry);
}
