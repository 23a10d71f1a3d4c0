/*
 * Drives the real activity under Robolectric, with the contacts provider replaced by ContactsStub.
 * Tests send phone-state and SMS broadcasts through the application and read what the speech
 * engine's shadow recorded. Each test sets preferences before calling start, since onCreateView
 * reads the saved values once. The click, send and dialog helpers idle the main looper, so
 * listeners and receivers have run before any assertion. screen must be called again after a
 * recreate, because the activity and fragment are replaced.
 */
package com.LandaVia.Caller.Name.Talker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;
import com.LandaVia.Caller.Name.Talker.CallerNameTalker.PlaceholderFragment;
import contacts.ContactsStub;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CallerNameTalkerTest {
    static final String ANN = "+15550101";

    ActivityController<CallerNameTalker> controller;
    CallerNameTalker activity;
    PlaceholderFragment fragment;

    /**
     * Runs before each test so announce finds a name for ANN; other numbers are unknown and are
     * spoken as digits.
     */
    @Before
    public void saveContact() {
        ContentValues values = new ContentValues();
        values.put(PhoneLookup.DISPLAY_NAME, "Ann Lee");
        values.put(PhoneLookup.NUMBER, ANN);
        Robolectric.setupContentProvider(ContactsStub.class, ContactsContract.AUTHORITY).insert(PhoneLookup.CONTENT_FILTER_URI, values);
    }

    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CallerNameTalker", 0);
    }

    void start() {
        // setup moves the activity through create, start and resume, so onCreateView has run and
        // saved switches have registered their receivers.
        this.controller = Robolectric.buildActivity(CallerNameTalker.class).setup();
        screen();
    }

    void screen() {
        this.activity = this.controller.get();
        this.fragment = (PlaceholderFragment) this.activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    void click(int id) {
        this.activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The broadcast goes to the application, so only receivers the fragment has registered at that
     * moment react.
     */
    void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void ring(String number) {
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    }

    /** Sends a GSM SMS-DELIVER PDU from number with a UCS-2 text. */
    void sms(String number, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0);
        pdu.write(4);
        // The address length counts digits, so number.length() - 1 assumes one leading non-digit
        // such as +; ANN gives 8.
        pdu.write(number.length() - 1);
        pdu.writeBytes(PhoneNumberUtils.networkPortionToCalledPartyBCD(number));
        // The last header byte written below is the body's byte count: See you, 7 characters,
        // gives 14.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.writeBytes(new byte[]{0, 8, 16, 16, 16, 0, 0, 0, 0, (byte) body.length});
        pdu.writeBytes(body);
        // getMessagesFromIntent reads the pdus array and the 3gpp format from these extras.
        send(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
    }

    List<String> said() {
        return shadowOf(this.fragment.tts).getSpokenTextList();
    }

    int speechRate() {
        // setSpeechRate stores the rate in the engine's private params as hundredths, so 1.5f
        // reads back as 150 and 0.5f as 50.
        return ReflectionHelpers.<Bundle>getField(this.fragment.tts, "mParams").getInt("rate");
    }

    /** Types text into the message editor that button opens and presses Ok or Cancel. */
    void edit(int button, String text, int okOrCancel) {
        click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtMessage)).setText(text);
        dialog.findViewById(okOrCancel).performClick();
    }

    String text(int id) {
        return ((TextView) this.activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsWhatWasSaved() {
        // Preferences are committed before start so onCreateView restores them. voice_speed 3
        // selects rates[3] = 1.5f, which reads back as 150.
        prefs().edit().putBoolean("sms_name_status", true).putBoolean("read_sms_status", true)
                .putString("Before Message", "Hi").putInt("voice_speed", 3).commit();
        start();
        assertTrue(this.fragment.btnSmsOnOff.isChecked());
        assertEquals("SMS sender name is ON", text(R.id.senderNameStatus));
        assertEquals("SMS read is ON", text(R.id.readSMSStatus));
        assertTrue(this.fragment.layReadSmsStatus.isEnabled());
        assertEquals("Hi", text(R.id.txtBeforeMessage));
        assertEquals(150, speechRate());
    }

    @Test
    public void editedMessagesAreSavedOnOkKeptOnCancelAndSpokenByTheVoiceTest() {
        start();
        edit(R.id.btnBeforeMessage, "Listen,", R.id.btnOk);
        edit(R.id.btnAfterMessage, "calls you", R.id.btnOk);
        // Cancel leaves both the saved and the shown texts as the Ok edits left them.
        edit(R.id.btnBeforeMessage, "dropped", R.id.btnCancel);
        edit(R.id.btnAfterMessage, "dropped", R.id.btnCancel);
        assertEquals("Listen,", prefs().getString("Before Message", null));
        assertEquals("calls you", prefs().getString("AfterMessage", null));
        assertEquals("calls you", text(R.id.txtAfterMessage));
        click(R.id.btnSpeak);
        assertEquals(List.of("Listen, Alex Morgan calls you"), said());
    }

    @Test
    public void choosingAVoiceSpeedSavesItAndSetsTheRate() {
        start();
        click(R.id.btnVoiceSpeed);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is Very Slow, 0.5f, which reads back as 50.
        shadowOf(dialog).clickOnItem(0);
        assertEquals(0, prefs().getInt("voice_speed", -1));
        assertEquals(50, speechRate());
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
    public void smsReadRowFollowsTheSmsSwitchAndSmsOffSpeaksNothing() {
        start();
        click(R.id.laySmsStatus);
        assertTrue(this.fragment.layReadSmsStatus.isEnabled());
        click(R.id.layReadSmsStatus);
        assertTrue(this.fragment.btnSMSContOnOff.isChecked());
        assertEquals("SMS read is ON", text(R.id.readSMSStatus));
        assertTrue(prefs().getBoolean("read_sms_status", false));
        // Turning the SMS switch off disables the read row and unregisters the SMS receiver. A
        // message then says nothing, even though read stays saved ON.
        click(R.id.laySmsStatus);
        assertFalse(this.fragment.layReadSmsStatus.isEnabled());
        sms(ANN, "See you");
        assertTrue(said().isEmpty());
    }

    @Test
    public void ringingSpeaksTheCallersNameWhileDetectIsOn() {
        start();
        click(R.id.layDetectStatus);
        ring(ANN);
        assertEquals(List.of("Hello, Ann Lee is trying to reach you."), said());
        // 1 is TextToSpeech.QUEUE_ADD.
        assertEquals(1, shadowOf(this.fragment.tts).getQueueMode());
        click(R.id.btnVoiceSpeed);
        // Item 3 changes only the speed: detect stays on and its receiver still answers the second
        // ring.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        assertTrue(this.fragment.btnDetectOnOff.isChecked());
        ring(ANN);
        assertEquals(2, said().size());
    }

    @Test
    public void ringFromAnUnknownNumberSpeaksTheNumber() {
        start();
        click(R.id.layDetectStatus);
        ring("5550199");
        assertEquals(List.of("Hello, 5550199 is trying to reach you."), said());
    }

    @Test
    public void ringSpeaksNothingOnceDetectIsOff() {
        // A saved ON registers the receiver at start. The click turns it off, so the ring reaches
        // no receiver and the flag is saved false.
        prefs().edit().putBoolean("detect_status", true).commit();
        start();
        click(R.id.layDetectStatus);
        ring(ANN);
        assertTrue(said().isEmpty());
        assertFalse(prefs().getBoolean("detect_status", true));
    }

    @Test
    public void smsSpeaksTheSenderAndItsTextWhileReadIsOn() {
        start();
        click(R.id.laySmsStatus);
        // This first message comes before read is on and speaks only the announcement. After the
        // click the body is appended, and an unknown sender is spoken as its number.
        sms(ANN, "See you");
        click(R.id.layReadSmsStatus);
        sms(ANN, "See you");
        sms("+15550199", "Hi");
        assertEquals(List.of("Hello, Ann Lee is trying to reach you.", "Hello, Ann Lee is trying to reach you. See you",
                "Hello, +15550199 is trying to reach you. Hi"), said());
    }

    void switchTheme(int theme, int editorText) {
        // Menu item 0 is the theme item. Idling lets recreate finish before screen reads the new
        // activity and fragment.
        shadowOf(this.activity).clickMenuItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        screen();
        assertEquals(theme, this.activity.getThemeResId());
        click(R.id.btnBeforeMessage);
        // The editor's text colour follows the theme: black under the white theme, white under the
        // black one.
        assertEquals(editorText, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getCurrentTextColor());
    }

    @Test
    public void themeItemSwitchesBetweenBlackAndWhite() {
        start();
        assertEquals(android.R.style.Theme_Material, this.activity.getThemeResId());
        click(R.id.layDetectStatus);
        click(R.id.laySmsStatus);
        switchTheme(android.R.style.Theme_Material_Light_DarkActionBar, Color.BLACK);
        // Switch states come back from preferences after recreate. The old fragment unregistered
        // its receivers in onDestroy, so one ring and one SMS give exactly two announcements.
        assertTrue(this.fragment.btnDetectOnOff.isChecked() && this.fragment.btnSmsOnOff.isChecked());
        ring(ANN);
        sms(ANN, "See you");
        assertEquals(2, said().size());
        // Resetting the static field shows that the new activity takes its theme from preferences,
        // which still hold the white theme.
        CallerNameTalker.SELECTED_THEME = CallerNameTalker.BLACK_THEME;
        start();
        assertEquals(android.R.style.Theme_Material_Light_DarkActionBar, this.activity.getThemeResId());
        switchTheme(android.R.style.Theme_Material, Color.WHITE);
    }
}
