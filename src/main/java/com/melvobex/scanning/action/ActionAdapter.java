/*
 * Shows a list of Action records as RecyclerView rows. setActions replaces the whole list and
 * triggers a full redraw. onCreateViewHolder inflates an ItemActionBinding for each row.
 * onBindViewHolder fills the row's error icon, title, optional subtitle, time and date from the
 * Action at that position, choosing the title and subtitle text by the action's type.
 */
package com.melvobex.scanning.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvobex.scanning.R;
import com.melvobex.scanning.api.model.Action;
import com.melvobex.scanning.databinding.ItemActionBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionAdapter extends RecyclerView.Adapter {
  public static final Companion Companion = new Companion(null);
  /**
   * Both formatters use the device's default locale and time zone, and every adapter instance
   * shares them.
   */
  private static final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("HH:mm:ss");
  private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("dd/MM/yyyy");
  /**
   * Starts as an empty list, so getItemCount returns 0 until setActions is first called.
   */
  private List<? extends Action> mActions = EmptyList.INSTANCE;

  /**
   * Holds the generated binding so each bind reaches the row's views directly.
   */
  public static final class ViewHolder extends RecyclerView.ViewHolder {

    private final ItemActionBinding binding;

    public ViewHolder(ItemActionBinding itemActionBinding) {
      super(itemActionBinding.actionRoot);
      this.binding = itemActionBinding;
    }

    public final ItemActionBinding getBinding() {
      return this.binding;
    }
  }

  /**
   * The start-scanning type shows the action's own label. Valid entry, valid exit and the four
   * rejection types map to fixed string resources. Any other type gets an empty string, which
   * hides the subtitle in onBindViewHolder.
   */
  private final String getActionSubtitle(Context context, Action action) {
    int type = action.type;
    if (type != Action.TYPE_START_SCANNING) {
      if (type != Action.TYPE_VALID_ENTRY) {
        if (type != Action.TYPE_VALID_EXIT) {
          switch (type) {
            case Action.TYPE_INVALID_BARCODE:
              return context.getString(R.string.action_invalid_barcode);
            case Action.TYPE_INVALID_TICKET_TYPE:
              return context.getString(R.string.action_invalid_ticket_type);
            case Action.TYPE_NEVER_ENTERED:
              return context.getString(R.string.action_never_entered);
            case Action.TYPE_ALREADY_ENTERED:
              return context.getString(R.string.action_already_entered);
            default:
              return "";
          }
        } else {
          return context.getString(R.string.action_valid_exit);
        }
      } else {
        return context.getString(R.string.action_valid_entry);
      }
    } else {
      return action.label;
    }
  }

  /**
   * Only start and stop scanning use fixed strings, and every other type shows the stored label. A
   * start-scanning row therefore shows the fixed title, with its label below it as the subtitle.
   */
  private final String getActionTitle(Context context, Action action) {
    int type = action.type;
    if (type != Action.TYPE_START_SCANNING) {
      if (type != Action.TYPE_STOP_SCANNING) {
        return action.label;
      }
      return context.getString(R.string.action_stop_scanning);
    }
    return context.getString(R.string.action_start_scanning);
  }

  @Override
  public int getItemCount() {
    return this.mActions.size();
  }

  public void onBindViewHolder(ViewHolder viewHolder, int i) {
    // Throws NullPointerException on a null holder before any view is touched.
    viewHolder.getClass();
    Action action = this.mActions.get(i);
    // The icon keeps its space when hidden, so the rows stay aligned.
    viewHolder.getBinding().actionError.setVisibility(action.isError() ? View.VISIBLE : View.INVISIBLE);
    TextView textView = viewHolder.getBinding().actionTitle;
    Context context = viewHolder.getBinding().getRoot().getContext();
    context.getClass();
    textView.setText(getActionTitle(context, action));
    Context context2 = viewHolder.getBinding().getRoot().getContext();
    context2.getClass();
    String actionSubtitle = getActionSubtitle(context2, action);
    // A null label counts as empty here, so the subtitle goes to View.GONE rather than showing
    // blank text.
    if (TextUtils.isEmpty(actionSubtitle)) {
      viewHolder.getBinding().actionSubtitle.setVisibility(View.GONE);
    } else {
      viewHolder.getBinding().actionSubtitle.setVisibility(View.VISIBLE);
      viewHolder.getBinding().actionSubtitle.setText(actionSubtitle);
    }
    // The timestamp is read as milliseconds since the epoch. One Date feeds both fields, so the
    // time and date always describe the same instant.
    Date date = new Date(action.timestamp);
    viewHolder.getBinding().actionTime.setText(TIME_FORMATTER.format(date));
    viewHolder.getBinding().actionDate.setText(DATE_FORMATTER.format(date));
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    viewGroup.getClass();
    // attachToRoot is false because RecyclerView adds the row to its parent itself.
    return new ViewHolder(Objects.requireNonNull(ItemActionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)));
  }

  /**
   * The list is stored as given and is not copied. notifyDataSetChanged rebinds every visible row
   * because no per-item change is computed. A null list throws at getClass before the old list is
   * replaced.
   */
  public final void setActions(List<? extends Action> list) {
    list.getClass();
    this.mActions = list;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    onBindViewHolder((ViewHolder) holder, i);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    private Companion() {
    }
  }
}
