/*
 * Opens a single-choice dialog of arr_speed labels with the saved speed preselected. A tap on an
 * item goes to VoiceSpeedChoiceListener, and Cancel goes to VoiceSpeedCancelListener.
 */
package com.LandaVia.Caller.Name.Talker;

import android.app.AlertDialog;
import android.view.View;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

class VoiceSpeedClickListener implements View.OnClickListener {
    final PlaceholderFragment fragment;

    VoiceSpeedClickListener(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
        builder.setTitle("Set Voice Speed");
        int checkedItem = this.fragment.getVoiceSpeed();
        // A stored 0 preselects index 2 instead. For example, a stored 0 shows item 2 checked,
        // while a stored 3 shows item 3.
        if (checkedItem == 0) {
            checkedItem = 2;
        }
        builder.setSingleChoiceItems(this.fragment.arr_speed, checkedItem, new VoiceSpeedChoiceListener(this));
        builder.setNegativeButton("Cancel", new VoiceSpeedCancelListener(this));
        builder.create().show();
    }
}
