/*
 * Reacts to the SMS sender-name switch. It updates the switch's status text and stores the choice
 * under sms_name_status. It then registers or unregisters the fragment's SMS receiver with the
 * fragment's filter.
 */
package com.LandaVia.Caller.Name.Talker;

import android.widget.CompoundButton;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

class SmsNameCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PlaceholderFragment fragment;

    SmsNameCheckListener(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.senderNameStatus.setText("SMS sender name is " + (isChecked ? PlaceholderFragment.ON : PlaceholderFragment.OFF));
        this.fragment.saveStatus("sms_name_status", isChecked);
        if (isChecked) {
            this.fragment.getActivity().registerReceiver(this.fragment.saySmsReceiver, this.fragment.smsIntentFilter);
        } else {
            // Unregistering needs an earlier registration of the same receiver, so checked and
            // unchecked calls must alternate.
            this.fragment.getActivity().unregisterReceiver(this.fragment.saySmsReceiver);
        }
    }
}
