/*
 * Turns each SMS broadcast into spoken announcements, using the fragment's contact lookup and
 * speech engine.
 */
package com.LandaVia.Caller.Name.Talker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

/**
 * Registered by SmsNameCheckListener while the SMS switch is on: speaks who sent each message, and
 * its text while the SMS read switch is on.
 */
class SaySmsReceiver extends BroadcastReceiver {
    final PlaceholderFragment fragment;

    SaySmsReceiver(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onReceive(Context context, Intent intent) {
        // One broadcast can carry several messages, and each is announced on its own.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            String text = this.fragment.announce(message.getOriginatingAddress());
            // The read switch is checked for each message, not at registration, so toggling it
            // needs no re-registering.
            if (this.fragment.btnSMSContOnOff.isChecked()) {
                text = text + " " + message.getMessageBody();
            }
            // QUEUE_ADD keeps several messages spoken in arrival order.
            this.fragment.tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }
}
