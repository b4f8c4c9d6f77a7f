/*
 * Reads and writes Timestamp values through a wrapped Date adapter. Reading turns the Date's
 * milliseconds into a new Timestamp and keeps null as null; writing passes the Timestamp straight
 * through, since Timestamp is a Date subclass.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends ValueAdapter {
    public static final TimestampAdapterFactory TIMESTAMP_ADAPTER = new TimestampAdapterFactory();
    public final ValueAdapter dateTypeAdapter;

    public TimestampTypeAdapter(ValueAdapter dateTypeAdapter) {
        this.dateTypeAdapter = dateTypeAdapter;
    }

    @Override // unnamed.ValueAdapter
    public final Object read(JsonInput input) {
        Date date = (Date) this.dateTypeAdapter.read(input);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override // unnamed.ValueAdapter
    public final void write(JsonOutput output, Object obj) {
        Timestamp timestamp = (Timestamp) obj;
        this.dateTypeAdapter.write(output, timestamp);
    }
}
