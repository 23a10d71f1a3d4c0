/*
 * Closes the before-message dialog when its cancel button is tapped, without saving, so the stored
 * text and the fragment's msgBefore keep their earlier values.
 */
package com.LandaVia.Caller.Name.Talker;

import android.app.Dialog;
import android.view.View;

class BeforeMessageCancelListener implements View.OnClickListener {
    final BeforeMessageClickListener outer;

    private final Dialog dialog;

    BeforeMessageCancelListener(BeforeMessageClickListener beforeMessageClickListener, Dialog dialog) {
        this.outer = beforeMessageClickListener;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
