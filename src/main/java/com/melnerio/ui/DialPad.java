/*
 * Shows a phone keypad screen that builds a number in an EditText, plays key tones, and tracks the
 * number's country, formatting and default-country prefix as the text changes. onCreateView binds
 * the views, wires the listeners, runs injection and collects the digit keys. From then on, the
 * text watcher drives country lookup, font sizing and the balance/contacts toggle after every
 * edit. Call, SMS, delete and add-contact actions read the same field and often clear it. Host
 * lifecycle hooks report the screen to analytics and hide the key circles when a drag starts.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.melnerio.AbstractClasses.DraggableScreen;
import com.melnerio.AbstractClasses.TrackableScreen;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.tools.KeyPadDigitView;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.DialPadBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Dial pad fragment that also reports screen views and reacts to the start of a screen drag.
 */
public class DialPad extends Fragment implements TrackableScreen, DraggableScreen {

    Context mContext;
    Activity mActivity;

    @Inject
    GtmUtils gtmUtils;
    @Inject
    ManageContacts contactsManager;
    @Inject
    ManageCountries countriesManager;
    @Inject
    ManageCallLogs callLogsManager;
    @Inject
    ManageSpeedDials speedDialsManager;
    @Inject
    ManageNumbers numbersManager;
    @Inject
    ManageSms smsManager;
    @Inject
    ManageUI UIManage;
    @Inject
    WriteLog writeLog;
    @Inject
    Useful useful;

    EditText dialedNumberET;
    TextView countryNameTV;
    TextView showBalanceTV;
    TextView addToContactsTV;
    ImageView countryFlagImg;
    ImageView smsButtonImg;
    ImageView callButtonImg;
    RelativeLayout deleteButtonRL;
    KeyPadDigitView digit0;
    private ClipboardManager clipboardManager;
    private final String mFormatedNumber = "";
    private final List<KeyPadDigitView> digitViews = new ArrayList<>();
    /**
     * View binding created in onCreateView; the view fields above are copied out of it.
     */
    private DialPadBinding binding;

    public DialPad() {
        // required empty constructor
    }

    /**
     * The host must be MainActivity, because this cast, and the one in onCreateView, throw
     * otherwise.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields must be assigned before addListeners runs, since it registers listeners
        // on each of them.
        binding = DialPadBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        digit0 = binding.dialPadDigit0;
        countryNameTV = binding.dialPadCountryName;
        showBalanceTV = binding.dialPadShowBalance;
        addToContactsTV = binding.dialPadAddToContacts;
        countryFlagImg = binding.dialPadFlag;
        callButtonImg = binding.call;
        smsButtonImg = binding.sms;
        dialedNumberET = binding.dialedNumber;
        deleteButtonRL = binding.delNum;

        addListeners();
        // Injection must come before the first use of useful and UIManage just below; addListeners
        // only stores lambdas, so running it earlier is allowed.
        DaggerBuilder.getDaggerComponent(mContext).inject(this);
        if (!useful.hasSms(mContext)) {
            smsButtonImg.setVisibility(View.GONE);
        }
        UIManage.showOnBoardingTips(mActivity, "dial_pad", ((MainActivity) mContext).parentContainer);
        // Cleared so that a recreated view does not add the same kind of key twice to the list.
        digitViews.clear();

        LinearLayout parentLayout = view.findViewById(R.id.keypad_linear_layout);

        // Scans only two levels: every direct child of the keypad layout is cast to LinearLayout,
        // and only that row's direct KeyPadDigitView children are collected.
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) parentLayout.getChildAt(i);
            for (int j = 0; j < linearLayout.getChildCount(); j++) {
                View childView = linearLayout.getChildAt(j);
                if (childView instanceof KeyPadDigitView) {
                    digitViews.add((KeyPadDigitView) childView);
                }
            }
        }

        for (KeyPadDigitView digitView : digitViews) {
            digitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDigitClicked(view);
                }
            });
        }

        return view;
    }

    /**
     * Maps a key id to a ToneGenerator tone. Digits 0 to 9 pass their own value, star and hash
     * pass the DTMF star and pound tones, and any other id plays nothing.
     */
    private void setAudioClickListenerOnDigits(View v) {
        switch (v.getId()) {
            case R.id.dial_pad_digit0:
                setToneOnDigits(0);
                break;
            case R.id.keyDigitOne:
                setToneOnDigits(1);
                break;
            case R.id.keyDigitTwo:
                setToneOnDigits(2);
                break;
            case R.id.keyDigitThree:
                setToneOnDigits(3);
                break;
            case R.id.keyDigitFour:
                setToneOnDigits(4);
                break;
            case R.id.keyDigitFive:
                setToneOnDigits(5);
                break;
            case R.id.keyDigitSix:
                setToneOnDigits(6);
                break;
            case R.id.keyDigitSeven:
                setToneOnDigits(7);
                break;
            case R.id.keyDigitEight:
                setToneOnDigits(8);
                break;
            case R.id.keyDigitNine:
                setToneOnDigits(9);
                break;
            case R.id.keyDigitStar:
                setToneOnDigits(ToneGenerator.TONE_DTMF_S);
                break;
            case R.id.keyDigitHash:
                setToneOnDigits(ToneGenerator.TONE_DTMF_P);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(mContext, "dial_pad");
        // A number handed over from MainActivity's static field is used once and then reset to
        // empty, so a later resume does not fill the field again.
        if (!MainActivity.ADDRESS_BOOK_PARSED_NUMBER.equals("")) {
            dialedNumberET.setText(MainActivity.ADDRESS_BOOK_PARSED_NUMBER);
            MainActivity.ADDRESS_BOOK_PARSED_NUMBER = "";
            gtmUtils.pushCustomEvent("SourceNativeDialer", mContext);
        }
    }

    public void onDigitClicked(View v) {
        KeyPadDigitView dpdv = ((KeyPadDigitView) v);
        // Inserts the key's text at the cursor rather than appending it, so digits can be typed
        // into the middle of the number.
        dialedNumberET.getText().insert(dialedNumberET.getSelectionStart(), dpdv.bigText);
        AudioManager audio = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audio.getRingerMode();
        // The tone plays only in normal ringer mode; silent and vibrate modes give no sound.
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL)
            setAudioClickListenerOnDigits(v);
    }

    private void setToneOnDigits(int tone) {

        // Reads the ring stream's volume but plays the tone on the music stream.
        AudioManager audioManager = ((AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE));
        int toneTime = 100;
        int streamType = AudioManager.STREAM_RING;
        int volume = audioManager.getStreamVolume(streamType);

        try {
            // Each key press builds a new ToneGenerator, and the handler releases it after 100 ms,
            // which matches the tone length. A failure while creating or playing it is logged and
            // does not stop the typing.
            ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, volume * 14);

            toneGenerator.stopTone();
            toneGenerator.startTone(tone, toneTime);
            new Handler(Looper.myLooper()).postDelayed(toneGenerator::release, 100);

        } catch (Exception e) {
            writeLog.printLog(getContext(), "Could not play sound: " + e, DialPad.class);
        }
    }

    private void updateCountry(String dialedNumber) {
        // When no country matches, the name, flag and text are all left as they were.
        CountryCodeClass countryCode = countriesManager.getCountryByNumber(dialedNumber, mContext);
        if (countryCode != null) {
            countryNameTV.setText(countryCode.getName());
            int flagId = mContext.getResources().getIdentifier(countryCode.getFlag(), "drawable", mContext.getPackageName());
            countryFlagImg.setImageResource(flagId);
            String formattedNumber = numbersManager.formatNumber(dialedNumber);
            // The text is replaced only when formatting changes it. This stops the setText call,
            // which re-enters the text watcher, from repeating forever.
            if (!formattedNumber.equals(dialedNumber)) {
                dialedNumberET.setText(formattedNumber);
                dialedNumberET.setSelection(dialedNumberET.getText().length());
            }
        }
    }

    private void shrinkFontSize(int textlength) {

        // Three size bands: up to 17 characters uses the big size, 18 to 19 the normal size, and
        // 20 or more the small size. For example, a length of 18 uses dial_pad_number.
        if (textlength > 17 && textlength <= 19) {
            dialedNumberET.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dial_pad_number));
        } else if (textlength > 19) {
            dialedNumberET.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dial_pad_number_small_size));
        } else {
            dialedNumberET.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dial_pad_number_big_size));
        }

    }

    private void validateNumber(String dialedNumber) {
        // Speed-dial lookup runs first, so a short entry mapped to a stored number passes the
        // 7-character check and is called as that stored number.
        dialedNumber = speedDialsManager.getNumberFromDigit(dialedNumber, mContext);
        if (dialedNumber.length() < 7) {
            useful.showAlertDialog(mContext, getString(R.string.dialed_number_not_int_format));
        } else {
            // The field is cleared before the call starts, so the dial pad is empty when the user
            // comes back.
            dialedNumberET.setText("");
            useful.makeCall(dialedNumber, "DialPad", mContext);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The cursor is moved to the end and hidden; it shows again only when the field is tapped.
        dialedNumberET.setSelection(dialedNumberET.getText().length());
        dialedNumberET.setCursorVisible(false);
    }

    @Override
    public void onScreenView() {
        gtmUtils.pushOpenScreenEvent(mContext, "dial_pad");
    }

    public void hideAllCircles() {
        for (KeyPadDigitView i : digitViews) {
            i.hideCircle();
        }
    }

    @Override
    public void onScreenStartDrag() {
        hideAllCircles();
    }

    private void onClick_addContact() {
        contactsManager.openAddNewContactScreen(dialedNumberET.getText().toString(), false, mActivity);
        writeLog.printLog(mContext, "dial_pad_add_to_contacts pressed", getClass());
    }

    /**
     * The balance is shown by selecting the last tab of the activity's TabLayout; if that tab is
     * null, nothing happens.
     */
    private void onClick_showBalance() {
        TabLayout tabLayout = mActivity.findViewById(R.id.tabLayout);
        writeLog.printLog(mContext, "dial_pad_show_balance pressed", getClass());
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getTabCount() - 1);
        if (tab != null) tab.select();
    }

    private void onClick_call() {
        String dialedNumber = dialedNumberET.getText().toString();
        // An empty or whitespace-only field is filled with the last recent call instead of
        // dialling. A second press then calls that number.
        if (dialedNumber.trim().length() == 0) {
            dialedNumberET.setText(callLogsManager.getLastRecentCall());
        } else {
            validateNumber(dialedNumber);
        }
        writeLog.printLog(mContext, "call button pressed, number is: " + dialedNumber, getClass());
    }

    private void onClick_sms() {
        String dialedNumber = dialedNumberET.getText().toString();
        startActivity(smsManager.getSmsIntentForNumber(dialedNumber, mContext));
        writeLog.printLog(mContext, "sms button pressed, number is " + dialedNumber, getClass());
        // Cleared after the SMS screen is started, so the number is not left behind.
        dialedNumberET.setText("");
    }

    private void onClick_del() {
        int cursorPosition = dialedNumberET.getSelectionStart();
        // Deletes the character before the cursor. A cursor at position 0 or an empty field does
        // nothing.
        if (dialedNumberET.getText().toString().length() > 0 && cursorPosition > 0) {
            StringBuilder sb = new StringBuilder(dialedNumberET.getText().toString());
            sb.deleteCharAt(cursorPosition - 1);
            dialedNumberET.setText(sb);
            // setText re-runs the watcher, which may reformat the text, so the new cursor is
            // clamped to the new length. For "12345" with the cursor at 3, the result is "1245"
            // with the cursor at 2.
            if (cursorPosition > dialedNumberET.getText().toString().length()) {
                cursorPosition = dialedNumberET.getText().toString().length();
            } else {
                cursorPosition = cursorPosition - 1;
            }
            dialedNumberET.setSelection(cursorPosition);
        }
    }

    private void onClick_dialedNr(View v) {
        dialedNumberET.setCursorVisible(true);
        // Hides the soft keyboard so input comes from the on-screen keypad while the cursor stays
        // visible.
        UIManage.hideKeyBoard(mContext, v.getWindowToken());
    }

    private void afterTextChanged_dialedNr(String dialedNumber) {
        updateCountry(dialedNumber);
        String numberToValidate = dialedNumberET.getText().toString();
        // Numbers of 7 or more characters that are not international get, when there is a default
        // country, a plus sign, the default country prefix and the national number. A prefix of
        // "44" and a national number of "7123456" give "+447123456".
        CountryCodeClass defaultCountry = numberToValidate.length() >= 7 && !numbersManager.isInternationalNumber(numberToValidate)
                ? countriesManager.getDefaultCountry(getContext()) : null;
        if (defaultCountry != null) {
            // setText here re-enters this watcher with the prefixed number, so updateCountry and
            // this check run again on the new text.
            String newNumber = "+" + defaultCountry.getPrefix() + numbersManager.getNationalNumber(numberToValidate, getContext());
            dialedNumberET.setText(newNumber);
            dialedNumberET.setSelection(dialedNumberET.getText().length());
        }

        // A non-empty field offers add-to-contacts; an empty one offers the balance link instead.
        if (dialedNumberET.length() > 0) {
            showBalanceTV.setVisibility(View.GONE);
            addToContactsTV.setVisibility(View.VISIBLE);
        } else {
            addToContactsTV.setVisibility(View.GONE);
            showBalanceTV.setVisibility(View.VISIBLE);
        }
    }

    private void onTextChanged_dialedNr(CharSequence s) {
        // Uses the field's current length rather than the changed sequence passed in.
        int numberLength = dialedNumberET.length();
        shrinkFontSize(numberLength);
    }

    private void onLongClick_del() {
        dialedNumberET.setText("");
    }

    private void onLongClick_digit0() {
        // Long-pressing 0 inserts a plus sign at the cursor for international numbers.
        dialedNumberET.getText().insert(dialedNumberET.getSelectionStart(), "+");
    }

    private void addListeners() {
        addToContactsTV.setOnClickListener(v -> onClick_addContact());
        showBalanceTV.setOnClickListener(v -> onClick_showBalance());
        callButtonImg.setOnClickListener(v -> onClick_call());
        smsButtonImg.setOnClickListener(v -> onClick_sms());
        deleteButtonRL.setOnClickListener(v -> onClick_del());
        deleteButtonRL.setOnLongClickListener(v -> {
            onLongClick_del();
            // Returning true consumes the long press, so the delete click handler does not also
            // run.
            return true;
        });
        dialedNumberET.setOnClickListener(this::onClick_dialedNr);
        digit0.setOnLongClickListener(v -> {
            onLongClick_digit0();
            // Returning true consumes the long press, so the plain 0 click does not also insert a
            // digit.
            return true;
        });
        dialedNumberET.addTextChangedListener(myTextWatcher());
    }

    /**
     * Only onTextChanged (font size) and afterTextChanged (country, prefix, link toggle) do work;
     * beforeTextChanged is empty.
     */
    private TextWatcher myTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onTextChanged_dialedNr(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                afterTextChanged_dialedNr(editable.toString());
            }
        };
    }
}
