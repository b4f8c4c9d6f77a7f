/*
 * Routes a click to one of two retry handlers by its kind byte. Kind 0 calls
 * SyncActivity$1.retryRefreshClick and any other kind calls SyncActivity$2.retrySyncClick, each
 * cast from the one stored target.
 */
package com.melvobex.scanning.sync;

import android.view.View;

import unnamed.CallbackBase;

public final class DispatchingClickListener implements View.OnClickListener {
    public final byte kind;
    public final CallbackBase target;

    public DispatchingClickListener(CallbackBase target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte kind = this.kind;
        CallbackBase target = this.target;
        switch (kind) {
            case 0:
                SyncActivity$1.retryRefreshClick((SyncActivity$1) target, view);
                return;
            // Every non-zero kind lands here, so a listener whose target is not a SyncActivity$2
            // fails with ClassCastException on click, not when it is built.
            default:
                SyncActivity$2.retrySyncClick((SyncActivity$2) target, view);
                return;
        }
    }
}
