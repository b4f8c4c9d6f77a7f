/*
 * When invoked, returns whatever ActionListActivity.findRecyclerView finds for the held activity.
 * The lookup runs on each invoke() call, so any caching is left to the caller.
 */
package unnamed;

import com.melvobex.scanning.action.ActionListActivity;

import kotlin.jvm.functions.Function0;

/**
 * ActionListActivity's lazy list view (mode 0): ActionListActivity.findRecyclerView.
 */
public final class RecyclerViewFinder implements Function0 {
    public final ActionListActivity activity;
    public final byte mode;

    public RecyclerViewFinder(ActionListActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        return ActionListActivity.findRecyclerView(activity);
    }
}
