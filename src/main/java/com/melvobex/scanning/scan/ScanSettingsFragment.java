/*
 * Shows and edits scan settings as a preference screen for the event ids passed in through the
 * arguments. onCreate injects the scan and event managers, reads the ids and labels, wires the
 * click listeners and fills every summary. The scan mode and ticket type rows open dialogs whose
 * choices are written straight to the scan manager and then redrawn in the summaries. Ticket types
 * appear in sorted order, and each gets its event name only when more than one event is being
 * configured.
 */
package com.melvobex.scanning.scan;

import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.melvobex.scanning.R;
import com.melvobex.scanning.api.model.Event;
import com.melvobex.scanning.api.model.TicketType;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.event.EventManager;

import java.util.Collections;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogParams;
import unnamed.Strings;

public class ScanSettingsFragment extends PreferenceFragment {
    /**
     * Not private, because the members injector assigns these two fields directly.
     */
    ScanManager mScanManager;
    EventManager mEventManager;

    private static final String ARG_EVENT_IDS = "ARG_EVENT_IDS";

    private int[] mEventIds;
    private String[] mScanModeLabels;
    private Preference mScanModePref;
    private Preference mTicketTypesPref;
    private Preference mEventsPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the show calls below, which read both managers.
        ScanningApp.get(getActivity()).component().inject(this);
        addPreferencesFromResource(R.xml.preferences_scan);

        // The fragment must be built through newInstance; otherwise there is no id array, and
        // showEvents cannot iterate it.
        mEventIds = getArguments().getIntArray(ARG_EVENT_IDS);
        // Labels are indexed by getScanModeIndex, so the array needs at least two entries for the
        // outward mode to display.
        mScanModeLabels = getResources().getStringArray(R.array.scan_modes);

        mScanModePref = findPreference("scan_mode");
        mScanModePref.setOnPreferenceClickListener(this::handleScanModeClick);

        mTicketTypesPref = findPreference("ticket_types");
        mTicketTypesPref.setOnPreferenceClickListener(this::handleTicketTypesClick);

        // The events row gets no click listener and only shows a summary.
        mEventsPref = findPreference("events");
        showScanMode();
        showTicketTypes();
        showEvents();
    }

    /**
     * Puts the ids into a one-entry argument bundle, which the framework keeps when the fragment
     * is re-created.
     */
    public static Fragment newInstance(int[] eventIds) {
        Fragment fragment = new ScanSettingsFragment();
        Bundle args = new Bundle(1);
        args.putIntArray(ARG_EVENT_IDS, eventIds);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean handleScanModeClick(Preference preference) {
        showScanModesDialog();
        // Returning true marks the click as handled.
        return true;
    }

    private boolean handleTicketTypesClick(Preference preference) {
        showTicketTypesDialog();
        return true;
    }

    /**
     * Maps a dialog row to a direction: row 1 is outward, and any other row, 0 included, is
     * inward, so it inverts getScanModeIndex for rows 0 and 1.
     */
    private int getScanMode(int index) {
        switch (index) {
            case 1: return ScanManager.Direction.SCAN_DIRECTION_OUT;
            default: return ScanManager.Direction.SCAN_DIRECTION_IN;
        }
    }

    /**
     * Any direction other than outward, including unknown values, shows as row 0.
     */
    private int getScanModeIndex(int mode) {
        switch (mode) {
            case ScanManager.Direction.SCAN_DIRECTION_OUT: return 1;
            default: return 0;
        }
    }

    /**
     * Builds a newline-separated list of event names in the order of mEventIds and skips ids the
     * event manager cannot resolve. A newline goes only before names after the first one written,
     * so skipped ids leave no blank lines. With no resolvable ids the summary is an empty string.
     */
    private void showEvents() {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < mEventIds.length; i++) {
            int eventId = mEventIds[i];
            Event event = mEventManager.getEvent(eventId);
            if (event == null) {
                continue;
            }
            if (labels.length() > 0) {
                labels.append('\n');
            }
            labels.append(event.name);
        }

        mEventsPref.setSummary(labels.toString());
    }

    private void showScanMode() {
        mScanModePref.setSummary(mScanModeLabels[getScanModeIndex(mScanManager.getScanDirection())]);
    }

    private void showScanModesDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity(), R.style.DialogTheme);
        int scanModeIndex = getScanModeIndex(mScanManager.getScanDirection());
        AlertDialogParams params = builder.params;
        // Single choice list of the scan modes
        params.items = params.context.getResources().getTextArray(R.array.scan_modes);
        params.onClickListener = this::selectScanMode;
        params.checkedItem = scanModeIndex;
        params.isSingleChoice = true;
        builder.create().show();
    }

    private void selectScanMode(DialogInterface dialogInterface, int i) {
        mScanManager.setScanDirection(getScanMode(i));
        showScanMode();
    }

    private void showTicketTypes() {
        List<TicketType> allTicketTypes = mEventManager.getAllTicketTypes(mEventIds);
        List<TicketType> allowedTicketTypes = mScanManager.getAllowedTicketTypes();
        // Sorted in place, so the summary follows TicketType's natural ordering.
        Collections.sort(allowedTicketTypes);

        // The "any" case compares only the counts: with 4 types across the events and 4 allowed,
        // the summary reads any, while with 2 of 4 allowed, both names are listed.
        if (allowedTicketTypes.size() == 0) {
            mTicketTypesPref.setSummary(R.string.none);
        } else if (allTicketTypes.size() == allowedTicketTypes.size()) {
            // All ticket types are allowed
            mTicketTypesPref.setSummary(R.string.any);
        } else {
            StringBuilder types = new StringBuilder();
            for (int i = 0; i < allowedTicketTypes.size(); i++) {
                TicketType ticketType = allowedTicketTypes.get(i);
                Event event = mEventManager.getEvent(ticketType.eventId);
                if (i > 0) {
                    types.append('\n');
                }
                types.append(ticketType.name);

                // The event name is added, as "name (event)", only when several events are
                // configured.
                if (event != null && mEventIds.length > 1) {
                    types.append(" (").append(event.name).append(")");
                }
            }

            mTicketTypesPref.setSummary(types.toString());
        }
    }

    /**
     * Opens a multi-choice dialog over every ticket type of the configured events, with the
     * currently allowed ones pre-checked.
     */
    private void showTicketTypesDialog() {
        List<TicketType> allTicketTypes = mEventManager.getAllTicketTypes(mEventIds);
        List<TicketType> allowedTicketTypes = mScanManager.getAllowedTicketTypes();
        // Sorting fixes the row order, and names, selections and the which index given to
        // toggleTicketType all refer to positions in this sorted list.
        Collections.sort(allTicketTypes);

        String[] names = new String[allTicketTypes.size()];
        boolean[] selections = new boolean[allTicketTypes.size()];

        for (int i = 0; i < allTicketTypes.size(); i++) {
            TicketType ticketType = allTicketTypes.get(i);
            names[i] = ticketType.name;

            if (mEventIds.length > 1) {
                Event event = mEventManager.getEvent(ticketType.eventId);
                if (event != null) {
                    // In the dialog the event name goes on its own line in parentheses, unlike the
                    // one-line summary format.
                    names[i] = Strings.appendAll(new StringBuilder().append(names[i]).append("\n("), event.name, ")");
                }
            }

            // A row is checked when the allowed list contains an entry equal to this ticket type.
            selections[i] = allowedTicketTypes.contains(ticketType);
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity(), R.style.DialogTheme);
        AlertDialogParams params = builder.params;
        // Multi choice list of the ticket types
        params.items = names;
        // The lambda captures both lists, so every checkbox click in one dialog edits the same
        // allowed list and the changes build up.
        params.onCheckboxClickListener = (dialogInterface, which, isChecked) ->
                toggleTicketType(allowedTicketTypes, allTicketTypes, dialogInterface, which, isChecked);
        params.checkedItems = selections;
        params.isMultiChoice = true;
        builder.create().show();
    }

    /**
     * Adds or removes the clicked type, then hands the whole list to the scan manager and redraws
     * the summary, so each click is saved at once rather than when the dialog closes.
     */
    private void toggleTicketType(List<TicketType> allowedTicketTypes, List<TicketType> allTicketTypes, DialogInterface dialogInterface, int which, boolean isChecked) {
        if (isChecked) {
            allowedTicketTypes.add(allTicketTypes.get(which));
        } else {
            allowedTicketTypes.remove(allTicketTypes.get(which));
        }
        mScanManager.setAllowedTicketTypes(allowedTicketTypes);
        showTicketTypes();
    }
}
