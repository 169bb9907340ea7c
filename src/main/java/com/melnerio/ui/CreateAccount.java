/*
 * Drives a sign-up screen. onCreate binds the views, attaches click, text and focus listeners, and
 * injects dependencies through Dagger. When the intent extras carry both a social-login token and
 * a type, it also prefills fields from them. Typing in the name, email and password fields re-runs
 * textChangedMethod, which only dims or brightens the create button. The real gate is checkFields,
 * reached from the button, which validates the fields, shows errors through displayErrors and then
 * sends createAccountRequest. The currency comes from the CurrenciesList picker through the result
 * launcher, or from the default currency shown when a handler message reports a refreshed list.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCurrencies;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.CurrencyClass;
import com.melnerio.model.RequestGeneral;
import com.melnerio.model.ResultCreateAccount;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.retrofit.RetrofitApi;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.CreateAccountRedesignBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreateAccount extends AppCompatActivity implements Handler.Callback {

    @Inject
    Connectivity connectivity;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    ApiCalls apiCalls;
    @Inject
    RetrofitApi retrofitApi;
    @Inject
    ManageCurrencies currenciesManager;
    @Inject
    ManageUI UIManager;
    @Inject
    Useful useful;
    @Inject
    WriteLog writeLog;
    /**
     * Zero means no currency chosen, and checkFields rejects any value below 1. showCurrency or
     * the picker result sets it.
     */
    int currency_id = 0;
    public String firstName;
    public String lastName;
    public String email;
    public String referral;
    public String pass;
    /**
     * Set to true when a request starts and reset by onError and responseJsonErrors.
     * onClick_createAcc ignores taps while it is true, which stops duplicate submissions.
     */
    boolean processing = false;
    boolean newsletter;
    boolean showPass = false;
    ImageView showPassImg;
    ProgressBar spinner;
    TextInputEditText emailTV, passTV, lastNameTV, firstNameTV, currencyTV,referralTV;
    TextInputLayout emailLayout, passLayout, lastNameLayout, firstNameLayout, currencyLayout,referralLayout;
    CheckBox newsletterCB, privacyCB;
    MaterialButton createAccountBtn;
    TextView descriptionTV, description2TV, generalErrorTV,referralDescriptionTV;
    RelativeLayout referralContainer,passContainer;
    private CreateAccountRedesignBinding binding;
    /**
     * Timeout value handed to apiCalls.createAccountRequest with every create-account call.
     */
    static int TIMEOUT = 15000;
    /**
     * Public and static so other code can post messages such as
     * ManageCurrencies.CURRENCIES_LIST_UPDATED to handleMessage. onDestroy nulls it only if it
     * still points at this instance's ownHandler, so a newer instance's handler is left in place.
     */
    public static Handler handler;
    private Handler ownHandler;
    private ActivityResultLauncher<Intent> mResultLauncher;
    /**
     * token and type must both be non-null in the extras to switch the screen into social sign-up
     * mode. fromScreen then picks the description texts.
     */
    public String token, type, fromScreen;
    /**
     * In social mode the password field is hidden, password checks are skipped and a random
     * password is sent instead.
     */
    boolean socialAccount = false, haveErrors;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateAccountRedesignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        createAccountBtn = binding.caButton;
        newsletterCB = binding.caNewsletter;
        showPassImg = binding.showPass;
        spinner = binding.caSpinner;
        emailTV = binding.caEmail;
        passTV = binding.caPassword;
        lastNameTV = binding.caLastName;
        firstNameTV = binding.caFirstName;
        emailLayout = binding.caEmailLayout;
        currencyTV = binding.caCurrencyCode;
        referralTV = binding.caReferralCode;
        currencyLayout = binding.caCurrencyLayout;
        passLayout = binding.caPasswordLayout;
        lastNameLayout = binding.caLastNameLayout;
        firstNameLayout = binding.caFirstNameLayout;
        referralLayout = binding.caReferralCodeLayout;
        privacyCB = binding.caPrivacy;
        descriptionTV = binding.caGeneralDesc;
        description2TV = binding.caGeneralDesc2;
        generalErrorTV = binding.caGeneralError;
        referralDescriptionTV = binding.caReferralCodeDescription;
        referralContainer = binding.caReferralContainer;
        passContainer = binding.caPasswordLayoutContainer;

        showPassImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick_ShowPass();
            }
        });

        currencyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick_currencyCode();
            }
        });

        createAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick_createAcc();
            }
        });

        // Each field gets its own watcher instance, and every one of them calls textChangedMethod
        // on each change.
        firstNameTV.addTextChangedListener(myTextWatcher());
        lastNameTV.addTextChangedListener(myTextWatcher());
        emailTV.addTextChangedListener(myTextWatcher());
        passTV.addTextChangedListener(myTextWatcher());
        // The referral hint is visible only while the referral field holds focus.
        referralTV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    referralDescriptionTV.setVisibility(View.VISIBLE);
                } else {
                    referralDescriptionTV.setVisibility(View.GONE);
                }
            }
        });
        // Injection runs after the listeners are attached but before any injected field is read
        // (useful below, connectivity at the end of onCreate). Code that uses those fields must
        // stay below this call or it will see null.
        DaggerBuilder.getDaggerComponent(this).inject(this);

        // The launcher is registered in onCreate, as AndroidX requires registration before the
        // activity starts. On RESULT_OK it reads the code text and the id, and the id defaults to
        // 1 when that extra is absent.
        mResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Handle the currency picked in CurrenciesList.
                        Intent data = result.getData();
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            String currency = data.getStringExtra("currency_code");
                            currency_id = data.getIntExtra("currency_id", 1);
                            currencyTV.setText(currency);
                        }
                    }
                }
        );


        // Created on the looper of the thread running onCreate, so handleMessage runs there and
        // can touch views. Both the static and the instance field refer to the same handler.
        handler = ownHandler = new Handler(Looper.myLooper(), this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.btn_create_account));
        }

        // Builds anchor tags for the terms and privacy pages on the store domain, with the current
        // language as a query parameter. The template inserts them in that order, fromHtml renders
        // them, and LinkMovementMethod makes the links tappable inside the checkbox label.
        String termsLink = "<a href=" + "http://" + getString(R.string.def_store_domain) + "/terms" + "?_language=" + useful.getLanguage() + ">" + getString(R.string.terms) + "</a>";
        String policyLink = "<a href=" + "http://" + getString(R.string.def_store_domain) + "/privacy" + "?_language=" + useful.getLanguage() + ">" + getString(R.string.cookie_policy) + "</a>";
        String termsText = getResources().getString(R.string.terms_and_conditions_text);
        String fullText = String.format(termsText, termsLink, policyLink);
        privacyCB.setText(useful.fromHtml(fullText));
        privacyCB.setMovementMethod(LinkMovementMethod.getInstance());

        // The store domain is appended directly to the end of the first description line.
        String line1 = getString(R.string.your_acc_will_be_created);
        String line2 = getString(R.string.def_store_domain);
        line1 = line1 + line2;
        descriptionTV.setText(line1);


        // Gives the password field the same default typeface that onClick_ShowPass restores after
        // changing the input type.
        passTV.setTypeface(Typeface.DEFAULT);


        // The referral section stays hidden unless the has_referral boolean resource is true.
        if(getResources().getBoolean(R.bool.has_referral))
        {
            referralContainer.setVisibility(View.VISIBLE);

        }

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            firstName = extras.getString("firstName");
            lastName = extras.getString("lastName");
            email = extras.getString("email");
            token = extras.getString("token");
            type = extras.getString("type");
            fromScreen = extras.getString("fromScreen");

            // Null or empty names and email are skipped, so those fields stay blank for the user
            // to fill. The button is shown at full opacity up front.
            if (token != null && type != null) {
                socialAccount = true;
                passContainer.setVisibility(View.GONE);
                if (firstName != null && !firstName.equals("")) {
                    firstNameTV.setText(firstName);
                }
                if (lastName != null && !lastName.equals("")) {
                    lastNameTV.setText(lastName);
                }
                if (email != null && !email.equals("")) {
                    emailTV.setText(email);
                }

                createAccountBtn.setAlpha(1);
                if (fromScreen != null) {
                    // "login" and "startup" each choose their own two texts. Any other fromScreen
                    // value keeps the default description and leaves the second line hidden.
                    String typeOfSocailNetwork = useful.capitalizeFirstLetter(type);
                    if (fromScreen.equals("login")) {
                        String text1 = String.format(getResources().getString(R.string.couldn_t_find_account), typeOfSocailNetwork);
                        String text2 = String.format(getResources().getString(R.string.fill_details_create_social_account), getResources().getString(R.string.def_store_domain));
                        descriptionTV.setText(text1);
                        description2TV.setText(text2);
                        description2TV.setVisibility(View.VISIBLE);
                    } else if (fromScreen.equals("startup")) {
                        String text1 = getString(R.string.you_have_connected) + " " + typeOfSocailNetwork + ".";
                        String text2 = String.format(getResources().getString(R.string.complete_profile), getResources().getString(R.string.def_store_domain));
                        descriptionTV.setText(text1);
                        description2TV.setText(text2);
                        description2TV.setVisibility(View.VISIBLE);
                    }
                }
            }

        }

        // With an expired cache the currencies are fetched; otherwise the cached default is shown
        // at once. Offline, neither runs and currency_id stays 0 until the user picks a currency.
        if (connectivity.isConnected(this)) {
            if (useful.checkIfCacheExpired("currencies", this)) {
                apiCalls.getCurrencies(this);
            } else {
                showCurrency();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        String screenName = "create_account";
        // A separate screen name is pushed for the social flow, and the event fires on every
        // resume, not only the first.
        if (socialAccount) {
            screenName = "create_social_account";
        }
        gtmUtils.pushOpenScreenEvent(this, screenName);
    }

    /**
     * Validates all input fields and, if they are valid, sends the create-account request
     **/

    public void checkFields() {
        // Every error string starts as "" and stays empty when its field passes. displayErrors
        // clears empty slots, so errors from an earlier attempt vanish once their field is fixed.
        haveErrors = false;
        String errCreated = "", errLastName = "", errEmail = "", errPass = "", errCurrency = "";
        firstName = firstNameTV.getText().toString().trim();
        lastName = lastNameTV.getText().toString().trim();
        email = emailTV.getText().toString().trim();
        pass = passTV.getText().toString().trim();
        referral = referralTV.getText().toString().trim();
        if (firstName.isEmpty()) {
            errCreated = getString(R.string.please_enter_your_first_name);
            haveErrors = true;
        }

        if (lastName.isEmpty()) {
            errLastName = getString(R.string.please_enter_your_last_name);
            haveErrors = true;
        }

        if (email.isEmpty()) {
            if (socialAccount) {
                errEmail = getString(R.string.please_enter_your_email_from_social);
            } else {
                errEmail = getString(R.string.please_enter_your_email);
            }

            haveErrors = true;
        } else if (!useful.isValidEmail(email)) {
            errEmail = getString(R.string.please_enter_a_valid_email);
            haveErrors = true;
        }


        // Applies only outside social mode and checks the trimmed value: "  abc12 " becomes
        // "abc12", length 5, so it is too short; six characters pass.
        if ((pass.isEmpty()) && !socialAccount) {
            errPass = getString(R.string.please_enter_pass);
            haveErrors = true;
        } else if (pass.length() < 6 && !socialAccount) {
            errPass = getString(R.string.pass_too_short);
            haveErrors = true;
        }

        if (currency_id < 1) {
            errCurrency = getString(R.string.please_select_currency);
            haveErrors = true;
        }

        // An unchecked privacy box gets no text error; it is shaken, and it still blocks the
        // request.
        if (!privacyCB.isChecked()) {
            UIManager.shakeView(privacyCB, 20, 10);
            haveErrors = true;
        }

        newsletter = newsletterCB.isChecked();

        // The referral slot is passed "", so a referral error left from an earlier server reply is
        // cleared.
        if (haveErrors) {
            displayErrors(errCreated, errLastName, errEmail, errPass, "", errCurrency);
        } else {
            createAccountRequest();
        }

    }

    /**
     * Sends the create-account request through Retrofit
     **/


    private void createAccountRequest() {
        processing = true;
        spinner.setVisibility(View.VISIBLE);
        String socialAcc = "";
        String appId = "";
        String tokenAcc = "";
        processing = true;
        spinner.setVisibility(View.VISIBLE);
        // Social accounts replace the empty password with a random one and fill the social type,
        // app id and token slots. Otherwise those slots stay empty strings.
        if (socialAccount) {
            pass = randomPassword();
            socialAcc = type;
            appId = useful.getSocialLoginAppID(socialAcc, CreateAccount.this);
            tokenAcc = token;
        }

        // The list is positional: store id, email, password, first name, last name, currency id,
        // newsletter flag, language, social type, app id, token, referral. Changing the order
        // changes what the server reads for "createAccount".
        List<String> data = new ArrayList<>();
        data.add(useful.getStoreId(CreateAccount.this));
        data.add(email);
        data.add(pass);
        data.add(firstName);
        data.add(lastName);
        data.add(String.valueOf(currency_id));
        data.add(String.valueOf(newsletter));
        data.add(String.valueOf(useful.getLanguage()));

        data.add(socialAcc);
        data.add(appId);
        data.add(tokenAcc);
        data.add(referral);

        RequestGeneral requestGeneral = new RequestGeneral("createAccount", data);

        // The request runs on the io scheduler and its results are observed on the main thread, so
        // the callbacks can update views directly.
        apiCalls.createAccountRequest(TIMEOUT, requestGeneral, this).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResultCreateAccount>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultCreateAccount resultCa) {

                // Success only when the status is exactly "successful". A null or any other status
                // goes to responseJsonErrors.
                if (resultCa.getStatus() != null && resultCa.getStatus().equals("successful")) {

                    // Stores the store name and session token in "settings", with has_pin reset to
                    // false. apply writes in the background.
                    SharedPreferences settings = getSharedPreferences("settings", 0);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("store_name", resultCa.getStore_name());
                    editor.putString("session_token", resultCa.getSession_token());
                    editor.putBoolean("has_pin", false);
                    editor.apply();

                    // Expiry time is now plus RetrofitApi.STALE_WELCOME_BUTTONS. It is stored next
                    // to the welcome buttons serialized as JSON.
                    long time = System.currentTimeMillis();
                    time = time + RetrofitApi.STALE_WELCOME_BUTTONS;

                    SharedPreferences buttonsSettings = getSharedPreferences("welcome_buttons", 0);
                    SharedPreferences.Editor buttonsEditor = buttonsSettings.edit();
                    String jsonButtons = new Gson().toJson(resultCa.getButtons());
                    buttonsEditor.putString("welcome_buttons_list", jsonButtons);
                    buttonsEditor.putLong("welcome_buttons_date", time);
                    buttonsEditor.apply();
                    // Called after the session token has been queued for saving above.
                    apiCalls.saveNotificationToken(null, CreateAccount.this);

                    gtmUtils.pushCustomEvent("AccountCreated", CreateAccount.this);

                    // A next_screen of "welcome" opens Welcome. Anything else, null included,
                    // opens OldWelcome with the email. finish removes this screen from the back
                    // stack in both cases.
                    if (resultCa.getNext_screen() != null && resultCa.getNext_screen().equals("welcome")) {
                        Intent intent = new Intent(CreateAccount.this, Welcome.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(CreateAccount.this, OldWelcome.class);
                        intent.putExtra("email", email);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    responseJsonErrors(resultCa);
                }
            }

            @Override
            public void onError(Throwable e) {

                // Transport or parsing failures end here. The spinner is hidden, processing is
                // reset so the button works again, and the internal-error text goes to the general
                // slot while all field errors are cleared.
                spinner.setVisibility(View.GONE);
                processing = false;
                displayErrors("", "", "", "", "", getString(R.string.internal_error));
                apiCalls.logOnFailureRequests("createAccount", e.getMessage(), CreateAccount.this);
                writeLog.printLog(getApplicationContext(), "createAccount error: " + e.getMessage(), CreateAccount.class);


            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Generates a random password for accounts created through a social network
     **/

    private static String randomPassword() {
        // Sixteen random bytes, each masked to 0..255 and printed as two lowercase hex digits,
        // give a 32-character string.
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Callback method which manage the errors from the Response JSON
     **/

    public void responseJsonErrors(ResultCreateAccount response) {
        // Maps the server's first_name, last_name, login, password and referral_code messages onto
        // the first-name, last-name, email, password and referral fields in that order. Absent
        // ones become "" and clear their field, and the general error is cleared too.
        processing = false;
        String errCreateUser = "", errLogin = "", errEmail = "", errPass = "", errReferral="";
        if (response.getFirst_name() != null) {
            errCreateUser = response.getFirst_name();
        }
        if (response.getLast_name() != null) {
            errLogin = response.getLast_name();
        }

        if (response.getLogin() != null) {
            errEmail = response.getLogin();
        }

        if (response.getPassword() != null) {
            errPass = response.getPassword();
        }

        if(response.getReferral_code() != null) {
            errReferral = response.getReferral_code();
        }

        spinner.setVisibility(View.GONE);
        displayErrors(errCreateUser, errLogin, errEmail, errPass, errReferral, "");
    }


    /**
     * Displays the given errors on their fields;
     * an empty String clears the corresponding error
     **/

    public void displayErrors(String firstName, String lastName, String email, String pass, String referralCode, String general) {

        // setError(null) with setErrorEnabled(false) also removes the space the layout reserves
        // for the error line.
        if (!firstName.equals("")) {
            firstNameLayout.setError(firstName);
        } else {
            firstNameLayout.setError(null);
            firstNameLayout.setErrorEnabled(false);
        }
        if (!lastName.equals("")) {
            lastNameLayout.setError(lastName);
        } else {
            lastNameLayout.setError(null);
            lastNameLayout.setErrorEnabled(false);
        }
        if (!email.equals("")) {
            emailLayout.setError(email);
        } else {
            emailLayout.setError(null);
            emailLayout.setErrorEnabled(false);
        }
        if (!pass.equals("")) {
            passLayout.setError(pass);

        } else {
            passLayout.setError(null);
            passLayout.setErrorEnabled(false);
        }
        if (!referralCode.equals("")) {
            referralLayout.setError(referralCode);
        } else {
            referralLayout.setError(null);
            referralLayout.setErrorEnabled(false);
        }

        if (!general.equals("")) {
            generalErrorTV.setText(general);
            generalErrorTV.setVisibility(View.VISIBLE);
        } else {
            generalErrorTV.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the default currency
     **/

    public void showCurrency() {
        // When there is no default currency, currency_id and the shown code are left unchanged.
        CurrencyClass defCurrency = currenciesManager.getDefaultCurrency(CreateAccount.this);
        if (defCurrency != null) {
            currency_id = defCurrency.getId();
            if (currencyTV != null) {
                currencyTV.setText(defCurrency.getCode());
            }
        }
    }


    /**
     * Returns to the StartUp screen.
     **/

    private void backAction() {
        // CLEAR_TOP removes any activities above an existing StartUp, and finish closes this
        // screen too.
        Intent intent = new Intent(CreateAccount.this, StartUp.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        writeLog.printLog(CreateAccount.this, "Back button pressed.Going to StartUp.class", getClass());
    }

    /**
     * Returns to the StartUp screen when the hardware BACK key is released
     *
     * @param keyCode The code of the key pressed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release. The method returns false for every key, the back key
        // included.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backAction();
                break;
        }
        return false;
    }

    /**
     * Returns to the StartUp screen from the action bar back button
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, handled or not.
        if (item.getItemId() == android.R.id.home) {
            backAction();
        }
        return true;
    }

    /**
     * Shows the default currency when message 1 arrives
     *
     * @param msg The received message.
     * @return true if the message was handled.
     */

    @Override
    public boolean handleMessage(Message msg) {
        // Only CURRENCIES_LIST_UPDATED is handled. Every other message returns false so it is
        // treated as unhandled.
        switch (msg.what) {
            case ManageCurrencies.CURRENCIES_LIST_UPDATED:
                showCurrency();
                return true;
            default:
                return false;
        }
    }

    public void textChangedMethod() {

        // Passwords need a length above 5, at least six characters, counted before trimming;
        // social mode ignores the password. Alpha only changes the look, and the button stays
        // clickable either way.
        if (firstNameTV.getText().length() > 0 && lastNameTV.getText().length() > 0
                && useful.isValidEmail(emailTV.getText()) && currencyTV.getText().length() > 0 && (socialAccount || passTV.getText().length() > 5)) {
            createAccountBtn.setAlpha(1);
        } else {
            createAccountBtn.setAlpha(0.5F);
        }
    }

    /**
     * Callback Method that triggers when user clicks on CREATE_ACCOUNT button
     **/


    private void onClick_createAcc() {
        // Offline, the no-internet message appears in the general slot and all field errors are
        // cleared.
        if (!processing) {
            if (connectivity.isConnected(this)) {
                UIManager.hideKeyBoard(this, createAccountBtn.getWindowToken());
                checkFields();
                writeLog.printLog(CreateAccount.this, "Create account button pressed." + "Connectivity - " + connectivity.isConnected(CreateAccount.this), CreateAccount.class);
            } else {
                displayErrors("", "", "", "", "", getString(R.string.no_internet_msg));
            }
        }
    }


    /**
     * Callback Method that triggers when user clicks on Currency Button
     **/

    private void onClick_currencyCode() {
        Intent intent = new Intent(CreateAccount.this, CurrenciesList.class);
        // Sends the current id so the picker knows the present selection.
        intent.putExtra("currency_id", currency_id);
        mResultLauncher.launch(intent);
    }


    /**
     * Callback Method that triggers when user clicks on Show Password Button
     **/

    private void onClick_ShowPass() {
        // Toggles showPass. Both branches move the cursor to the end after changing the input
        // type.
        if (showPass) {
            showPassImg.setImageResource(R.drawable.pass_hide);
            passTV.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passTV.setTypeface(Typeface.DEFAULT);
            passTV.setSelection(passTV.getText().length());
            showPass = false;
        } else {
            showPassImg.setImageResource(R.drawable.pass_show);
            passTV.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passTV.setSelection(passTV.getText().length());
            showPass = true;
        }
    }

    /**
     * Callback Method that checks if the fields text is changed.
     *
     * @return a TextWatcher.
     */

    private TextWatcher myTextWatcher() {
        // Only onTextChanged acts; the other two callbacks are empty.
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textChangedMethod();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };

    }






    @Override
    protected void onDestroy() {
        // Drops pending messages so none reach handleMessage after the activity is destroyed.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler)
            handler = null;
        super.onDestroy();
    }
}
