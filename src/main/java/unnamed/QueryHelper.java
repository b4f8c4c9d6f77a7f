/*
 * Holds five untyped public fields whose meaning depends on the constructor used, so one instance
 * serves as a trace context, a sampling decision, an HTTP request builder, a database change
 * notifier or a key-value store. Each method casts the fields to the types its role needs, so
 * calling it on an instance built for another role fails with a ClassCastException or
 * NullPointerException. In the database role, counter counts open transactions, pending queues
 * ChangeSets under lock, and helper is a DatabaseHolder; no constructor here puts an AtomicInteger
 * in counter, so callers assign these fields before use.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.sentry.SentryOptions;
import io.sentry.e7;
import io.sentry.protocol.x;
import io.sentry.t6;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class QueryHelper {

   public Object lock;
   public Object method;
   public Object counter;
   public Object pending;
   public Object helper;

    // Mode 4 starts a fresh trace context; any other mode sets up request defaults.
    public QueryHelper(byte initMode) {
        switch (initMode) {
        case 4:
            this.initFull(
                new x(),
                new e7(),
                null,
                null,
                null
            );
            break;
        default:
            this.helper = EmptyValues.INSTANCE;
            this.method = "GET";
            this.counter = new HeadersBuilder((byte) 7);
        }
    }

    public QueryHelper(io.sentry.android.core.d0 owner) {
        this.lock = owner;
        this.method = null;
        this.counter = null;
        this.pending = null;
        this.helper = null;
    }

    public QueryHelper(Boolean sampled, Double sampleRand) {
        this(sampled, sampleRand, null, Boolean.FALSE, null);
    }

    public QueryHelper(Boolean sampled, Double sampleRate, Double sampleRand) {
        this(sampled, sampleRate, sampleRand, Boolean.FALSE, null);
    }

    public QueryHelper(Map<?, ?> jsonMap) {
        this.lock = new LinkedHashMap<>(jsonMap);
        this.method = new LinkedHashMap<>();
        this.counter = new LinkedHashMap<>();
        this.pending = new LinkedHashMap<>();
        this.helper = new StateSaver(this, (byte) 3);
    }

    public QueryHelper(Boolean sampled, Double sampleRate, Double sampleRand, Boolean sampleDirSet, Double sampleRandDirSet) {
        this.lock = sampled;
        this.method = sampleRate;
        this.counter = sampleRand;
        // Both Booleans are unboxed here, so sampled and sampleDirSet must be non-null; the flag
        // is true only when both are true.
        this.pending = sampled && sampleDirSet;
        this.helper = sampleRandDirSet;
    }

public QueryHelper(QueryHelper other) {
				// Copies a trace-context instance by feeding its fields back through the
				// five-argument constructor, so the stored helper passes through
				// io.sentry.util.b.h again.
				this(
    (x) other.lock,
      (e7) other.method,
    (e7) other.counter,
    (io.sentry.c) other.helper,
    (Boolean) other.pending
				);
			}

    public QueryHelper() {
    }

  private void initFull(x sentryId, e7 spanId, e7 parentSpanId, io.sentry.c baggage, Boolean sampled) {
        this.lock = sentryId;
        this.method = spanId;
        this.counter = parentSpanId;
        this.helper = io.sentry.util.b.h(baggage, sampled, null, null);
        this.pending = sampled;
    }

   /**
    * Starts a fresh trace instead of continuing when the baggage org id (trimmed, blank counted as
    * absent) differs from the configured one, or, under strict continuation, when only one side
    * has an id. Example: strict mode, configured id 1 and no baggage id gives a fresh trace, while
    * non-strict mode continues it. Baggage must be non-null whenever sentryOptions is.
    */
   public static QueryHelper continueTrace(t6 traceHeader, io.sentry.c baggage, SentryOptions sentryOptions) {
        QueryHelper result;
        if (sentryOptions != null) {
            String effectiveOrgId = sentryOptions.getEffectiveOrgId();
            String headerOrgId = baggage.b("sentry-org_id");
            String orgId = null;
            if (headerOrgId != null && !headerOrgId.trim().isEmpty()) {
            orgId = headerOrgId.trim();
         }

            if (effectiveOrgId != null && orgId != null && !effectiveOrgId.equals(orgId) || sentryOptions.isStrictTraceContinuation() && (effectiveOrgId != null || orgId != null) && (effectiveOrgId == null || !effectiveOrgId.equals(orgId))) {
                sentryOptions.getLogger().e(io.sentry.p5.DEBUG, "Not continuing trace due to strict org ID validation failure.");
                result = new QueryHelper((byte)4);
                return result;
            }
        }

      // A new span id is made for this side, while the header fields a, b and c fill the trace id,
      // parent span id and sampled slots.
      e7 spanId = new e7();
      result = new QueryHelper(traceHeader.a, spanId, traceHeader.b, baggage, traceHeader.c);
            return result;
    }

   public QueryHelper(x sentryId, e7 spanId, e7 parentSpanId, io.sentry.c baggage, Boolean sampled) {
        this.initFull(
            sentryId,
            spanId,
            parentSpanId,
            baggage,
            sampled
      );
    }

   /**
    * Validates name then value, and removes every existing value for the name before adding, so
    * repeated calls replace rather than append.
    */
   public void addHeader(String name, String value) {
      Objects.requireNonNull(value);
      HeadersBuilder headers = (HeadersBuilder) this.counter;
      HeaderChecks.checkName(name);
      HeaderChecks.checkValue(value, name);
      headers.removeAll(name);
      HeaderChecks.addLenient(headers, name, value);
   }

   /**
    * With no open transaction the change goes straight to the subscriber, if one exists; otherwise
    * it is queued. The flushPending call afterwards emits it if the count reached zero between the
    * check and the add.
    */
   public void dispatch(ChangeSet changes) {
      if(((AtomicInteger)this.counter).get() == 0) {
         HeadersBuilder subscriber = (HeadersBuilder) ((DatabaseHolder)this.helper).changeBus.subscriber;
         if(subscriber != null) {
            ((ChangeObserver) subscriber.observer).onNext(changes);
         }
      } else {
         synchronized(this.lock) {
            ((HashSet)this.pending).add(changes);
         }

         this.flushPending();
      }

   }

   /**
    * The count is decremented before flushing because flushPending only drains the queue at zero;
    * the reverse order would hold changes after the outermost transaction ends.
    */
   public void endTransaction2() {
      SQLiteDatabase db = ((DatabaseHolder) this.helper).openHelper.getWritableDatabase();
      db.endTransaction();
      ((AtomicInteger) this.counter).decrementAndGet();
      this.flushPending();
   }

   /**
    * Swaps in an empty set under lock so later changes go to the new set, then merges the taken
    * batch outside the lock. Example: queued changes for tables users and orders produce one
    * ChangeSet naming both.
    */
   public void flushPending() {
      Set set = null;
      if(((AtomicInteger)this.counter).get() == 0) {
         synchronized(this.lock) {
            set = (HashSet)this.pending;
            this.pending = new HashSet(5);
         }
      }

      if(set != null && set.size() > 0) {
         Set affectedTables = new HashSet(3);
         Set changedRows = new HashSet(3);

         for (ChangeSet changes : (Set<ChangeSet>) set) {
            affectedTables.addAll(changes.affectedTables);
            changedRows.addAll(changes.changedRows);
         }

         ChangeBus changeBus = ((DatabaseHolder)this.helper).changeBus;
         ChangeSet merged = ChangeSet.create(affectedTables, changedRows);
         HeadersBuilder subscriber = (HeadersBuilder) changeBus.subscriber;
         if(subscriber != null) {
            ((ChangeObserver) subscriber.observer).onNext(merged);
         }
      }

   }

    /**
     * Runs a non-distinct query on the readable database, converting each QueryParams part through
     * SqlValues.
     */
    public Cursor queryCursor(QueryParams queryParams) {
      return ((DatabaseHolder) this.helper).openHelper.getReadableDatabase()
         .query(false, queryParams.table, SqlValues.toArray(queryParams.columns), SqlValues.toText(queryParams.selection), SqlValues.toArray(queryParams.selectionArgs), SqlValues.toText(queryParams.groupBy), SqlValues.toText(queryParams.having), SqlValues.toText(queryParams.orderBy), SqlValues.toText(queryParams.limit));
   }

    /**
     * Without a body, the six methods listed below are rejected; with one, any method that
     * HttpMethods.permitsRequestBody refuses is rejected. Rejected and empty methods leave method
     * and pending as they were.
     */
    public void setMethod(String method, RequestBody body) {
      Objects.requireNonNull(method);
      if(method.length() <= 0) {
         Assertions.fail("method.isEmpty() == true");
      } else {
         if(body == null) {
            if(method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("QUERY") || method.equals("REPORT")) {
               Assertions.reject(TextUtil.concat("method ", method, " must have a request body."));
               return;
            }
         } else if(!HttpMethods.permitsRequestBody(method)) {
            Assertions.reject(TextUtil.concat("method ", method, " must not have a request body."));
            return;
         }

         this.method = method;
         this.pending = body;
      }
   }

   /**
    * lock is the backing map and counter and pending map keys to MutableValue holders; the value
    * goes into the backing map and into any holder under that key in either map. A null value is
    * stored as is.
    */
   public void putValue(Object value, String key) {
      Objects.requireNonNull(key);
        ((LinkedHashMap) this.lock).put(key, value);
        MutableValue primary = (MutableValue) (((LinkedHashMap) this.counter).get(key));
        if (primary != null) {
            primary.setValue(value);
        }
        MutableValue secondary = (MutableValue) (((LinkedHashMap) this.pending).get(key));
        if (secondary != null) {
            secondary.setValue(value);
        }
    }

}
