/*
 * Opens a dialog for editing the message spoken after the caller's name. The layout follows the
 * fragment-wide theme, and the text box starts with the fragment's current msgAfter. The OK and
 * cancel buttons get listeners that share this one dialog, so OK can save and close it and cancel
 * can just close it.
 */
package com.LandaVia.Caller.Name.Talker;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

class AfterMessageClickListener implements View.OnClickListener {
    final PlaceholderFragment fragment;

    AfterMessageClickListener(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onClick(View v) {
        Dialog dialog = new Dialog(this.fragment.getActivity(), 16973840);
        // No title must be requested before setContentView below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        LayoutInflater inflater = this.fragment.getActivity().getLayoutInflater();
        // The theme is read each time the dialog opens, so a theme change shows on the next tap.
        if (CallerNameTalker.SELECTED_THEME == CallerNameTalker.WHITE_THEME) {
            view = inflater.inflate(R.layout.dialog_enter_message_white, null);
        } else {
            view = inflater.inflate(R.layout.dialog_enter_message, null);
        }
        dialog.setContentView(view);
        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        EditText editMessage = view.findViewById(R.id.txtMessage);
        editMessage.setText(this.fragment.msgAfter);
        // OK reads the text box when it is tapped, not now, so edits made in the dialog are what
        // gets saved.
        btnOk.setOnClickListener(new AfterMessageOkListener(this, editMessage, dialog));
        btnCancel.setOnClickListener(new AfterMessageCancelListener(this, dialog));
        dialog.show();
    }
}
