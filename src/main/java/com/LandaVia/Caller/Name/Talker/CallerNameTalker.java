/*
 * Loads the saved theme before the screen is built, then puts one PlaceholderFragment in the
 * content area. The fragment owns the preferences, the speech engine and both receivers, and every
 * listener and receiver class in the package holds that fragment and reaches its fields directly.
 * onCreateView restores each switch from its preference key, and setting a switch fires its check
 * listener, which registers or unregisters the matching receiver. Receivers build their words
 * through announce and queue them on the fragment's engine, so registration must end before the
 * engine is shut down, which onDestroy does in that order.
 */
package com.LandaVia.Caller.Name.Talker;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.PhoneLookup;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * The launcher screen, in the black theme or the white one: shows a PlaceholderFragment, which holds
 * the settings and what speaks.
 */
public class CallerNameTalker extends Activity {
    static final int BLACK_THEME = 0;
    static final int WHITE_THEME = 1;
    /**
     * This field is static so the menu methods can read it, but onCreate reloads it from
     * preferences every time. After a restart, the saved int decides the theme, not this field.
     */
    static int SELECTED_THEME = BLACK_THEME;

    protected void onCreate(Bundle savedInstanceState) {
        SELECTED_THEME = getSharedPreferences("CallerNameTalker", MODE_PRIVATE).getInt("theme", BLACK_THEME);
        // setTheme has to come before super.onCreate so the window and the fragment's views are
        // built with it. A saved 1 gives the light Material theme with a dark action bar; any
        // other value gives the dark Material theme.
        setTheme(SELECTED_THEME == WHITE_THEME ? android.R.style.Theme_Material_Light_DarkActionBar : android.R.style.Theme_Material);
        super.onCreate(savedInstanceState);
        // A recreated activity gets a non-null bundle and gets its fragment back from the
        // FragmentManager. Adding one here again would stack a second fragment with a second set
        // of receivers. Permissions are likewise asked only on a fresh start.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new PlaceholderFragment()).commit();
            // The receivers get no caller's number or name, nor SMS, without these.
            requestPermissions(new String[]{"android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.RECEIVE_SMS"}, 0);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // The single item is titled with the theme not in use, which is why onOptionsItemSelected
        // does not check which item was chosen.
        menu.add(SELECTED_THEME == WHITE_THEME ? "Black theme" : "White theme");
        return true;
    }

    /** The theme item: saves the other theme and restarts the screen in it. */
    public boolean onOptionsItemSelected(MenuItem item) {
        // apply updates the in-memory preferences at once, so the onCreate that recreate triggers
        // already reads the flipped value.
        getSharedPreferences("CallerNameTalker", MODE_PRIVATE).edit().putInt("theme", SELECTED_THEME == WHITE_THEME ? BLACK_THEME : WHITE_THEME).apply();
        recreate();
        return true;
    }

    public static class PlaceholderFragment extends Fragment {
        static final String ON = "ON";
        static final String OFF = "OFF";
        static final float RATE_VERY_SLOW = 0.5f;
        static final float RATE_SLOW = 0.75f;
        static final float RATE_NORMAL = 1.0f;
        static final float RATE_FAST = 1.5f;

        // Indexed like arr_speed, whose index is what "voice_speed" holds.
        final float[] rates = {RATE_VERY_SLOW, RATE_SLOW, RATE_NORMAL, RATE_FAST};
        /**
         * getVoiceSpeed's saved index goes straight into rates, so it must stay within 0 to 3; any
         * other value throws in onCreateView.
         */
        final String[] arr_speed = {"Very Slow", "Slow", "Normal", "Fast"};
        /**
         * Each receiver is created once per fragment, so every registerReceiver and
         * unregisterReceiver pair works on the same instance.
         */
        final BroadcastReceiver saySmsReceiver = new SaySmsReceiver(this);
        final IntentFilter smsIntentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        final BroadcastReceiver sayCallerReceiver = new SayCallerReceiver(this);
        final IntentFilter phoneIntentFilter = new IntentFilter("android.intent.action.PHONE_STATE");

        SharedPreferences prefs;
        TextToSpeech tts;
        String msgBefore;
        String msgAfter;
        CompoundButton btnDetectOnOff;
        CompoundButton btnSmsOnOff;
        CompoundButton btnSMSContOnOff;
        View layReadSmsStatus;
        TextView senderNameStatus;
        TextView readSMSStatus;
        TextView txtBeforeMessage;
        TextView txtAfterMessage;

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            this.prefs = getActivity().getSharedPreferences("CallerNameTalker", Activity.MODE_PRIVATE);
            this.tts = new TextToSpeech(getActivity(), null);
            // With nothing saved, index 2 gives RATE_NORMAL. A saved 3 gives 1.5f, which the
            // engine keeps as 150 hundredths, as the tests read back.
            this.tts.setSpeechRate(this.rates[getVoiceSpeed()]);
            View view = inflater.inflate(R.layout.fragment_caller_name_talker, container, false);
            this.btnDetectOnOff = view.findViewById(R.id.btnDetectOnOff);
            this.btnSmsOnOff = view.findViewById(R.id.btnSmsOnOff);
            this.btnSMSContOnOff = view.findViewById(R.id.btnSMSContOnOff);
            this.layReadSmsStatus = view.findViewById(R.id.layReadSmsStatus);
            this.senderNameStatus = view.findViewById(R.id.senderNameStatus);
            this.readSMSStatus = view.findViewById(R.id.readSMSStatus);
            this.txtBeforeMessage = view.findViewById(R.id.txtBeforeMessage);
            this.txtAfterMessage = view.findViewById(R.id.txtAfterMessage);
            view.findViewById(R.id.layDetectStatus).setOnClickListener(new DetectToggleListener(this));
            view.findViewById(R.id.laySmsStatus).setOnClickListener(new SmsToggleListener(this));
            this.layReadSmsStatus.setOnClickListener(new SmsContToggleListener(this));
            this.btnDetectOnOff.setOnCheckedChangeListener(new DetectCheckListener(this));
            this.btnSmsOnOff.setOnCheckedChangeListener(new SmsNameCheckListener(this));
            this.btnSMSContOnOff.setOnCheckedChangeListener(new SmsReadCheckListener(this));
            view.findViewById(R.id.btnBeforeMessage).setOnClickListener(new BeforeMessageClickListener(this));
            view.findViewById(R.id.btnAfterMessage).setOnClickListener(new AfterMessageClickListener(this));
            view.findViewById(R.id.btnVoiceSpeed).setOnClickListener(new VoiceSpeedClickListener(this));
            view.findViewById(R.id.btnSpeak).setOnClickListener(new SpeakClickListener(this));
            view.findViewById(R.id.btnAbout).setOnClickListener(new FeedbackClickListener(this));
            // The check listeners are set first, so a saved ON registers what it needs.
            this.btnDetectOnOff.setChecked(this.prefs.getBoolean("detect_status", false));
            this.btnSmsOnOff.setChecked(this.prefs.getBoolean("sms_name_status", false));
            this.btnSMSContOnOff.setChecked(this.prefs.getBoolean("read_sms_status", false));
            // The read-SMS row can be used only while the SMS-name switch is on; its own switch
            // state is still restored above.
            this.layReadSmsStatus.setEnabled(this.btnSmsOnOff.isChecked());
            this.msgBefore = getBeforeMessage();
            this.msgAfter = getAfterMessage();
            showMessages();
            return view;
        }

        public void onDestroy() {
            super.onDestroy();
            // A restarted screen registers its own receivers: these would speak twice.
            if (this.btnDetectOnOff.isChecked()) {
                getActivity().unregisterReceiver(this.sayCallerReceiver);
            }
            if (this.btnSmsOnOff.isChecked()) {
                getActivity().unregisterReceiver(this.saySmsReceiver);
            }
            this.tts.shutdown();
        }

        /**
         * The message is read fresh on each call rather than from msgBefore, so an edit saved
         * through saveString is spoken at the next announcement.
         */
        String getBeforeMessage() {
            return this.prefs.getString("Before Message", "Hello,");
        }

        String getAfterMessage() {
            return this.prefs.getString("AfterMessage", "is trying to reach you.");
        }

        /**
         * The result is an index into rates and arr_speed; 2 means Normal when nothing is saved.
         */
        int getVoiceSpeed() {
            return this.prefs.getInt("voice_speed", 2);
        }

        /** Before message, the contact's name for number (or the number), after message. */
        String announce(String number) {
            // The name falls back to the number itself when the provider returns no cursor or no
            // row. With the default texts, a ring from an unsaved 5550199 is spoken as Hello,
            // 5550199 is trying to reach you.
            String name = number;
            // The number is URL-encoded into the path of the lookup URI and only DISPLAY_NAME is
            // asked for, so column 0 is the name. Only the first matching row is used.
            Cursor cursor = getActivity().getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[]{PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
                cursor.close();
            }
            return getBeforeMessage() + " " + name + " " + getAfterMessage();
        }

        void showMessages() {
            this.txtBeforeMessage.setText(getBeforeMessage());
            this.txtAfterMessage.setText(getAfterMessage());
        }

        /**
         * Only saved strings refresh the shown messages; saveStatus and saveInt change nothing on
         * screen.
         */
        void saveString(String key, String value) {
            this.prefs.edit().putString(key, value).apply();
            showMessages();
        }

        void saveStatus(String key, boolean value) {
            this.prefs.edit().putBoolean(key, value).apply();
        }

        void saveInt(String key, int value) {
            this.prefs.edit().putInt(key, value).apply();
        }
    }
}
