/*
 * Runs a screen that takes an email address, checks it, and starts a password reset through
 * apiCalls. A tap on the button runs onClick_forgot, which checks connectivity and then the email
 * before calling resetPassword. That sets the processing flag and shows the spinner until
 * slowErrorMsg runs, either directly or when handleMessage receives a RESET_PASSWORD message on
 * the static handler. Injection in onCreate must come before the handler is created; the click and
 * text listeners read injected fields only when they fire. A layout listener scrolls the form up
 * once each time the keypad opens, and back or home returns to Login.
 */
package com.melnerio.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.ui.databinding.ForgotPasswordBinding;

import javax.inject.Inject;

public class ForgotPassword extends AppCompatActivity implements Handler.Callback {
    /**
     * Static, and replaced in every onCreate, so it routes to the most recently created instance.
     * When that instance is destroyed it is replaced by a handler that drops its messages.
     */
    public static Handler handler;
    /**
     * This instance's own handler, kept apart from the static one so onDestroy can clear its own
     * queue and check whether the static reference still points at it.
     */
    private Handler ownHandler;
    /**
     * Message code matched in handleMessage; anything posting a reset result must use this value
     * in Message.what.
     */
    public static int RESET_PASSWORD = 1;
    ProgressBar spinner;
    ScrollView scrollView;
    EditText emailET;
    Button forgetPassBtn;
    RelativeLayout forgetPassHolder;
    ImageView logoImg;
    TextView stepsTV;
    TextInputLayout emailTIL;
    /**
     * Set true when a request starts and false in slowErrorMsg, so taps are ignored while a
     * request is pending.
     */
    boolean processing = false;
    /**
     * Lets the scroll happen only once per keypad opening, instead of on every layout pass while
     * the keypad stays up.
     */
    boolean keyPadOpened = false;

    @Inject ManageUI UIManager;
    @Inject Useful useful;
    @Inject ApiCalls apiCalls;
    @Inject Connectivity connectivity;
    @Inject GtmUtils gtmUtils;
    private ForgotPasswordBinding binding;

    /**
     * Treats the drop in visible height as the keypad. Example: root height 2000 and visible
     * bottom 1400 give 600, which is above 300 (15%), so the view scrolls once to y. With the logo
     * top at 200 and a height of 400, y = (200 + 400) / 2 = 300.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener keyPadListener = () -> {
        Rect r = new Rect();
        scrollView.getWindowVisibleDisplayFrame(r);
        int screenHeight = scrollView.getRootView().getHeight();

        int keypadHeight = screenHeight - r.bottom;
        int[] location = new int[]{0, 0};
        logoImg.getLocationOnScreen(location);
        int y = (location[1] + logoImg.getHeight()) / 2;

        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
            if (!keyPadOpened) {
                scrollView.smoothScrollTo(0, y);
                keyPadOpened = true;
            }
        } else {
            keyPadOpened = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        stepsTV = binding.fpSteps;
        logoImg = binding.fpLogo;
        scrollView = binding.fpParentScrollView;
        emailET = binding.fpEmail;
        forgetPassBtn = binding.fpButton;
        forgetPassHolder = binding.fpButtonHolder;
        spinner = binding.fpSpinner;
        emailTIL = binding.fpEmailLayout;

        forgetPassBtn.setOnClickListener(view -> onClick_forgot());

        emailET.addTextChangedListener(myTextWatcher());

        DaggerBuilder.getDaggerComponent(this).inject(this);

        // Built after injection on the current thread's looper, so messages are handled on that
        // thread; the static and own fields share this one instance.
        handler = ownHandler = new Handler(Looper.myLooper(), this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.btn_retrieve));
        }
        String s1;
        s1 = getString(R.string.forgot_pass_steps);
        s1 = s1 + getString(R.string.cs_email) + ".";
        stepsTV.setText(s1);

        // Keypad listener : shift view
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(keyPadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(this, "forgot_password");
    }

    @Override
    protected void onDestroy() {
        ownHandler.removeCallbacksAndMessages(null);
        // The static handler is replaced only if it is still ours, so a newer instance that
        // already installed its handler keeps it.
        if (handler == ownHandler) {
            handler = new Handler(Looper.getMainLooper());
        }
        super.onDestroy();
    }

    private void resetPassword() {
        processing = true;
        spinner.setVisibility(View.VISIBLE);

        final String umn = emailET.getText().toString();

        // The spinner and processing flag stay on until slowErrorMsg runs.
        apiCalls.resetPassword(umn, this);
    }

    /**
     * Always clears processing and hides the spinner; a null message skips setError, so any error
     * text already shown stays as it is.
     */
    public void slowErrorMsg(String msg) {
        processing = false;
        if (msg != null) {
            emailTIL.setError(msg);
        }
        spinner.setVisibility(View.GONE);
    }

    private void backAction() {
        Intent intent = new Intent(this, Login.class);
        // CLEAR_TOP removes the activities above an existing Login instead of stacking a new one,
        // and finish() drops this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
        }
        // Returns false even after handling back, so the key-up counts as not consumed.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backAction();
        }
        // Returns true for every item, not only for home.
        return true;
    }

    @Override
    public boolean handleMessage(Message m) {
        if (m.what == RESET_PASSWORD) {
            // m.obj must be a String or null; any other type throws ClassCastException here.
            slowErrorMsg((String) m.obj);
            return true;
        }
        return false;
    }

    private void onClick_forgot() {
        if (!processing) {
            String umn;
            UIManager.hideKeyBoard(this, emailET.getWindowToken());
            // The old error is cleared first, so only the result of this attempt is shown.
            emailTIL.setError(null);
            emailTIL.setErrorEnabled(false);
            umn = emailET.getText().toString();
            // Connectivity is checked first, so an offline user sees the no-internet message even
            // when the email is invalid.
            if (!connectivity.isConnected(this)) {
                String s1 = getString(R.string.no_internet_msg);
                slowErrorMsg(s1);
            } else if (!useful.isValidEmail(umn)) {
                String s2 = getString(R.string.forgot_pass_enter_email);
                slowErrorMsg(s2);
            } else {
                resetPassword();
            }
        }
    }

    private TextWatcher myTextWatcher() {
        return new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            // Only dims the button holder to half alpha when the email is invalid; the button
            // stays clickable, and onClick_forgot checks the email again.
            public void afterTextChanged(Editable s) {
                if (useful.isValidEmail(emailET.getText())) {
                    forgetPassHolder.setAlpha(1.0f);
                } else {
                    forgetPassHolder.setAlpha(.5f);
                }
            }
        };
    }
}
