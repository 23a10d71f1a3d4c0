package com.LandaVia.Caller.Name.Talker;

import android.speech.tts.TextToSpeech;
import android.view.View;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;

class SpeakClickListener implements View.OnClickListener {
    final PlaceholderFragment fragment;

    SpeakClickListener(PlaceholderFragment placeholderFragment) {
        this.fragment = placeholderFragment;
    }

    public void onClick(View v) {
        // Speaks a sample: before message, fixed name, after message. QUEUE_ADD adds it after
        // pending speech instead of cutting that off.
        this.fragment.tts.speak(this.fragment.getBeforeMessage() + " Alex Morgan " + this.fragment.getAfterMessage(), TextToSpeech.QUEUE_ADD, null);
    }
}
