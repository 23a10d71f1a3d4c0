/*
 * Keeps the detect switch, its saved flag and the caller receiver in step. The switch's check
 * events alone drive this receiver's registration.
 */
package com.LandaVia.Caller.Name.Talker;

import android.widget.CompoundButton;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

class DetectCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PlaceholderFragment fragment;

    DetectCheckListener(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saved flag and receiver registration follow the new switch state together.
        this.fragment.saveStatus("detect_status", isChecked);
        if (isChecked) {
            this.fragment.getActivity().registerReceiver(this.fragment.sayCallerReceiver, this.fragment.phoneIntentFilter);
        } else {
            // CompoundButton reports only real changes, so an OFF here follows an ON that
            // registered. A saved false at start fires nothing, so a receiver that was never
            // registered is not unregistered.
            this.fragment.getActivity().unregisterReceiver(this.fragment.sayCallerReceiver);
        }
    }
}
