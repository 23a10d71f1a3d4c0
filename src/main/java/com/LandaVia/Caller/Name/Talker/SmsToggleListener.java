/*
 * Flips the SMS switch on tap and enables the read-SMS row only while that switch is on.
 */
package com.LandaVia.Caller.Name.Talker;

import android.view.View;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

class SmsToggleListener implements View.OnClickListener {
    final PlaceholderFragment fragment;

    SmsToggleListener(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onClick(View v) {
        // The new state is computed once, so the switch and the row always get the same value.
        boolean toSet = !this.fragment.btnSmsOnOff.isChecked();
        this.fragment.btnSmsOnOff.setChecked(toSet);
        this.fragment.layReadSmsStatus.setEnabled(toSet);
    }
}
