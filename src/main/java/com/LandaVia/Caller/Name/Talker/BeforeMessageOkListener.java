/*
 * On OK, saves the before-message dialog's text to storage under one key and into the fragment's
 * msgBefore, then closes the dialog.
 */
package com.LandaVia.Caller.Name.Talker;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class BeforeMessageOkListener implements View.OnClickListener {
    final BeforeMessageClickListener outer;

    private final EditText editMessage;

    private final Dialog dialog;

    BeforeMessageOkListener(BeforeMessageClickListener beforeMessageClickListener, EditText editText, Dialog dialog) {
        this.outer = beforeMessageClickListener;
        this.editMessage = editText;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The key contains a space, "Before Message", and differs from "AfterMessage", so the two
        // messages never overwrite each other.
        this.outer.fragment.saveString("Before Message", this.editMessage.getText().toString());
        this.outer.fragment.msgBefore = this.editMessage.getText().toString();
        this.dialog.dismiss();
    }
}
