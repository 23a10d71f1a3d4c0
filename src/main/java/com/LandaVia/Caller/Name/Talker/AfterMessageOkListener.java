/*
 * On OK, saves the after-message dialog's text to storage under one key and into the fragment's
 * msgAfter, then closes the dialog.
 */
package com.LandaVia.Caller.Name.Talker;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class AfterMessageOkListener implements View.OnClickListener {
    final AfterMessageClickListener outer;

    private final EditText editMessage;

    private final Dialog dialog;

    AfterMessageOkListener(AfterMessageClickListener afterMessageClickListener, EditText editText, Dialog dialog) {
        this.outer = afterMessageClickListener;
        this.editMessage = editText;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // "AfterMessage" differs from the before-message key "Before Message", so each message
        // keeps its own stored slot.
        this.outer.fragment.saveString("AfterMessage", this.editMessage.getText().toString());
        this.outer.fragment.msgAfter = this.editMessage.getText().toString();
        this.dialog.dismiss();
    }
}
