package com.LandaVia.Caller.Name.Talker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

/**
 * Registered by SmsNameCheckListener for incoming SMS while the SMS switch is on.
 */
class SaySmsReceiver extends BroadcastReceiver {
    final PlaceholderFragment fragment;

    SaySmsReceiver(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onReceive(Context context, Intent intent) {
    }
}
