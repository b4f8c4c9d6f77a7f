package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields the view itself, then every descendant if it is a ViewGroup
suspend fun SequenceScope<View>.yieldViewTree(view: View): Unit {
	yield(view)
	if (view is ViewGroup) {
		// descendants leaves out the group itself, hence the separate yield above.
		yieldAll(view.descendants)
	}
}
