/*
 * Runs the sign-in screen: it binds the layout's views, adapts the form to boolean and string
 * resources (social buttons, one time password link, forgot password link, a centered logo), and
 * validates email and password before handing them to the inherited authenticate call. Text
 * watchers dim the login button while input is invalid, and global layout listeners scroll the
 * form when the soft keypad opens. Click handlers route to the forgot password, Apple sign-in web
 * page and one time password screens. A static Handler bound to the current instance lets messages
 * show or cancel the login loader dialog. onCreate must inject dependencies before InitializeUI
 * and later code use them.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnerio.AbstractClasses.SocialLoginActivity;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.SocialAccountInfo;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.CustomTextInputLayout;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.LoginBinding;

import javax.inject.Inject;

public class Login extends SocialLoginActivity implements ViewTreeObserver.OnGlobalLayoutListener, Handler.Callback {

    /**
     * Message code for handleMessage that shows the login loader dialog; public and static so
     * messages for Login.handler can be built without an instance.
     */
    public static int SHOW_LOGIN_LOADER = 1;
    public static int HIDE_LOADER = 2;
    /**
     * Shared entry for posting loader messages; it points at the handler of the most recently
     * created Login and is cleared in onDestroy only by the instance that still owns it.
     */
    public static Handler handler;
    /**
     * Remembers this instance's handler so onDestroy can tell whether the static handler was since
     * replaced by a newer Login.
     */
    private Handler ownHandler;

    /**
     * API names chosen by the persisted sandbox flag and stored in ACTUAL_API.
     */
    public static final String MOBILE_API = "mobile_api";
    public static final String SANDBOX_API = "mobile_api_sandbox";
    /**
     * Package-private so Login_MembersInjector can assign it directly; these five fields are
     * Login's own and are set after the superclass's fields of the same types.
     */
    @Inject
    ManageUI UIManager;
    @Inject
    Useful useful;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    Connectivity connectivity;
    @Inject
    WriteLog writeLog;
    TextInputLayout passTIL;
    TextView forgotPasswordTV;
    ScrollView scrollView;
    TextInputEditText emailET;
    TextInputEditText passwordET;
    MaterialButton fbBtn;
    MaterialButton googleBtn;
    MaterialButton appleBtn;
    Button loginBtn;
    ProgressBar spinner;
    ImageView showPassImg;
    TextView sendOTPTV;
    ConstraintLayout constraintLayout;
    CustomTextInputLayout emailCtil;
    View headerGroup;
    ImageView logo;
    /**
     * Set once the keypad is detected as open so the form scrolls only on the first layout pass of
     * each opening; reset when the keypad closes.
     */
    boolean keyPadOpened = false;
    /**
     * True while the password is shown in clear text; flipped by onClick_showPass.
     */
    boolean showPass = false;

    /**
     * Compared with def_store_name to switch to the alternate logo and the centered layout.
     */
    String pingoFlavor = "Pingo";
    private LoginBinding binding;
    /**
     * Holds MOBILE_API or SANDBOX_API, recomputed in onResume from the sandbox preference.
     */
    public String ACTUAL_API = "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.login;
    }

    @Override
    protected Activity getLocalActivity() {
        return Login.this;
    }

    @Override
    protected View getViewBinding() {
        // Binding is assigned only here, and InitializeUI reads every view from it, so this must
        // have run before onCreate calls InitializeUI.
        binding = LoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Dagger
        DaggerBuilder.getDaggerComponent(this).inject(Login.this);

        // The injection just above has to come first because useful is used a few lines below. The
        // handler runs on the calling thread's looper with this activity as callback, so its
        // messages land in handleMessage.
        handler = new Handler(Looper.myLooper(), Login.this);
        ownHandler = handler;
        // Swaps the logo when the configured store name matches pingoFlavor; InitializeUI repeats
        // the same check to center it.
        if (getString(R.string.def_store_name).equals(pingoFlavor)) {
            ImageView logo = findViewById(R.id.logo);
            logo.setImageResource(R.drawable.pingo_logo);
        }

        ActionBar actionBar = getSupportActionBar();

        // The up arrow and title appear only when account creation exists, the same condition
        // under which backAction returns to StartUp.
        if (actionBar != null && useful.hasCreateAccount(Login.this)) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.btn_login));
        }

        InitializeUI();

        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);

        // Without social login the three social buttons, the divider and the section title are
        // hidden; otherwise the inherited addActionOnSocialButtons receives the root content view.
        if (getResources().getBoolean(R.bool.has_social_login)) {
            addActionOnSocialButtons(rootView);
        } else {
            fbBtn.setVisibility(View.GONE);
            googleBtn.setVisibility(View.GONE);
            appleBtn.setVisibility(View.GONE);

            View divider = findViewById(R.id.login_divider);
            TextView socialTitle = findViewById(R.id.social_title);
            divider.setVisibility(View.GONE);
            socialTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(Login.this, "login");
        // Mode 0 is MODE_PRIVATE, the same file InitializeUI reads in debug builds; a missing key
        // selects the production API.
        SharedPreferences sp = this.getSharedPreferences("api_preferences", 0);
        Boolean sandbox = sp.getBoolean("sandbox", false);
        ACTUAL_API = sandbox ? SANDBOX_API : MOBILE_API;
    }

    @Override
    public void onDestroy() {
        // Only the owning instance clears the static handler, so a newer Login's handler and its
        // pending messages are left alone. Passing null drops every pending message so none
        // reaches a destroyed activity.
        if (handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Does nothing; the layout work is done by the anonymous listeners added in InitializeUI.
     */
    @Override
    public void onGlobalLayout() {

    }

    @Override
    protected void hideSpinner() {
        spinner.setVisibility(View.GONE);
    }

    @SuppressWarnings("deprecation")
    public void InitializeUI() {

        passTIL = binding.loginPasswordLayout;
        forgotPasswordTV = binding.loginForgotPass;
        scrollView = binding.parentScrollView;
        emailET = binding.loginEmail;
        passwordET = binding.loginPassword;
        loginBtn = binding.loginButton;
        spinner = binding.loginSpinner;
        showPassImg = binding.showPass;
        sendOTPTV = binding.sendOTP;
        googleBtn = binding.googleButton;
        fbBtn = binding.fbButton;
        appleBtn = binding.appleButton;
        emailCtil = binding.loginEmailLayout;
        headerGroup = binding.header;
        logo = binding.logo;
        constraintLayout = binding.constraintLoginRoot;


        // Set click listeners on the buttons and text watchers on the inputs
        setListenersOnButtons();

        // Change the background of social buttons according to sdk version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop the social buttons get flat background colors from resources
            // instead.
            fbBtn.setBackgroundColor(getResources().getColor(R.color.blue_facebook));
            appleBtn.setBackgroundColor(getResources().getColor(R.color.black));
            googleBtn.setBackgroundColor(getResources().getColor(R.color.gray_light));
        }

        // center logo for pingo
        if (getString(R.string.def_store_name).equals(pingoFlavor)) {
            // If the header is hidden it is simply shown; otherwise the logo is centered on the
            // first layout pass, when measured heights are known.
            if (headerGroup.getVisibility() == View.GONE) {
                headerGroup.setVisibility(View.VISIBLE);
            } else {
                ViewTreeObserver vto = constraintLayout.getViewTreeObserver();

                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                    ViewTreeObserver obs = constraintLayout.getViewTreeObserver();
                    // Removed at once so the centering runs a single time.
                    obs.removeOnGlobalLayoutListener(this);

                    int constraintLayoutHeight = constraintLayout.getMeasuredHeight();

                    int screenHeight = 0;

                    /*
                    Below points to get size of screen including navigation bar.
                    Description of API is as follows:

                    Returns the real size of the arg display if behavior is required. The size is adjusted based on the current rotation of the display.
                    In general, a size given by real size always includes the screen decorations which are not part of the display content and can't
                    be used by applications. On some devices, the display sizes can change if the physical screen rotates. For example, a watch or a TV
                    connected via HDMI.
                     */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        Point size = new Point();
                        getWindowManager().getDefaultDisplay().getRealSize(size);
                        screenHeight = size.y;

                        ConstraintLayout.LayoutParams constraintLayoutParams = ((ConstraintLayout.LayoutParams) logo.getLayoutParams());
                        // Pushes the logo down by half the spare height to center the content.
                        // Example: screen 2000, layout 1600 gives a margin of 200, and 200 + 1600
                        // = 1800 stays below 2000, so it is applied.
                        constraintLayoutParams.topMargin = (screenHeight - constraintLayoutHeight) / 2;
                        // The sum is about (screen + layout) / 2, so this returns whenever the
                        // layout is at least as tall as the screen; a layout of 2100 on 2000 gives
                        // margin -50 and 2050, so setLayoutParams is skipped.
                        if (screenHeight <= (constraintLayoutParams.topMargin + constraintLayoutHeight)) {
                            return;
                        }
                        logo.setLayoutParams(constraintLayoutParams);
                    }
                    }
                });
            }
        }


        // multiple lines: show the one time password option and rearrange the constraints
        if (getResources().getBoolean(R.bool.has_multiple_lines)) {
            // The one time password link is shown, and the constraint set is cloned from the live
            // layout so only the connections changed below differ.
            sendOTPTV.setVisibility(View.VISIBLE);
            ConstraintSet constraints = new ConstraintSet();
            constraints.clone(constraintLayout);
            // Debug builds prefill test credentials here; the debug block further down runs later
            // and overwrites both fields.
            if (WriteLog.debug) {
                emailET.setText(getString(R.string.test_account_tello));
                passwordET.setText(R.string.password_test_tello);
            }
            if (getResources().getBoolean(R.bool.has_forgot_password)) {

                // All four anchors are dropped first so the old placement can't conflict with the
                // new one.
                constraints.clear(forgotPasswordTV.getId(), ConstraintSet.TOP);
                constraints.clear(forgotPasswordTV.getId(), ConstraintSet.LEFT);
                constraints.clear(forgotPasswordTV.getId(), ConstraintSet.RIGHT);
                constraints.clear(forgotPasswordTV.getId(), ConstraintSet.BOTTOM);

                // Places the forgot password link under the password field, from its left edge to
                // where the one time password link starts, so both share one row.
                constraints.connect(forgotPasswordTV.getId(), ConstraintSet.TOP, R.id.login_password_layout, ConstraintSet.BOTTOM);
                constraints.connect(forgotPasswordTV.getId(), ConstraintSet.LEFT, R.id.login_password_layout, ConstraintSet.LEFT);
                constraints.connect(forgotPasswordTV.getId(), ConstraintSet.RIGHT, R.id.sendOTP, ConstraintSet.LEFT);
                constraints.applyTo(constraintLayout);
            } else {
                // Without a forgot password link, the one time password link is centered and the
                // login button is moved under it.
                constraints.connect(sendOTPTV.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraints.connect(sendOTPTV.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraints.connect(loginBtn.getId(), ConstraintSet.TOP, sendOTPTV.getId(), ConstraintSet.BOTTOM);
                constraints.applyTo(constraintLayout);
            }
        }

        // Debug builds fill the form from the sandbox or normal test strings and set ACTUAL_API to
        // match; onResume sets it again from the same preference.
        if (WriteLog.debug) {
                SharedPreferences apiPreferences = getSharedPreferences("api_preferences", Context.MODE_PRIVATE);

                Boolean apiType = apiPreferences.getBoolean("sandbox", false);

                if (apiType) {
                    emailET.setText(getString(R.string.email_sandbox));
                    passwordET.setText(getString(R.string.password_sandbox));
                    ACTUAL_API = SANDBOX_API;
                } else {
                    emailET.setText(getString(R.string.email_test));
                    passwordET.setText(getString(R.string.password_test));
                    ACTUAL_API = MOBILE_API;
                }

        }

        // Runs on layout passes of the scroll view until the header is shown, then registers the
        // keypad listener once and removes itself.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            // Returns without removing itself, so it runs again on later passes until the header
            // becomes visible.
            if (headerGroup.getVisibility() == View.GONE) return;

            // Added only once, this listener decides on every layout pass whether the keypad is
            // open by comparing the visible frame's bottom with the root view height.
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (headerGroup.getVisibility() == View.GONE) return;

                Rect rect = new Rect();
                scrollView.getWindowVisibleDisplayFrame(rect);

                final int screenHeight = scrollView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                final int keypadHeight = screenHeight - rect.bottom;
                // Half of the email field's on-screen y is the scroll target; e.g. a keypad of 800
                // on a 2000 root with the field at y 900 scrolls to 450.
                int yFrame[] = {0, 0};
                emailET.getLocationOnScreen(yFrame);
                final int yFrameInt = yFrame[1] / 2;

                // Fifteen percent of the root height separates a keypad from smaller insets such
                // as device buttons: on a 2000 root the gap must exceed 300.
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    if (!keyPadOpened) {
                        scrollView.smoothScrollTo(0, yFrameInt);
                        keyPadOpened = true;
                    }
                } else {
                    keyPadOpened = false;
                }
            });

            // hide the forgot password button when it is not available
            if (!useful.hasForgotPassword(Login.this)) {
                // Hidden when Useful reports forgot password as unavailable; this is decided once,
                // on the first pass with the header visible.
                forgotPasswordTV.setVisibility(View.GONE);
            }
            // Removing itself right after registering the keypad listener keeps that listener from
            // being added more than once.
            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    // OnKeyPressed methods
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on key release takes the same path as the up arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow runs backAction; every other item is also reported as handled.
        if (item.getItemId() == android.R.id.home){
            backAction();
            return true;
        }

        return true;
    }

    private void backAction() {
        // Returns to StartUp, clearing activities above it, only when account creation exists; in
        // every case this screen finishes.
        if (useful.hasCreateAccount(Login.this)) {
            Intent goback = new Intent(this, StartUp.class);
            goback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(goback);
        }
        writeLog.printLog(Login.this, "Back action pressed, going to Startup.", this.getClass());
        finish();
    }

    @Override
    protected void updateHint(String value) {
        // Null, empty and unknown values are ignored. need_pin clears the password and relabels
        // its field as a PIN; need_number clears the email field.
        if (value != null && !value.isEmpty()) {
            if (value.equals("need_pin")) {
                passwordET.setText("");
                passTIL.setHint(getString(R.string.pin));
            } else if (value.equals("need_number")) {
                emailET.setText("");
            }
        }
    }

    @Override
    public void redirectToConfirmation(SocialAccountInfo socialAccount) {
        // Hands the social account's names, email, type and token to CreateAccount, tagged with
        // login as the source screen.
        final Intent i = new Intent(Login.this, CreateAccount.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("firstName", socialAccount.getFirstName());
        i.putExtra("lastName", socialAccount.getLastName());
        i.putExtra("email", socialAccount.getEmail());
        i.putExtra("type", socialAccount.getType());
        i.putExtra("token", socialAccount.getToken());
        i.putExtra("fromScreen", "login");
        startActivity(i);
    }

    /**
     * Called by both text watchers after every edit. Dims the button to half opacity when the
     * password has fewer than 6 characters, or when password login is on and the email is invalid;
     * e.g. a valid email with 12345 is dimmed. The dimming is only visual: onClick_login checks
     * the same rules again.
     */
    public void whenTextChanged() {
        // dim the login button when the email is invalid (for password login) or the password is shorter than 6 characters
        if ((!useful.isValidEmail(emailET.getText()) && useful.loginWithPass(this)) || passwordET.getText().length() <= 5) {
            loginBtn.setAlpha((float) 0.50);
        } else {
            loginBtn.setAlpha(1);
        }
    }

    /* Set OnClick Listeners on this Activity Buttons*/
    private void setListenersOnButtons() {

        showPassImg.setOnClickListener(v -> onClick_showPass());

        loginBtn.setOnClickListener(v -> onClick_login());

        forgotPasswordTV.setOnClickListener(v -> onClick_forgotPass());

        appleBtn.setOnClickListener(v -> onClick_appleSignIn());

        sendOTPTV.setOnClickListener(v -> onClick_sendOTP());

        // Each field gets its own watcher instance, and both call whenTextChanged.
        emailET.addTextChangedListener(myTextWatcher());
        passwordET.addTextChangedListener(myTextWatcher());
    }

    private TextWatcher myTextWatcher() {
        return new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                whenTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
            }
        };
    }

    private void onClick_showPass() {
        writeLog.printLog(Login.this, "Show password pressed.", this.getClass());
        // Each press flips showPass, swaps the eye icon and resets the input type; the selection
        // is moved back to the end so the cursor stays after the text.
        if (showPass) {
            showPassImg.setImageResource(R.drawable.pass_hide);
            passwordET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordET.setTypeface(Typeface.DEFAULT);
            passwordET.setSelection(passwordET.getText().length());
            showPass = false;
        } else {
            showPassImg.setImageResource(R.drawable.pass_show);
            passwordET.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordET.setSelection(passwordET.getText().length());
            showPass = true;
        }
    }


    /* Click on forgotPassword Button.
        This method send user to ForgotPassword Screen*/
    private void onClick_forgotPass() {
        writeLog.printLog(Login.this, "Forgot password pressed.", this.getClass());

        // Ignored while the inherited processing flag is set.
        if (processing) return;

        Intent i = new Intent(Login.this,
                ForgotPassword.class);
        // Clears activities above ForgotPassword and finishes this one, so back from there doesn't
        // land here.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /*
      Click on login Button
      Validates the entered credentials and, when connected, starts the authentication
     */
    private void onClick_login() {
        writeLog.printLog(Login.this, "Login button pressed.", this.getClass());

        // Focus is cleared before the busy check, so repeated presses still drop focus but start
        // nothing.
        emailET.clearFocus();
        passwordET.clearFocus();

        if (processing) return;
        UIManager.hideKeyBoard(Login.this, emailET.getWindowToken());

        // getting the entered text of edit_Texts
        String id = emailET.getText().toString();
        String pass = passwordET.getText().toString();

        // verify if email and pass edit_Texts are not empty OR email is invalid OR pass has less than 6 characters
        if (id.equals("") | pass.equals("")) {
            // Checks run in order: either field empty, an invalid email while password login is
            // on, a password under 6 characters; each fails through authenticationError. Example:
            // a valid email with 12345 stops at the third check.
            authenticationError();
        } else if (useful.loginWithPass(this) && !useful.isValidEmail(id)) {
            authenticationError();
        } else if (pass.length() < 6) {
            authenticationError();
        }/* Send data to server, */ else {
            // Offline, only an alert is shown and no attempt event is pushed.
            if (connectivity.isConnected(this)) {

                // The spinner stays visible until hideSpinner runs.
                spinner.setVisibility(View.VISIBLE);
                authenticate(id, pass, new SocialAccountInfo(), "", false);
                Bundle bundle = new Bundle();
                bundle.putString("login_type", "email");
                bundle.putString("create_account", "false");
                // The analytics event labels this an email login that is not an account creation.
                gtmUtils.pushCustomEvent("login_attempt", Login.this, bundle);
            } else {
                useful.showAlertDialog(Login.this, getString(R.string.no_internet_msg));
            }
        }
    }

    private void onClick_appleSignIn() {
        writeLog.printLog(Login.this, "Apple login button pressed.", this.getClass());

        Intent intent = new Intent(this, WebPageView.class);
        intent.putExtra("login_type", "apple");

        // Picks the sign-in page by store name; a name matching no case leaves the url extra
        // unset, and the page still opens.
        switch (getString(R.string.def_store_name)) {
            case "PhoneClub":
                intent.putExtra("url", "https://store-three.example/account/process_login?login_action=login&login_type=apple&app_login=true");
                break;
            case "MelneRio":
                intent.putExtra("url", "https://store-four.example/account/process_login?login_action=login&login_type=apple&app_login=true");
                break;
            case "Tello":
                intent.putExtra("url", "https://store-one.example/account/process_login?login_action=login&login_type=apple&app_login=true");
                break;
            case "CallIndia":
                intent.putExtra("url", "https://store-two.example/account/process_login?login_action=login&login_type=apple&app_login=true");
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putString("login_type", "apple");
        bundle.putString("create_account", "false");
        // The attempt event is pushed before the web page starts.
        gtmUtils.pushCustomEvent("login_attempt", Login.this, bundle);
        startActivity(intent);
    }

    // Opens the one time password screen when the input looks like a phone number
    private void onClick_sendOTP() {

        // Opens the one time password screen with the typed number and password, or reports an
        // invalid number.
        final Intent welcomeIntent = new Intent(Login.this, SendOneTimePasswordScreen.class);
        String inputNumber = String.valueOf(emailET.getText());

        // Accepts optional leading plus signs, an optional parenthesized group of 1 to 4 digits,
        // then digits, spaces, dots, dashes and slashes; e.g. (555) 123-4567 passes, while an
        // email address or empty text fails.
        if (inputNumber.matches("^[+]*[(]{0,1}[0-9]{1,4}[)]{0,1}[-\\s\\.\\/0-9]*$")) {
            welcomeIntent.putExtra("phoneNr", inputNumber);
            // The password is passed as the field's CharSequence, not as a String.
            welcomeIntent.putExtra("password", passwordET.getText());
            gtmUtils.pushCustomEvent("multipleLines_requestOTP", Login.this);
            startActivity(welcomeIntent);
        } else {
            // Invalid input shows a notifier and logs the entered text.
            UIManager.loginFailedNotifier(getString(R.string.send_otp_invalid_nr), "Phone number incorrect", 1, this);
            writeLog.printLog(Login.this, "Login failed with number: " + inputNumber, Login.class);
        }
    }

    // UseHandler to start/stop loader
    @Override
    public boolean handleMessage(Message msg) {
        // SHOW_LOGIN_LOADER stores the dialog in popUpDialog so HIDE_LOADER can cancel it;
        // HIDE_LOADER with no dialog does nothing. Returning true marks every message as handled,
        // unknown codes included.
        if (msg.what == SHOW_LOGIN_LOADER) {
            popUpDialog = UIManager.showLoginLoader("apple", this);
        } else if (msg.what == HIDE_LOADER) {
            if (popUpDialog != null) {
                popUpDialog.cancel();
            }
        }
        return true;
    }
}
