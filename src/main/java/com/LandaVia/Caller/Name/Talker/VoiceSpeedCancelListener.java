/*
 * Closes the voice speed dialog when Cancel is tapped, leaving both the saved speed index and the
 * speech rate unchanged.
 */
package com.LandaVia.Caller.Name.Talker;

import android.content.DialogInterface;

class VoiceSpeedCancelListener implements DialogInterface.OnClickListener {
    final VoiceSpeedClickListener outer;

    VoiceSpeedCancelListener(VoiceSpeedClickListener voiceSpeedClickListener) {
        this.outer = voiceSpeedClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
