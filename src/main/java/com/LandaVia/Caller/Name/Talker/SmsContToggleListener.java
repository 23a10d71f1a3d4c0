/*
 * Flips the SMS-contact switch when the view this listener is attached to is tapped. Because it
 * goes through setChecked, any checked-change listener on the switch reacts as it would to a
 * direct tap.
 */
package com.LandaVia.Caller.Name.Talker;

import android.view.View;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

class SmsContToggleListener implements View.OnClickListener {
    final PlaceholderFragment fragment;

    SmsContToggleListener(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onClick(View v) {
        this.fragment.btnSMSContOnOff.setChecked(!this.fragment.btnSMSContOnOff.isChecked());
    }
}
