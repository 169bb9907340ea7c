/*
 * Base activity for composing one SMS: subclasses supply the layout view, the actual sending, the
 * host activity and the contact picker, while this class wires the message field, the length
 * counter and the send button. Each edit runs the text watcher, which recomputes the segment
 * count, updates the counter and sets longSMS. The send button logs and calls checkSmsBeforeSend,
 * which reads longSMS before passing the body to sendSMS. The action-bar title is rebuilt from
 * number and formattedNumber on every resume.
 */
package com.melnerio.AbstractClasses;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageUI;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.MainActivity;
import com.pingo.ui.R;

import javax.inject.Inject;

public abstract class ComposeNewSms extends AppCompatActivity {
    @Inject
    WriteLog writeLog;
    @Inject
    ManageContacts contactsManager;
    @Inject
    Useful useful;

    TextView sendSmsTV;
    TextView smsCountTV;
    /**
     * Cleared in onStop.
     */
    public boolean running;
    /**
     * When non-null, initializeActionBar uses it to look up a contact name for the title.
     */
    public String number;
    public String formattedNumber;
    public EditText bodyET;
    /**
     * Set by the text watcher when the text needs more than three segments; checkSmsBeforeSend
     * refuses to send while it is true.
     */
    public boolean longSMS = false;
    @Inject
    ManageUI UIManager;


    /**
     * The returned layout must contain compose_sms_message, compose_sms_btn and
     * compose_sms_length_count, because onCreate looks them up right after setting it.
     */
    abstract protected View getViewBinding();

    /**
     * Called only with a non-empty body, after every check in checkSmsBeforeSend has passed.
     */
    abstract protected void sendSMS(String msg);
    abstract protected Activity getLocalActivity();
    abstract protected void showSelectContactsOptions();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getViewBinding());

        bodyET = findViewById(R.id.compose_sms_message);
        sendSmsTV = findViewById(R.id.compose_sms_btn);
        smsCountTV = findViewById(R.id.compose_sms_length_count);

        // Registered only after the lookups, since the watcher writes to smsCountTV and sendSmsTV.
        bodyET.addTextChangedListener(textWatcher);

        sendSmsTV.setOnClickListener(v -> sendSms());

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Static counter of started activities, balanced by the decrement in onStop.
        MainActivity.activities++;
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Running on each resume, not once in onCreate, lets the title pick up number or
        // formattedNumber values set after creation.
        initializeActionBar();

    }

    /**
     * Checks run in order: too long shows an alert, no network returns with no alert from this
     * method, and an empty body shows an alert.
     */
    public void checkSmsBeforeSend() {

        if (longSMS) {
            useful.showAlertDialog(getLocalActivity(), getString(R.string.sms_too_long));
            return;
        }

        if (!useful.haveNetworkAccess(getLocalActivity())) {
            return;
        }

        String body = bodyET.getText().toString();

        if (body.length() == 0) {
            useful.showAlertDialog(getLocalActivity(), getString(R.string.empty_content_sms_alert));
            return;
        }

       sendSMS(body);

    }

    private void initializeActionBar() {

        String title;

        // Without an action bar nothing can be titled, so the missing bar is recorded to
        // Crashlytics and the method stops.
        if (getSupportActionBar() == null) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(new Exception("Can't get supportActionBar in customSmsScreen"));
            return;
        }

        title = getString(R.string.new_sms);

        // With no number the title stays new_sms; with a known contact the name is the title and
        // formattedNumber the subtitle; otherwise formattedNumber becomes the title.
        if (number != null) {

            title = contactsManager.getContactName(number, getLocalActivity());

            if (title == null) {

                if (formattedNumber != null) {
                    title = formattedNumber;
                } else {
                    title = getString(R.string.new_sms);
                    getSupportActionBar().setSubtitle(formattedNumber);
                }

            } else {

                getSupportActionBar().setSubtitle(formattedNumber);

            }


        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button
        getSupportActionBar().setTitle(title);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Hides the keyboard before finishing so it doesn't stay open over the previous
            // screen.
            UIManager.hideKeyBoard(this, bodyET.getWindowToken());
            finish();
        } else if (itemId == R.id.menu_item) {
            showSelectContactsOptions();
        }

        // Reports every item as handled, including ids matched by neither branch.
        return true;

    }

    @Override
    public void onStop() {
        super.onStop();
        MainActivity.activities--;
        running = false;
    }

    private void sendSms() {
        writeLog.printLog(this, "Send SMS button pushed", getClass());
        checkSmsBeforeSend();
    }

    final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            int maxChars = 70, numMessages = 0;
            int currentLength = s.length();
            String smsCount;

            boolean asciiMessage = useful.isASCII(s.toString());


            // Length tiers: up to 160 is one message, 161 to 306 two, 307 to 459 three, beyond
            // that one more per 153 characters.
            if (asciiMessage) { // latin character message
                if (currentLength > 160 && currentLength <= 306) {
                    maxChars = 306;
                    numMessages = 2;
                } else if (currentLength > 306 && currentLength <= 459) {
                    maxChars = 459;
                    numMessages = 3;
                } else if (currentLength > 459) {
                    maxChars = 459;
                    // For 500 chars: (500 - 460) / 153 = 0, so 3 + 0 + 1 = 4 messages, shown as
                    // "500/459 (4)".
                    numMessages = 3 + ((currentLength - 460) / 153) + 1;
                } else {
                    maxChars = 160;
                    numMessages = 1;
                }

            } else { // unicode message
                // Non-ASCII tiers: up to 70 is one message, 71 to 134 two, 135 to 201 three, then
                // one more per 67 characters.
                if (currentLength > 70 && currentLength <= 134) {
                    maxChars = 134;
                    numMessages = 2;
                } else if (currentLength > 134 && currentLength <= 201) {
                    maxChars = 201;
                    numMessages = 3;
                } else if (currentLength > 201) {
                    maxChars = 201;
                    numMessages = 3 + ((currentLength - 202) / 67) + 1;
                } else {
                    maxChars = 70;
                    numMessages = 1;
                }
            }

            // For example, 200 ASCII chars give "200/306 (2)"; the count suffix appears only when
            // more than one message is needed.
            smsCount = currentLength + "/" + maxChars;

            if (numMessages > 1) {
                smsCount += " (" + numMessages + ")";

            }

            smsCountTV.setText(smsCount);

            // True from 460 ASCII or 202 non-ASCII characters, which is what blocks sending.
            longSMS = numMessages > 3;

            int color;

            if (numMessages > 3) {
                color = R.color.red;
            } else {
                color = R.color.gray_dark;
            }
            smsCountTV.setTextColor(ContextCompat.getColor(getLocalActivity(), color));

            int background;

            if (currentLength > 0) {
                background = R.drawable.send_sms_btn;
            } else {
                background = R.drawable.send_sms_btn_inactive;
            }
            sendSmsTV.setBackgroundResource(background);

            // The counter stays hidden while the text fits on one line.
            int visibility = (bodyET.getLineCount() <= 1) ? View.GONE : View.VISIBLE;

            smsCountTV.setVisibility(visibility);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
