package com.LandaVia.Caller.Name.Talker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CallerNameTalkerTest {
    CallerNameTalker activity;
    PlaceholderFragment fragment;

    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CallerNameTalker", 0);
    }

    void start() {
        this.activity = Robolectric.buildActivity(CallerNameTalker.class).setup().get();
        this.fragment = (PlaceholderFragment) this.activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    void click(int id) {
        this.activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    int speechRate() {
        Bundle params = ReflectionHelpers.getField(this.fragment.tts, "mParams");
        return params.getInt("rate");
    }

    String spoken() {
        return shadowOf(this.fragment.tts).getLastSpokenText();
    }

    /** Types text into the open message editor and presses Ok or Cancel. */
    void edit(int button, String text, int okOrCancel) {
        click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtMessage)).setText(text);
        dialog.findViewById(okOrCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startShowsWhatWasSaved() {
        prefs().edit().putBoolean("sms_name_status", true).putBoolean("read_sms_status", true)
                .putString("Before Message", "Hi").putInt("voice_speed", 3).commit();
        start();
        assertTrue(this.fragment.btnSmsOnOff.isChecked());
        assertEquals("SMS sender name is ON", this.fragment.senderNameStatus.getText().toString());
        assertEquals("SMS read is ON", this.fragment.readSMSStatus.getText().toString());
        assertTrue(this.fragment.layReadSmsStatus.isEnabled());
        assertEquals("Hi", ((TextView) this.activity.findViewById(R.id.txtBeforeMessage)).getText().toString());
        assertEquals(150, speechRate());
    }

    @Test
    public void editingMessagesSavesOnOkAndKeepsOnCancel() {
        start();
        edit(R.id.btnBeforeMessage, "Listen,", R.id.btnOk);
        edit(R.id.btnAfterMessage, "calls you", R.id.btnOk);
        edit(R.id.btnBeforeMessage, "dropped", R.id.btnCancel);
        edit(R.id.btnAfterMessage, "dropped", R.id.btnCancel);
        assertEquals("Listen,", prefs().getString("Before Message", null));
        assertEquals("calls you", prefs().getString("AfterMessage", null));
        assertEquals("Listen,", this.fragment.msgBefore);
        assertEquals("calls you", ((TextView) this.activity.findViewById(R.id.txtAfterMessage)).getText().toString());
        click(R.id.btnSpeak);
        assertEquals("Listen, Alex Morgan calls you", spoken());
    }

    @Test
    public void choosingAVoiceSpeedSavesItAndSetsTheRate() {
        start();
        click(R.id.btnVoiceSpeed);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(0);
        assertEquals(0, prefs().getInt("voice_speed", -1));
        assertEquals(50, speechRate());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void voiceTestSpeaksTheSampleAfterPendingSpeech() {
        start();
        click(R.id.btnSpeak);
        assertEquals("Hello, Alex Morgan is trying to reach you.", spoken());
        assertEquals(1, shadowOf(this.fragment.tts).getQueueMode());
    }

    @Test
    public void aboutBoxFeedbackLineStartsMailCompose() {
        start();
        click(R.id.btnAbout);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtFeedback).performClick();
        Intent intent = shadowOf(this.activity).getNextStartedActivity();
        assertEquals("com.google.android.gm.ComposeActivityGmail", intent.getComponent().getClassName());
        assertEquals("feedback@mail.example", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void smsReadRowFollowsTheSmsSwitch() {
        start();
        click(R.id.laySmsStatus);
        assertTrue(this.fragment.layReadSmsStatus.isEnabled());
        click(R.id.layReadSmsStatus);
        assertTrue(this.fragment.btnSMSContOnOff.isChecked());
        assertEquals("SMS read is ON", this.fragment.readSMSStatus.getText().toString());
        assertTrue(prefs().getBoolean("read_sms_status", false));
        click(R.id.laySmsStatus);
        assertFalse(this.fragment.layReadSmsStatus.isEnabled());
        assertFalse(prefs().getBoolean("sms_name_status", true));
    }
}
