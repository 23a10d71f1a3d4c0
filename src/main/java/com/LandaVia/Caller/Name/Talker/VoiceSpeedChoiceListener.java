/*
 * Applies a picked voice speed. It shows the label in a toast, saves the index and sets the speech
 * rate from the label. If detection is on, it restarts it, then closes the dialog.
 */
package com.LandaVia.Caller.Name.Talker;

import android.content.DialogInterface;
import android.widget.Toast;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

class VoiceSpeedChoiceListener implements DialogInterface.OnClickListener {
    final VoiceSpeedClickListener outer;

    VoiceSpeedChoiceListener(VoiceSpeedClickListener voiceSpeedClickListener) {
        this.outer = voiceSpeedClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped index into arr_speed, and that index is saved, not the label or the
        // rate.
        Toast.makeText(this.outer.fragment.getActivity(), "Voice speed set to : " + this.outer.fragment.arr_speed[which], Toast.LENGTH_SHORT).show();
        this.outer.fragment.saveInt("voice_speed", which);
        String speed = this.outer.fragment.arr_speed[which];
        // The rate follows the label text, so a label other than these four still has its index
        // saved but leaves the rate unchanged.
        if (speed.equals("Very Slow")) {
            this.outer.fragment.tts.setSpeechRate(PlaceholderFragment.RATE_VERY_SLOW);
        } else if (speed.equals("Slow")) {
            this.outer.fragment.tts.setSpeechRate(PlaceholderFragment.RATE_SLOW);
        } else if (speed.equals("Normal")) {
            this.outer.fragment.tts.setSpeechRate(PlaceholderFragment.RATE_NORMAL);
        } else if (speed.equals("Fast")) {
            this.outer.fragment.tts.setSpeechRate(PlaceholderFragment.RATE_FAST);
        }
        // Turning the detect switch off and then on makes it report two changes and end up checked
        // again. When the switch is already off, nothing is touched.
        if (this.outer.fragment.btnDetectOnOff.isChecked()) {
            this.outer.fragment.btnDetectOnOff.setChecked(false);
            this.outer.fragment.btnDetectOnOff.setChecked(true);
        }
        dialog.dismiss();
    }
}
