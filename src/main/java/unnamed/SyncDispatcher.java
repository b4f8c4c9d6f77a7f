/*
 * Serves three roles: a single-argument function dispatched on the tag byte, a two-argument
 * function that compares two transactions, and a set of static helpers. call(Object) casts its
 * argument to the type its branch expects and forwards it to a stats-combining or sync-manager
 * method. call(Object, Object) ignores the tag. Each helper builds its message by plain
 * concatenation and throws, so although they are void none returns normally.
 */
package unnamed;

import com.melvobex.scanning.api.model.SyncResponse;
import com.melvobex.scanning.api.model.Transaction;
import com.melvobex.scanning.scan.StorioStatsStore;
import com.melvobex.scanning.sync.SyncManager;

import java.io.FileNotFoundException;
import java.util.List;

import rx.functions.Func2;

public final class SyncDispatcher implements Function, Func2 {
    /**
     * None of tags 9 to 13 matches a case in call(Object), so each of these shared instances takes
     * the default Transaction branch.
     */
    public static final SyncDispatcher TAG_9 = new SyncDispatcher((byte) 9);
    public static final SyncDispatcher TAG_10 = new SyncDispatcher((byte) 10);
    public static final SyncDispatcher TAG_11 = new SyncDispatcher((byte) 11);
    public static final SyncDispatcher TAG_12 = new SyncDispatcher((byte) 12);
    public static final SyncDispatcher TAG_13 = new SyncDispatcher((byte) 13);

    public final byte tag;

    public SyncDispatcher(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object call(Object o) {
        // Only tags 2, 4 and 5 have their own branch; an argument of the wrong type for the chosen
        // branch fails its cast with a ClassCastException.
        switch (tag) {
            case 2:
                List values = (List)o;
                return StorioStatsStore.combineStats(values);
            case 4:
                Integer transactionId = (Integer) o;
                return SyncManager.accessIsNotStopSignal(transactionId);
            case 5:
                SyncResponse syncResponse = (SyncResponse) o;
                return SyncManager.accessEmitTransactions(syncResponse);
            default:
                Transaction transactionDto = (Transaction) o;
                return SyncManager.accessHasTicket(transactionDto);
        }
    }

    @Override
    public Object call(Object o, Object o2) {
        Transaction transactionDto = (Transaction) o;
        Transaction transactionDto2 = (Transaction) o2;
        return SyncManager.accessIsOperationChanged(transactionDto, transactionDto2);
    }

    /**
     * Parts are joined with no separators: prefix "x", number 3, first "a" and second "b" give
     * "x3ab".
     */
    public static void throwFormatted(String prefix, int number, Object first, Object second) {
        throw new ValueFormatException(new StringBuilder(prefix).append(number).append(first).append(second).toString());
    }

    public static void throwNumberFormat(String prefix, Object first, Object second) {
        throw new NumberFormatException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The value is appended after prefix even though it is the first parameter.
     */
    public static void throwIllegalArgumentMessage(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentPair(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWith3(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalArgumentWith4(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * The only helper that throws a checked exception, so callers must declare or catch
     * FileNotFoundException.
     */
    public static void throwFileNotFound(Object value, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Appends to the caller's builder, so the StringBuilder passed in is left holding the full
     * message.
     */
    public static void throwIllegalState(StringBuilder message, Object value) {
        message.append(value);
        throw new IllegalStateException(message.toString());
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }
}
