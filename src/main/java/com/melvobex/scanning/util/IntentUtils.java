package com.melvobex.scanning.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents the screens start.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /**
     * Opens the url in the browser.
     */
    public static void openWebsite(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
