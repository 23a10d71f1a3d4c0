/*
 * Reacts to the SMS-read switch by showing its on or off state in the status text and storing it
 * under read_sms_status. Unlike the sender-name switch, it registers no receiver.
 */
package com.LandaVia.Caller.Name.Talker;

import android.widget.CompoundButton;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

class SmsReadCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PlaceholderFragment fragment;

    SmsReadCheckListener(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.readSMSStatus.setText("SMS read is " + (isChecked ? PlaceholderFragment.ON : PlaceholderFragment.OFF));
        this.fragment.saveStatus("read_sms_status", isChecked);
    }
}
