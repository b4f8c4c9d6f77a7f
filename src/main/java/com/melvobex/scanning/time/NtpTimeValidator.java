/*
 * Checks the device clock against a server time and reports VALID, INVALID or UNKNOWN as an rx
 * Single. validateTime takes the server time from CachedServerTime when it is initialized;
 * otherwise it builds a stream that asks an NTP host on the io scheduler. Either source is then
 * mapped through a validation function, given an error-return step, and run with the io scheduler.
 * The static methods supply the clock comparison, the cast of a validation result, and an UNKNOWN
 * result for errors.
 */
package com.melvobex.scanning.time;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import rx.Scheduler;
import rx.Single;
import unnamed.AppLog;
import unnamed.CachedServerTime;
import unnamed.CallbackStream;
import unnamed.Defaults;
import unnamed.ErrorReturn;
import unnamed.FunctionAdapter;
import unnamed.ItemStream;
import unnamed.MappedStream;
import unnamed.NtpHost;
import unnamed.NtpTransforms;
import unnamed.ObservedStream;
import unnamed.Pipeline;
import unnamed.ResponseFilter;
import unnamed.ResponseMapper;
import unnamed.RxChecks;
import unnamed.Schedulers;
import unnamed.SingleOperator;
import unnamed.SingleStep;
import unnamed.TimeFunctions;

public final class NtpTimeValidator implements TimeValidator {
    @Override
    public Single validateTime() {
        Single serverTime;
        if (!CachedServerTime.state.initialized.get()) {
            // No cached server time yet: request it from the NTP host
            NtpHost host = new NtpHost(System.getProperty("scanning.server", "time.google.com"));
            Scheduler ioScheduler = Schedulers.io;
            int bufferSize = ItemStream.bufferSize;
            RxChecks.requireNonNull(ioScheduler, "scheduler is null");
            RxChecks.verifyPositive(bufferSize, "bufferSize");
            ItemStream resolved = new ObservedStream(host, ioScheduler, bufferSize).compose(new NtpTransforms((byte) 1));
            ResponseMapper responseMapper = new ResponseMapper((byte) 1);
            ResponseFilter responseFilter = new ResponseFilter((byte) 1);
            ItemStream filtered = new MappedStream(resolved, responseFilter, (byte) 1);
            ItemStream requested = filtered.compose(new NtpTransforms((byte) 2));
            Pipeline firstStage = new Pipeline(requested, (byte) 1);
            Pipeline secondStage = new Pipeline(firstStage, (byte) 2);
            MappedStream mapped = new MappedStream(secondStage, new NtpTransforms((byte) 0), (byte) 0);
            MappedStream remapped = new MappedStream(mapped, new ResponseMapper((byte) 3), (byte) 1);
            CallbackStream withCallbacks = new CallbackStream(remapped, new ResponseMapper(responseMapper, (byte) 0), Defaults.emptyCallback);
            SingleStep firstResult = new SingleStep(withCallbacks, (byte) 0);
            serverTime = new SingleOperator(firstResult, new ResponseFilter((byte) 0), (byte) 0);
        } else {
            Date date = CachedServerTime.now();
            // The cached time is wrapped directly, so this path makes no network request.
            serverTime = new SingleStep(date, (byte) 1);
        }
        TimeFunctions validation = new TimeFunctions((byte) 4);
        FunctionAdapter mapper = new FunctionAdapter(validation, (byte) 11);
        SingleOperator validated = new SingleOperator(serverTime, mapper, (byte) 0);
        SingleStep withFallback = new SingleStep(validated, new ErrorReturn((byte) 22));
        Scheduler scheduler = Schedulers.io;
        RxChecks.requireNonNull(scheduler, "scheduler is null");
        return new SingleOperator(withFallback, scheduler, (byte) 1);
    }

    public static TimeValidationResult validateServerTime(Date serverTime) {
        long serverTimeMillis = serverTime.getTime();

        AppLog.logger.debug("Server time = %d", serverTimeMillis);

        // Local time is read after the server value is known, so any delay before this method runs
        // counts toward the difference.
        long localTimeMillis = new Date().getTime();

        AppLog.logger.debug("Local time = %d", localTimeMillis);

        long diff = Math.abs(serverTimeMillis - localTimeMillis);

        AppLog.logger.debug("Diff is = %d millis", diff);

        // Tolerance is 10 seconds either way, because the difference is absolute. For example,
        // server 1,000,000 ms and local 1,009,999 ms give 9,999 and VALID, while a difference of
        // exactly 10,000 is INVALID.
        if (diff < 10 * 1000) {
            return TimeValidationResult.VALID;
        } else {
            return TimeValidationResult.INVALID;
        }
    }

    public static TimeValidationResult applyValidation(Function1 validation, Object value) {
        // The function's result is cast, so it must return a TimeValidationResult or a
        // ClassCastException is thrown.
        return (TimeValidationResult) validation.invoke(value);
    }

    /**
     * The throwable is ignored; any error maps to UNKNOWN.
     */
    public static TimeValidationResult unknownOnError(Throwable e) {
        return TimeValidationResult.UNKNOWN;
    }
}
