/*
 * Reacts to phone-state broadcasts by queuing the announcement for the incoming number on the
 * fragment's speech engine.
 */
package com.LandaVia.Caller.Name.Talker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

/**
 * Registered by DetectCheckListener while the detect switch is on: speaks who calls when it rings.
 */
class SayCallerReceiver extends BroadcastReceiver {
    final PlaceholderFragment fragment;

    SayCallerReceiver(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onReceive(Context context, Intent intent) {
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // PHONE_STATE arrives for each call state, and the number extra may be missing. Only a
        // ringing state with a number speaks, so answering or hanging up says nothing.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE)) && number != null) {
            // QUEUE_ADD makes the announcement wait behind speech already playing instead of
            // cutting it off.
            this.fragment.tts.speak(this.fragment.announce(number), TextToSpeech.QUEUE_ADD, null);
        }
    }
}
