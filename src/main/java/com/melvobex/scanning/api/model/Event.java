/*
 * Holds one event parsed from the events endpoint: its id, name, location, UTC date and ticket
 * types. It can also look up a ticket type's name by that type's id.
 */
package com.melvobex.scanning.api.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Event {
	@SerializedName("eventid")
	public int id;

	@SerializedName("eventname")
	public String name;

	@SerializedName("eventlocation")
	public String location;

	@SerializedName("eventdateutc")
	public Date date;

	@SerializedName("tickettypes")
	public List<TicketType> ticketTypes;

	// Starts with an empty list, so getTicketTypeName returns null instead of throwing when no
	// types were added.
	public Event() {
		ticketTypes = new ArrayList<>();
	}

	// Scans the list in order and returns the first matching name, so with duplicate ids the
	// earlier entry wins; returns null when no type has the id.
	public String getTicketTypeName(int id) {
		for(int i = 0; i < ticketTypes.size(); i++) {
			TicketType type = ticketTypes.get(i);
			if(type.id == id)
				return type.name;
		}

		return null;
	}

	@Override
	public String toString() {
		return "Event{" +
				"id=" + id +
				", name='" + name + '\'' +
				", date='" + date + '\'' +
				", location='" + location + '\'' +
				'}';
	}
}
