package com.LandaVia.Caller.Name.Talker;

import android.view.View;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

class SpeakClickListener implements View.OnClickListener {
    final PlaceholderFragment fragment;

    SpeakClickListener(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onClick(View v) {
        // Speaks a sample: before message, fixed name, after message. Queue mode 1 adds it after
        // pending speech instead of cutting that off.
        this.fragment.tts.speak(new StringBuilder(String.valueOf(this.fragment.getBeforeMessage())).append(" Alex Morgan ").append(this.fragment.getAfterMessage()).toString(), 1, null);
    }
}
