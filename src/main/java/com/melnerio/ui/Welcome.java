/*
 * Shows a welcome screen with up to two link buttons read from a JSON cache in shared preferences,
 * and refreshes that cache from the server on every resume. onCreate binds views, injects
 * dependencies and logs the user out if no session token is stored; otherwise it draws the cached
 * buttons. onResume first forwards to the order status screen when a pending order is saved, else
 * calls getSubscriptionsAndOrders, whose result either forwards to the main or order status screen
 * or rewrites the cache and redraws. Tapping a button opens its URL in a web page unless the cache
 * has expired, in which case it triggers a refetch.
 */
package com.melnerio.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.CustomButton;
import com.melnerio.model.ResultGetSubscriptions;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.retrofit.RetrofitApi;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.WelcomeBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class Welcome extends AppCompatActivity {
    /**
     * Session token read from the "settings" preferences in onCreate; getSubscriptionsAndOrders
     * validates it before each request.
     */
    String token;
    ImageView logout;
    Button firstBtn, secondBtn;
    ProgressBar spinner;

    RelativeLayout firstBtnRL, secondBtnRL;

    boolean requestSent = false;

    /**
     * Holds the subscription of each server request so onDestroy can dispose of them, which stops
     * callbacks from touching this activity's views after it is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private WelcomeBinding binding;

    @Inject
    ApiCalls apiCalls;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    ManageUI UIManager;
    @Inject
    RetrofitApi retrofitApi;
    @Inject
    Useful useful;
    @Inject
    WriteLog writeLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        logout = binding.welcomeLogout;

        firstBtn = binding.welcomeBtn1;
        secondBtn = binding.welcomeBtn2;
        spinner = binding.welcomeSpinner;

        firstBtnRL = binding.welcomeBtn1Container;
        secondBtnRL = binding.welcomeBtn2Container;

        logout.setOnClickListener(v -> onLoginClick());

        // Injection has to happen before the token check below, because the logout path calls the
        // injected useful object; moving it after that check would leave the field null there.
        DaggerBuilder.getDaggerComponent(Welcome.this).inject(Welcome.this);

        SharedPreferences sharedPreferences = getSharedPreferences("settings", 0);
        token = sharedPreferences.getString("session_token", "");
        // An empty token means no session is stored: the user is logged out and the rest of setup,
        // including drawing the buttons, is skipped.
        if (token.equals("")) {
            useful.logOut(this);
            return;
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle(getString(R.string.welcome));
        }

        //display welcome buttons cached
        displayButtons(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Go to the order status page if an order is still saved as pending
        SharedPreferences sharedPreferences = getSharedPreferences("settings", 0);
        String order = sharedPreferences.getString("pending_order", "");
        // A saved pending order wins over everything else: the order is handed to OrderStatus and
        // this activity finishes before any request is sent, so as long as the value stays stored,
        // every resume leaves this screen.
        if (!order.equals("")) {
            Intent intent = new Intent(Welcome.this, OrderStatus.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("pending_order", order);
            startActivity(intent);
            finish();
            return;
        }

        getSubscriptionsAndOrders();

        gtmUtils.pushOpenScreenEvent(this, "welcome");
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Draws buttons from the cached list; fromApi tells whether the cache was just rewritten by a
     * server response, which decides what an empty list means.
     */
    public void displayButtons(boolean fromApi) {
        // Display welcome buttons
        SharedPreferences sharedPreferences = getSharedPreferences("welcome_buttons", 0);
        final String json = sharedPreferences.getString("welcome_buttons_list", "");
        Type type = new TypeToken<CustomButton[]>() {
        }.getType();
        // A missing or empty cache string gives no array, so the null check below treats it like
        // an empty list.
        CustomButton[] buttonsList = new Gson().fromJson(json, type);
        if (buttonsList != null && buttonsList.length >= 1) {
            CustomButton button1 = buttonsList[0];
            CustomButton button2;
            drawButton(firstBtnRL, firstBtn, button1);
            // The second container is hidden first and shown again only when exactly two buttons
            // exist; any other non-empty count, such as one or three, shows only the first button.
            secondBtnRL.setVisibility(View.GONE);
            if (buttonsList.length == 2) {
                button2 = buttonsList[1];
                drawButton(firstBtnRL, firstBtn, button1);
                drawButton(secondBtnRL, secondBtn, button2);
            }
        } else {
            // An empty list straight from the server is reported to Crashlytics and replaced by
            // OldWelcome; an empty list read from cache leaves the views untouched.
            if (fromApi) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Redirect to old welcome"));
                Intent intent = new Intent(Welcome.this, OldWelcome.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Fetches the session state and button list; each outcome either leaves this screen for
     * another activity or rewrites the button cache and redraws.
     */
    public void getSubscriptionsAndOrders() {
        String validToken = useful.validateToken(token, Welcome.this, false);
        // A null result from validation ends the call with no request and no UI change here.
        if (validToken == null) {
            return;
        }

        // Network work runs on the io scheduler and every callback below runs on the main thread,
        // which they need because they touch views and start activities.
        apiCalls.getSubscriptionsAndOrders(this, validToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultGetSubscriptions>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultGetSubscriptions resultGetSubscriptions) {
                        String status = resultGetSubscriptions.getStatus();
                        // A has_pin status records the flag and jumps to MainActivity; returning
                        // here skips caching, so the stored buttons stay as they were.
                        if (status.equals("has_pin")) {
                            SharedPreferences sharedPrefs = getSharedPreferences("settings", 0);
                            SharedPreferences.Editor editor1 = sharedPrefs.edit();
                            editor1.putBoolean("has_pin", true);
                            editor1.apply();

                            // display main page
                            Intent intent = new Intent(Welcome.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            return;
                        } else if (status.equals("pending_order")) {
                            String order = resultGetSubscriptions.getPending_order();

                            // A pending_order status with no order string falls through and is
                            // handled like any other status, caching and drawing the buttons.
                            if (order != null && !order.equals("")) {
                                // save pending order in shared preferences
                                SharedPreferences sharedPrefs = getSharedPreferences("settings", 0);
                                SharedPreferences.Editor editor1 = sharedPrefs.edit();
                                // Saving the order makes onResume of a later Welcome instance
                                // forward to OrderStatus without asking the server again.
                                editor1.putString("pending_order", order);
                                editor1.apply();

                                // redirect to order status page
                                Intent intent = new Intent(Welcome.this, OrderStatus.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("pending_order", order);
                                startActivity(intent);
                                finish();
                                return;
                            }
                        }

                        // Cache welcome buttons for 30 minutes
                        long cacheTime = RetrofitApi.STALE_WELCOME_BUTTONS;
                        // The expiry is stored as an absolute time in epoch milliseconds, now plus
                        // the stale period; a response at time T with a 60,000 ms period stores T
                        // + 60,000.
                        long end = System.currentTimeMillis() + cacheTime;

                        SharedPreferences sharedPrefs = getSharedPreferences("welcome_buttons", 0);
                        SharedPreferences.Editor editor1 = sharedPrefs.edit();
                        // The buttons are stored re-serialized as JSON so displayButtons parses
                        // the same format whether it reads cached or fresh data.
                        editor1.putString("welcome_buttons_list", new Gson().toJson(resultGetSubscriptions.getButtons()));
                        editor1.putLong("welcome_buttons_date", end);
                        editor1.apply();

                        //display cached welcome buttons
                        displayButtons(true);
                        // The spinner is hidden only on this success path or in onError; the
                        // redirect branches above return without touching it.
                        spinner.setVisibility(View.GONE);
                        requestSent = false;
                    }

                    @Override
                    public void onError(Throwable error) {
                        // display toast
                        spinner.setVisibility(View.GONE);
                        requestSent = false;
                        Toast.makeText(getApplicationContext(), getString(R.string.internet_connection_problems), Toast.LENGTH_LONG).show();

                        writeLog.printLog(Welcome.this, "OnError called for method " + "getSubscriptionsAndOrders" + " error " + error.getMessage(), Welcome.class);
                        apiCalls.logOnFailureRequests("getSubscriptionsAndOrders", error.getMessage(), Welcome.this);
                    }

                    @Override
                    public void onComplete() {
                        requestSent = true;
                    }

                });
    }

    /**
     * Sets a button's label, shows its container and puts the click handler on the container, not
     * on the button; the handler keeps the CustomButton it was drawn from.
     */
    public void drawButton(RelativeLayout view, Button text, CustomButton button) {
        text.setText(button.getText());
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An expired cache turns the tap into a refetch instead of navigation, so the user
                // has to tap again after the buttons are redrawn to open the page.
                if (useful.checkIfCacheExpired("welcome_buttons", Welcome.this)) {
                    getSubscriptionsAndOrders();
                } else {
                    Intent intent = new Intent(Welcome.this, WebPageView.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("url", button.getUrl());
                    intent.putExtra("name", button.getText());
                    startActivity(intent);
                }
            }
        });
    }

    private void onLoginClick() {
        UIManager.logOutConfirmation(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the logout confirmation, so back never leaves
        // this screen without that dialog.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            UIManager.logOutConfirmation(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
