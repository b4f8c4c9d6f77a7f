/*
 * Backs a RecyclerView list of events that can be narrowed by text and multi-selected by tapping.
 * setEvents stores the full list and reruns the last filter. The Filter builds the visible list
 * off the main thread and swaps it in on publish, and only that visible list drives item count and
 * binding. Selection is keyed by event id, not position, so it survives filtering and list
 * replacement, and each change reaches the listener as an array of selected ids.
 */
package com.melvobex.scanning.event;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.melvobex.scanning.api.model.Event;
import com.melvobex.scanning.databinding.ItemEventBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> implements Filterable {

    /**
     * Starts as the shared empty list, so item count and filtering work before setEvents is first
     * called.
     */
    private List<Event> mAllEvents = Collections.EMPTY_LIST;
    private List<Event> mFilteredEvents = mAllEvents;
    /**
     * The last constraint used, reapplied when setEvents brings a new list; EventsView passes it
     * already lowercased.
     */
    private String mCurrentFilter = "";
    private SelectionChangedListener mSelectionChangedListener;

    /**
     * Keys are event ids; a key is present only while selected, since deselecting deletes it.
     */
    private SparseBooleanArray selectedItems;

    public EventsAdapter(Context context) {
        selectedItems = new SparseBooleanArray();
    }

    /**
     * Rebinds every row so no checkbox stays set, then reports an empty id array.
     */
    public void clearSelection() {
        Timber.d("clearSelection()");
        selectedItems.clear();
        notifyDataSetChanged();

        if (mSelectionChangedListener != null) {
            mSelectionChangedListener.onSelectionChanged(getSelectedEventIds());
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                mCurrentFilter = constraint.toString();

                FilterResults results = new FilterResults();
                List<Event> filteredList = new ArrayList<>();
                // Read once: setEvents may replace mAllEvents while this runs on a worker thread
                List<Event> allEvents = mAllEvents;

                for (int i = 0; i < allEvents.size(); i++) {
                    Event event = allEvents.get(i);
                    // Only the event text is lowercased here, so the constraint must arrive
                    // lowercased. An empty constraint keeps every event whose name or location is
                    // non-null, and an event with both null is always dropped.
                    boolean nameContains = (event.name != null && event.name.toLowerCase(Locale.getDefault()).contains(constraint));
                    boolean locationContains = (event.location != null && event.location.toLowerCase(Locale.getDefault()).contains(constraint));
                    if (nameContains || locationContains) {
                        filteredList.add(event);
                    }
                }
                results.values = filteredList;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; the list swap and notifyDataSetChanged happen together,
                // so count and binding agree.
                mFilteredEvents = (List<Event>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return mFilteredEvents.size();
    }

    /**
     * SparseBooleanArray keeps its keys sorted, so ids come out ascending, not in tap order:
     * tapping event 7 and then event 3 gives [3, 7].
     */
    public int[] getSelectedEventIds() {
        int[] ids = new int[selectedItems.size()];
        for (int i = 0; i < selectedItems.size(); i++) {
            ids[i] = selectedItems.keyAt(i);
        }
        return ids;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Event event = mFilteredEvents.get(position);
        // A missing key reads as false, so unselected and never-seen ids look the same.
        boolean selected = selectedItems.get(event.id);
        holder.binding.eventRoot.setActivated(selected);
        holder.binding.eventCheckbox.setChecked(selected);

        holder.binding.eventTitle.setText(event.name);

        StringBuilder subtitleBuilder = new StringBuilder();
        if (event.date != null) {
            // The subtitle is the date, a space, then the time, both in device format. With no
            // date and location "Hall" the subtitle is " - Hall"; with neither it is empty.
            subtitleBuilder.append(DateUtils.formatDateTime(holder.binding.eventRoot.getContext(), event.date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
            subtitleBuilder.append(" ");
            subtitleBuilder.append(DateUtils.formatDateTime(holder.binding.eventRoot.getContext(), event.date.getTime(), DateUtils.FORMAT_SHOW_TIME));
        }
        if (!TextUtils.isEmpty(event.location)) {
            subtitleBuilder.append(" - ").append(event.location);
        }
        holder.binding.eventSubtitle.setText(subtitleBuilder.toString());

        // The position is read at click time because the row may have moved since binding; the id
        // captured at bind time picks the selection key.
        holder.binding.eventRoot.setOnClickListener(view -> toggleSelection(holder.getAdapterPosition(), event.id));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemEventBinding itemBinding = ItemEventBinding.inflate(inflater, parent, false);
        return new ViewHolder(itemBinding);
    }

    /**
     * Filtering is asynchronous, so the old visible list stays on screen until publishResults
     * runs.
     */
    public void setEvents(List<Event> events) {
        mAllEvents = events;

        Filter filter = getFilter();
        filter.filter(mCurrentFilter);
    }

    public void setSelectionChangedListener(SelectionChangedListener listener) {
        mSelectionChangedListener = listener;
    }

    /**
     * Toggles by id; the position only tells which row to redraw.
     */
    public void toggleSelection(int position, int eventId) {
        if (selectedItems.get(eventId, false)) {
            selectedItems.delete(eventId);
        } else {
            selectedItems.put(eventId, true);
        }
        notifyItemChanged(position);

        if (mSelectionChangedListener != null) {
            mSelectionChangedListener.onSelectionChanged(getSelectedEventIds());
        }
    }

    public interface SelectionChangedListener {
        void onSelectionChanged(int[] selectedEventIds);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemEventBinding binding;

        public ViewHolder(ItemEventBinding binding) {
            super(binding.eventRoot);
            this.binding = binding;
        }
    }

}
