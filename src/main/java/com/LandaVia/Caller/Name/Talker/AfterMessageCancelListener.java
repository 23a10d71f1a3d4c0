/*
 * Closes the after-message dialog when its cancel button is tapped, without saving, so the stored
 * text and the fragment's msgAfter keep their earlier values.
 */
package com.LandaVia.Caller.Name.Talker;

import android.app.Dialog;
import android.view.View;

class AfterMessageCancelListener implements View.OnClickListener {
    final AfterMessageClickListener outer;

    private final Dialog dialog;

    AfterMessageCancelListener(AfterMessageClickListener afterMessageClickListener, Dialog dialog) {
        this.outer = afterMessageClickListener;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
