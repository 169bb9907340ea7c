/*
 * Runs social sign-in through the Facebook SDK, Google Sign-In and an "apple" web flow for the
 * activities that extend it, then sends the resulting token to the app's authenticate API and
 * routes the user by the status that comes back. Subclasses supply the content view and activity,
 * call addActionOnSocialButtons with a view holding the three buttons, and may override the empty
 * hooks hideSpinner, closeDialog, clearSession and updateHint. Facebook results arrive through
 * callbackManager and a Graph "me" request, and Google results arrive through onActivityResult
 * with RC_SIGN_IN. Both paths fill the shared static accountInfo and call authenticate, which uses
 * processing and cancelRequest to block repeat taps and to drop unwanted responses.
 */
package com.melnerio.AbstractClasses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.AuthenticateInfo;
import com.melnerio.model.AuthenticationInfo;
import com.melnerio.model.RequestAuthenticate;
import com.melnerio.model.RequestGeneral;
import com.melnerio.model.SocialAccountInfo;
import com.melnerio.model.SpeedDialClass;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.retrofit.InterfaceAPI;
import com.melnerio.retrofit.RetrofitApi;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.CreateAccount;
import com.melnerio.ui.Login;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.MultipleLinesScreen;
import com.melnerio.ui.OrderStatus;
import com.melnerio.ui.WebPageView;
import com.melnerio.ui.Welcome;
import com.pingo.ui.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;

public abstract class SocialLoginActivity extends AppCompatActivity {
    /**
     * Endpoint names passed as the first argument of every authenticate request; authenticate
     * picks one per call from the "sandbox" flag in the "api_preferences" file.
     */
    public final static String MOBILE_API = "mobile_api";
    public final static String SANDBOX_API = "mobile_api_sandbox";
    /**
     * Set to true when authenticate starts a request and back to false when the request ends in
     * onNext or onError; while it is true, the Facebook and Google button clicks return without
     * doing anything.
     */
    public boolean processing = false;
    /**
     * Set to true just before each path that leaves for MainActivity, CreateAccount, OrderStatus
     * or Welcome, so subclasses can tell a redirect from an ordinary exit.
     */
    public boolean redirect;
    /**
     * accountInfo and popUpDialog are static, so every instance and every login share them.
     * Facebook names and email are cleared before each Facebook login and set only when present
     * in the response.
     */
    public static SocialAccountInfo accountInfo = new SocialAccountInfo();
    public static Dialog popUpDialog;
    /**
     * Reassigned at the start of every authenticate call, so it only holds a meaningful value
     * after the first request.
     */
    public String ACTUAL_API = "";
    /**
     * Request code passed to startActivityForResult in signIn; onActivityResult only treats a
     * result as a Google sign-in when the code matches this value.
     */
    static final int RC_SIGN_IN = 9001;
    /**
     * Static, so it is shared across instances. When it is true, the next authenticate response or
     * error is dropped and the flag is cleared. onCreate resets it to false.
     */
    public static boolean cancelRequest;
    @Inject
    ApiCalls apiCalls;
    @Inject
    Useful useful;
    @Inject
    Connectivity connectivity;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    BaseClass baseClass;
    @Inject
    WriteLog writeLog;
    @Inject
    ManageSpeedDials speedDialsManager;
    @Inject
    RetrofitApi retrofitApi;
    @Inject
    ManageUI UIManager;
    /**
     * Created in onCreate and fed every activity result in onActivityResult, which is how the
     * Facebook login result reaches the callback registered in registerLoginCallback.
     */
    CallbackManager callbackManager;
    private GoogleSignInClient mGoogleSignClient;
    MaterialButton fbLoginRL;
    MaterialButton googleLoginRL;
    MaterialButton appleBtn;
    ActivityResultLauncher<Intent> mActivityResultLauncher;
    /**
     * Holds the subscription of the running authenticate request so onDestroy can dispose it and
     * no response is handled after the activity is gone.
     */
    private Disposable authDisposable;

    protected abstract View getViewBinding();

    protected abstract Activity getLocalActivity();

    protected abstract int getLayoutResourceId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        mGoogleSignClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.server_client_id)).requestEmail().build());
        mActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {}
                });
        setContentView(getViewBinding());
        DaggerBuilder.getDaggerComponent(this).inject(this);
        // cancelRequest is static, so a value left over from an earlier instance is cleared here
        // and cannot swallow this activity's first response.
        cancelRequest = false;
    }

    /**
     * Must be called after onCreate, with a view that contains fb_button and apple_button and,
     * where Play services are present, google_button. Both social clicks check connectivity first
     * and show the no-internet alert when it is missing. They are also ignored while a request is
     * running.
     */
    public void addActionOnSocialButtons(View view)
    {
        fbLoginRL = view.findViewById(R.id.fb_button);
        fbLoginRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectivity.isConnected(getLocalActivity())) {
                    if (processing) {
                        return;
                    }
                    closeDialog();
                    // The outcome arrives through onActivityResult and the callback set in
                    // registerLoginCallback, so that callback is registered first.
                    registerLoginCallback();
                    LoginManager.getInstance().logInWithReadPermissions(
                            getLocalActivity(), Arrays.asList("public_profile", "email"));
                } else {
                    useful.showAlertDialog(getLocalActivity(), getString(R.string.no_internet_msg));
                }
            }
        });
        // The Google button is only looked up, made visible and wired when Play services are
        // available; otherwise it keeps the visibility set in the layout.
        if (useful.isGooglePlayServiceAvailable(getLocalActivity())) {
            googleLoginRL = view.findViewById(R.id.google_button);
            googleLoginRL.setVisibility(View.VISIBLE);
            googleLoginRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (connectivity.isConnected(getLocalActivity())) {
                        if (processing) {
                            return;
                        }
                        closeDialog();
                        signIn();
                    } else {
                        useful.showAlertDialog(getLocalActivity(), getString(R.string.no_internet_msg));
                    }
                }
            });
        }
        // Unlike the other two buttons, the apple button checks neither connectivity nor the
        // processing flag before it starts its flow.
        appleBtn  = view.findViewById(R.id.apple_button);
        appleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick_appleSignIn();
            } });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (authDisposable != null) {
            authDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Starts the "apple" login inside WebPageView instead of through an SDK. The start URL is
     * chosen by the def_store_name string resource, and if that name matches no case, the intent
     * is started without a "url" extra. A "login_attempt" analytics event with login_type "apple"
     * and create_account "false" is pushed before the activity starts.
     */
    void onClick_appleSignIn() {
        writeLog.printLog(this, "Apple login button pressed.", this.getClass());
        Intent intent = new Intent(this, WebPageView.class);
        intent.putExtra("login_type", "apple");
        final String store_name = getString(R.string.def_store_name);

        switch (store_name) {
            case "MelneRio":
                intent.putExtra("url", "https://store-a.example/account/process_login?login_action=login&login_type=apple&app_login=true");
                break;
            case "CallIndia":
                intent.putExtra("url", "https://store-b.example/account/process_login?login_action=login&login_type=apple&app_login=true");
                break;
            case "Tello":
                intent.putExtra("url", "https://store-c.example/account/process_login?login_action=login&login_type=apple&app_login=true");
                break;
            case "PhoneClub":
                intent.putExtra("url", "https://store-d.example/account/process_login?login_action=login&login_type=apple&app_login=true");
                break;
        }
        Bundle brandBundle = new Bundle();
        brandBundle.putString("login_type", "apple");
        brandBundle.putString("create_account", "false");
        gtmUtils.pushCustomEvent("login_attempt", this, brandBundle);
        startActivity(intent);
    }

    /*----------Method to Login Button for facebook ----------*/
    protected void registerLoginCallback()
    {
        // Logging out first drops any cached Facebook session, so each button press asks for a
        // fresh token instead of reusing an old one.
        if(LoginManager.getInstance()!=null)
            LoginManager.getInstance().logOut();

        // The callback is registered again on every press, on the same callbackManager created in
        // onCreate.
        Objects.requireNonNull(LoginManager.getInstance()).registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult login_result) {
                        getUserInfo(login_result);
                    }

                    @Override
                    public void onCancel() {
                        UIManager.loginFailedNotifier(
                                getString(R.string.social_login_cancel),
                                "facebook login canceled", Toast.LENGTH_LONG, getLocalActivity());
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // On an authorization error, a current access token that still exists is
                        // cleared so that it cannot be reused on the next try.
                        if (exception instanceof FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        }
                        String message = "facebook login error: " + exception.toString();
                        // The choice of message depends only on the exception text: text
                        // containing "190" shows facebook_session_expired, and any other text
                        // shows the generic social_login_error. Both cases log the full exception
                        // text.
                        if (exception.toString().contains("190")) {
                            UIManager.loginFailedNotifier(
                                    getString(R.string.facebook_session_expired),
                                    message, Toast.LENGTH_SHORT, getLocalActivity());
                        } else {
                            UIManager.loginFailedNotifier(
                                    getString(R.string.social_login_error),
                                    message, Toast.LENGTH_SHORT, getLocalActivity());
                        }
                    }
                });
    }

    /**
     * Asks the Graph API for first_name, last_name and email with the new access token, then
     * builds accountInfo from the reply and hands it to authenticate. A missing token or a null
     * reply object stops the login with an error notice.
     */
    protected void getUserInfo(final LoginResult login_result) {
        GraphRequest graph_request = GraphRequest.newMeRequest(login_result.getAccessToken(), (object, response) -> {
            try {
                String token = login_result.getAccessToken().getToken();
                if ((token == null || token.isEmpty() || object == null)) {
                    UIManager.loginFailedNotifier(
                            getString(R.string.social_login_error),
                            "facebook login error: can't get token from LoginResult", Toast.LENGTH_SHORT, getLocalActivity());
                } else {
                    // The three profile fields are reset to null before they are filled, so values
                    // left over from an earlier login, which could be a Google one because
                    // accountInfo is static, are never sent with this token. Fields missing from
                    // the reply stay null.
                    accountInfo.setToken(token);
                    accountInfo.setType("facebook");
                    accountInfo.setFirstName(null);
                    accountInfo.setLastName(null);
                    accountInfo.setEmail(null);
                    if (object.has("first_name")) {
                        accountInfo.setFirstName(object.getString("first_name"));
                    }
                    if (object.has("last_name")) {
                        accountInfo.setLastName(object.getString("last_name"));
                    }

                    if (object.has("email"))
                        accountInfo.setEmail(object.getString("email"));
                    // Empty phone, password and login token with isAppleUser false select the
                    // authenticateWithPass branch of authenticate.
                    authenticate("","",accountInfo,"",false);
                    popUpDialog = UIManager.showLoginLoader(accountInfo.getType(), getLocalActivity());

                }
            } catch (JSONException e) {
                UIManager.loginFailedNotifier(
                        getString(R.string.social_login_error),
                        "facebook login error: " + e, Toast.LENGTH_SHORT, getLocalActivity());
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "first_name,last_name,email");
        graph_request.setParameters(parameters);
        graph_request.executeAsync();
    }

    /*----------Methods to handle responses from facebook and google ----------*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                // Google Sign In was successful, handle sign in result
                handleGoogleSignInResult(task);
            } else {
                String message = "google login error: " + task.getException();
                UIManager.loginFailedNotifier(
                        getString(R.string.social_login_error),
                        message, Toast.LENGTH_SHORT, this);
                writeLog.printLog(this, "Google login error " + task.getException(), Login.class);
            }

        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /*----------Method to start google sign in ----------*/
    private void signIn() {
        try {
            Intent signInIntent = mGoogleSignClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } catch (Exception e) {
            UIManager.loginFailedNotifier(
                    getString(R.string.social_login_error),
                    "startActivityForResult error: " + e, Toast.LENGTH_SHORT, this);
        }

    }

    /**
     * Signs the Google client out first; the account has already been read into the task, so this
     * only clears the client's cached sign-in before the next attempt. An account without an ID
     * token is treated as a failure, because authenticate needs the token.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> result) {
        logOut();
        if (result != null && result.isSuccessful()) {
            GoogleSignInAccount acct = result.getResult();
            if ((acct == null || acct.getIdToken() == null)) {
                UIManager.loginFailedNotifier(
                        getString(R.string.social_login_error),
                        "google login error: can't get (info from) GoogleSignInAccount", Toast.LENGTH_SHORT, this);
            } else {
                accountInfo.setFirstName(acct.getGivenName());
                accountInfo.setLastName(acct.getFamilyName());
                accountInfo.setEmail(acct.getEmail());
                accountInfo.setToken(acct.getIdToken());
                accountInfo.setType("google");
                // Unlike the Facebook path, the loader is shown before authenticate starts the
                // request.
                popUpDialog = UIManager.showLoginLoader(accountInfo.getType(), this);
                authenticate("","",accountInfo,"",false);

            }
        } else {
            UIManager.loginFailedNotifier(
                    getString(R.string.social_login_cancel),
                    "google login canceled", Toast.LENGTH_LONG, this);
        }
    }

    /**
     * Only signs out when a last signed-in account exists; otherwise the case is just logged.
     */
    private void logOut() {
        if (GoogleSignIn.getLastSignedInAccount(this.getApplicationContext()) != null) {
            mGoogleSignClient.signOut();
        } else {
            writeLog.printLog(this, "GoogleApiClient is not connected yet", this.getClass());
        }
    }

    /**
     * The arguments pick one of three request shapes. Example: the social callers pass ("", "",
     * info, "", false), which builds authenticateWithPass with eight parameters: empty phone and
     * password, "en", app info, store id, type, social app ID for that type, and token. A token,
     * isAppleUser true and phone "555" build authenticateSession with [token, "555"]. isAppleUser
     * true with an empty phone builds authenticateSession around RequestAuthenticate(token). A
     * non-empty token with isAppleUser false sends no request.
     */
    public void authenticate(String phoneNo, String password, SocialAccountInfo accountInfo, String loginToken, boolean isAppleUser){
        final SharedPreferences api_preferences = this.getSharedPreferences("api_preferences", 0);
        ACTUAL_API = api_preferences.getBoolean("sandbox", false) ? SANDBOX_API: MOBILE_API;

        processing = true;
        // The service is only used by the two authenticateSession branches; authenticateWithPass
        // goes through apiCalls instead.
        final InterfaceAPI service = retrofitApi.getApiInterface(getLocalActivity());
        Observable<AuthenticationInfo> observable = null;
       if(loginToken.equals("")&& !isAppleUser){
        ArrayList<Object> params = new ArrayList<>();
        params.add(phoneNo);
        params.add(password);
        params.add("en");
        params.add(new AuthenticateInfo(getString(R.string.app_name), useful.getAppVersionName(this), "android"));
        params.add(useful.getStoreId(this));
        params.add(accountInfo.getType());
        params.add(useful.getSocialLoginAppID(accountInfo.getType(), this));
        params.add(accountInfo.getToken());
        RequestGeneral requestGeneral = new RequestGeneral("authenticateWithPass", params);
        observable = apiCalls.authenticate(ACTUAL_API, requestGeneral, getLocalActivity());
        }else if(!loginToken.equals("")&& isAppleUser && !phoneNo.equals("")){
           ArrayList<Object> params = new ArrayList<>();
           params.add(loginToken);
           params.add(phoneNo);
           RequestGeneral requestGeneral = new RequestGeneral("authenticateSession", params);
           observable = service.authenticateSession(ACTUAL_API, useful.getApiPath(getLocalActivity()), requestGeneral);
       }else if(isAppleUser){
        RequestGeneral requestGeneral = new RequestGeneral("authenticateSession", new RequestAuthenticate(loginToken));
        observable = service.authenticateSession(ACTUAL_API, useful.getApiPath(getLocalActivity()), requestGeneral);
       }else{
           return;
       }
        // The request runs on an IO thread and its result is handled on the main thread, so the
        // handlers below can touch views, dialogs and activities directly.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<AuthenticationInfo>() {
            @Override public void onSubscribe(Disposable d) { authDisposable = d; }
            @Override public void onComplete() { }
            // Network or parse failures first clear the spinner and the processing flag and honor
            // cancelRequest. They then close the loader if it is still shown and the activity is
            // not finishing, show the connection-problem alert and log the failure as
            // authenticateWithPass, whichever request was sent.
            @Override public void onError(Throwable e) {
                hideSpinner();
                processing = false;
                if(cancelRequest){
                    cancelRequest =false;
                    return;
                }
                if (popUpDialog != null && popUpDialog.isShowing() && !isFinishing()) {
                    popUpDialog.cancel();
                }
                useful.showAlertDialog(getLocalActivity(), getString(R.string.internet_connection_problems_login));
                apiCalls.logOnFailureRequests("authenticateWithPass", e.getMessage(), getLocalActivity());
                Log.d("LOGIN", "LOGIN ERROR " + e + " FOR METHOD authenticateWithPass");
                writeLog.printLog(SocialLoginActivity.this, "OnError called for authenticateWithPass with error " + e, SocialLoginActivity.class);
            }
            @Override public void onNext(AuthenticationInfo data) {
                // The same cleanup order as onError: hide the spinner and clear processing before
                // the cancel check, so a dropped response still lets the buttons work again.
                hideSpinner();
                processing = false;
                if(cancelRequest){
                    cancelRequest =false;
                    return;
                }
                if (popUpDialog != null && popUpDialog.isShowing() && !isFinishing()) {
                    popUpDialog.cancel();
                }
                // Each status leads to a different screen. "successful" stores the session and
                // goes to MainActivity. "create_new_account" opens the sign-up form. "no_pin" goes
                // to OrderStatus or Welcome. "multiple_numbers" lets the user pick a line. Any
                // other status shows the server's error message.
                if (data.getStatus().equals("successful")) {
                    SharedPreferences settings = getSharedPreferences("settings", 0);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("store_name", data.getStoreName());
                    editor.putString("session_token", data.getSessionToken());
                    editor.putBoolean("has_pin", true);
                    editor.putString("customer_id", data.getCustomer_id());
                    editor.putString("store_id", data.getStore_id());
                    editor.apply();
                    // After the settings are saved, the provisioning info, session token and speed
                    // dials are stored through the injected managers, and the notification token
                    // is sent before leaving the screen.
                    baseClass.setProvisioningInfo(data.getProvisioningInfo());
                        baseClass.setToken(data.getSessionToken());
                        SpeedDialClass[] speedDialsArray = data.getSpeedDialList();
                        speedDialsManager.saveSpeedDialsList(speedDialsArray, getApplicationContext());
                        apiCalls.saveNotificationToken(null, getLocalActivity());
                    Bundle gtmBundle = new Bundle();
                    gtmBundle.putString("storeId", data.getStore_id());

                    gtmUtils.pushCustomEvent("AccountLogin", getLocalActivity(), gtmBundle);
                    // On builds with the has_multiple_lines flag, the subclass's clearSession hook
                    // runs with false before MainActivity starts.
                    if(getResources().getBoolean(R.bool.has_multiple_lines)){
                        clearSession(false);
                    }

                           startMainActivity();

                } else if (data.getStatus().equals("create_new_account")) {


                        // accountInfo here is the method parameter, which hides the static field
                        // of the same name, so the sign-up form is filled from the data given to
                        // this call.
                        redirectToConfirmation(accountInfo);

                } else if (data.getStatus().equals("no_pin")) {
                    // The pending order chooses where the user goes next: a non-empty value opens
                    // OrderStatus with that order, while null or "" opens Welcome.
                    String pending_order = data.getPendingOrder();
                    SharedPreferences settings = getSharedPreferences("settings", 0);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("store_name", data.getStoreName());
                    editor.putString("session_token", data.getSessionToken());
                    editor.putString("pending_order", pending_order);
                    editor.putBoolean("has_pin", false);
                    editor.apply();

                    // Timer expired in 30 min
                    long expires = System.currentTimeMillis() + RetrofitApi.STALE_WELCOME_BUTTONS;
                    SharedPreferences prefs = getSharedPreferences("welcome_buttons", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    Gson gson = new Gson();
                    String json_buttons = gson.toJson(data.getButtons());
                    prefsEditor.putString("welcome_buttons_list", json_buttons);
                    prefsEditor.putLong("welcome_buttons_date", expires);
                    prefsEditor.apply();
                    apiCalls.saveNotificationToken(null, getLocalActivity());
                    redirect = true;
                    if (pending_order!=null && !pending_order.equals("")) {
                        Intent i = new Intent(getLocalActivity(), OrderStatus.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("pending_order", pending_order);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(getLocalActivity(), Welcome.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }

                }else if (data.getStatus().equals("multiple_numbers")) {
                    Intent intent = new Intent(getLocalActivity(), MultipleLinesScreen.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("multiple_numbers_list", data.getNumber_aliases());
                    // An empty password marks a social or token login, so the line picker gets the
                    // login token and type to sign in again. Otherwise it gets the password. With
                    // the social callers' arguments the token passed here is "".
                    if(password.equals("")){
                        bundle.putString("loginToken", loginToken);
                        bundle.putString("loginType", accountInfo.getType());

                    }else{
                        bundle.putString("password", password);
                    }
                    intent.putExtra("multiple_lines_bundle", bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else {
                    // Login.handler is static and may be null when no Login screen exists, so the
                    // hide-loader message is only sent when it is set.
                    if (Login.handler != null) {
                        Message.obtain(Login.handler, Login.HIDE_LOADER).sendToTarget();
                    }
                    useful.showAlertDialog(getLocalActivity(),data.getErrorMessage());
                    // The raw status string goes to the subclass hook so it can change its hint
                    // text for that failure.
                    updateHint(data.getStatus());
                }
            }
        });
    }
   /**
    * Empty hook; subclasses may override it to react to an unrecognized authenticate status.
    */
   protected void updateHint(String status){

   }
    /**
     * Shows the generic unable-to-log-in alert on the current subclass activity.
     */
    public void authenticationError() {
        useful.showAlertDialog(getLocalActivity(),getString(R.string.unable_to_log_in));

    }

   /**
    * Empty hook called before a Facebook or Google login starts, so subclasses can close any
    * dialog of their own.
    */
   protected void closeDialog()
   {

   }

    /**
     * Sets redirect and clears the activities above MainActivity before finishing this one, so
     * Back does not return to the login screen.
     */
    private void startMainActivity() {
        redirect = true;
        Intent i = new Intent(getLocalActivity(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

   /**
    * Empty hooks. hideSpinner runs first in both authenticate handlers, and clearSession(false)
    * runs after a successful login on builds with multiple lines.
    */
   protected void hideSpinner(){}
   protected void clearSession(boolean isLoginSuccess) {};
    /**
     * Unlike the other redirects, this one does not finish the current activity, so Back from
     * CreateAccount returns here. fromScreen carries the lowercased simple class name of the
     * subclass activity, for example "login" for a class named Login.
     */
    public void redirectToConfirmation(SocialAccountInfo accountInfo) {
        redirect = true;
        Intent i = new Intent(getLocalActivity(), CreateAccount.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("firstName", accountInfo.getFirstName());
        i.putExtra("lastName", accountInfo.getLastName());
        i.putExtra("email", accountInfo.getEmail());
        i.putExtra("type", accountInfo.getType());
        i.putExtra("token", accountInfo.getToken());
        i.putExtra("fromScreen",getLocalActivity().getClass().getSimpleName().toLowerCase());
        startActivity(i);
    }

}
