/*
 * Enables group dividers through the API 28 menu method, so callers must check the SDK level
 * first.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Menu;

/**
 * The API 28 menu call outlined from MenuCompat.setGroupDividerEnabled.
 */
public final class MenuHelper {
    private MenuHelper() {
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static void enableGroupDivider(Menu menu) {
        menu.setGroupDividerEnabled(true);
    }
}
