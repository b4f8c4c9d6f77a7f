/*
 * Converts Dates to and from JSON as whole Unix seconds. serialize divides epoch milliseconds by
 * 1000 and writes the result as a string primitive, and deserialize reads the primitive as a long
 * and multiplies it by 1000.
 */
package com.melvobex.scanning.api;

import java.lang.reflect.Type;
import java.util.Date;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    private Date deserializeToDate(JsonElement json) {
        // getAsLong accepts a JSON number or a numeric string, so both 1500 and "1500" become
        // 1500000 ms; a non-numeric string throws NumberFormatException.
        long time = json.getAsLong() * 1000;
        return new Date(time);
    }

    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if(!(json instanceof JsonPrimitive))
            throw new JsonParseException("The date should be a string value");

        Date date = deserializeToDate(json);
        // Only Date itself is accepted, so a subclass type such as java.sql.Date throws even
        // though parsing succeeded.
        if(type == Date.class)
            return date;
        else
            throw new IllegalArgumentException(this.getClass() + " cannot deserialize to " + type);
    }

    public JsonElement serialize(Date src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        // Integer division drops the milliseconds, so 1500999 ms is written as "1500".
        String dateFormatAsString = String.valueOf(src.getTime() / 1000);
        return new JsonPrimitive(dateFormatAsString);
    }

}
