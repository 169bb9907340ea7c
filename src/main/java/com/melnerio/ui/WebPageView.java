/*
 * Shows one web page in a WebView. The url, title and login type come from the launching Intent's
 * extras, and the WebView is set up only when Connectivity reports a connection; otherwise an
 * alert is shown. Page scripts call back into the activity through WebAppInterface, registered as
 * "Android". Through it a page can close the screen, log screen and purchase events, store a
 * pending order id in the "settings" preferences, or start authentication with a session token.
 * Back handling is shared by the WebView key listener (goBack), onKeyDown and the home button.
 * onKeyDown and backAction set userPressedBack, which onDestroy reads to decide whether to notify
 * a login screen.
 */
package com.melnerio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.AbstractClasses.SocialLoginActivity;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.model.Order;
import com.melnerio.model.OrderItem;
import com.melnerio.model.SocialAccountInfo;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.WebPageViewBinding;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Suppresses the lint warnings for turning on JavaScript and adding a JavaScript interface, both
 * of which onCreate does.
 */
@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class WebPageView extends SocialLoginActivity {

    // The injected fields are assigned by WebPageView_MembersInjector when onCreate calls inject
    // on the DaggerBuilder component, so they are null before that call.
    @Inject
    Connectivity connectivity;
    @Inject
    Useful useful;
    @Inject
    ApiCalls apiCalls;
    @Inject
    WriteLog writeLog;
    @Inject
    BaseClass baseClass;
    @Inject
    GtmUtils gtmUtils;

    private WebPageViewBinding binding;

    // Holds the start url from the "url" extra; it becomes null if the extras exist but lack that
    // key. goBack uses its host as the baseline.
    String url = "";
    WebView mWebView;
    // Read from the "login_type" extra; only the value "apple" is acted on, in onDestroy.
    String loginType;
    // Set in onPrepareOptionsMenu, so it can still be null when the first page events arrive; the
    // WebViewClient callbacks check for that.
    MenuItem progressBarMI;
    // Set only by onKeyDown and backAction; read in onDestroy.
    boolean userPressedBack = false;

    @Override
    protected void onStart() {
        super.onStart();
        // Raised here and lowered in onStop, so MainActivity.activities counts started screens,
        // this one included.
        MainActivity.activities++;
    }

    @Override
    protected View getViewBinding() {
        binding = WebPageViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page_view);

        // Must run before connectivity, useful and writeLog are used below.
        DaggerBuilder.getDaggerComponent(this).inject(this);

        setContentView(getLayoutResourceId());

        //Get bundle data
        String name = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            name = extras.getString("name");
            loginType = extras.getString("login_type");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(name);
        }

        // A missing or empty url asks the activity to finish.
        if (url == null || url.equals(""))
            finish();

        if (connectivity.isConnected(this)) {

            mWebView = findViewById(R.id.my_web_view);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.requestFocusFromTouch();
            mWebView.requestFocus(View.FOCUS_DOWN);
            // Once a page reports its title, that title replaces the one taken from the "name"
            // extra.
            mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);

                    if (actionBar != null)
                        actionBar.setTitle(title);
                }
            });
            // Page JavaScript reaches WebAppInterface as the global object "Android"; only its
            // @JavascriptInterface methods can be called.
            mWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.loadUrl(url);
            writeLog.printLog(this, "Url is " + url, WebPageView.class);

            // setWebContentsDebuggingEnabled exists from API 19 (KITKAT) on, and is switched on
            // only when WriteLog.debug is true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                if (WriteLog.debug) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }

            // Back key events on the WebView go to goBack, whose result tells the view whether the
            // event was consumed.
            mWebView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return goBack();
                }

                return false;
            });

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    //show progress bar on action bar
                    if (progressBarMI != null)
                        progressBarMI.setVisible(true);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    //remove progress bar if visible
                    if (progressBarMI != null) {
                        progressBarMI.setVisible(false);
                    }
                }

                // Any reported load error shows a toast and closes the screen.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Toast.makeText(WebPageView.this, getString(R.string.page_load_error), Toast.LENGTH_LONG).show();
                    finish();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    if (Uri.parse(url).getScheme().equals("market")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            Activity host = (Activity)view.getContext();
                            host.startActivity(intent);
                            return true;
                        } catch (ActivityNotFoundException anfe) {
                            Uri uri = Uri.parse(url);
                            view.loadUrl("http://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                            return false;
                        }
                    } else if(Uri.parse(url).toString().contains("open_browser=true")) {
                        if(getString(R.string.def_store_name).equals("Tello")){
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        }
                    }

                    // Returning false lets the WebView load the url normally.
                    return false;
                }
            });
        } else
            useful.showAlertDialog(this, getString(R.string.no_internet_msg));
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.activities--;
    }

    // Decides how back works for the WebView. If the current page's host differs from the start
    // url's host, for example start host A and now host B, the WebView's own history is used. If
    // the page is on the start host and has history, the page's own app_interface.go_back() script
    // handles it. A false result leaves the key event unconsumed.
    public boolean goBack() {
        if (mWebView == null) {
            finish();
            return true;
        }

        // When either url cannot be parsed, the MalformedURLException is logged and the canGoBack
        // check below decides.
        try {
            String baseUrl = new URL(url).getHost();
            String currentHost = new URL(mWebView.getUrl()).getHost();
            if (!currentHost.equals(baseUrl)) {
                mWebView.goBack();
                return true;
            }
        }
        catch (MalformedURLException e) {
            writeLog.printLog(this, "can't get host: " + e, getClass());
        }

        if (mWebView.canGoBack()) {
            mWebView.loadUrl("javascript:app_interface.go_back();");
            return true;
        }

        return false;
    }

    // Bridge object exposed to page scripts. Android calls @JavascriptInterface methods on a
    // WebView background thread, not the UI thread.
    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void closeWindow() {
            finish();
        }

        @JavascriptInterface
        public void openScreen(String screenName) {
            gtmUtils.pushOpenScreenEvent(WebPageView.this, screenName, true);
        }

        /**
         * Expects JSON with an "orderID" field. It first reports the purchase, then stores the id
         * under "pending_order" and closes the screen. If any exception is thrown, including a
         * missing "orderID", it is sent to Crashlytics, nothing is stored, and the screen stays
         * open.
         */
        @JavascriptInterface
        public void newOrderPlaced(String jsonArg) {
            try {
                JSONObject json = new JSONObject(jsonArg);
                String orderId = json.get("orderID").toString();

                purchase(jsonArg);

                SharedPreferences pref = getSharedPreferences("settings", 0);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("pending_order", orderId);
                // apply() commits the change to memory at once and writes it to disk in the
                // background.
                editor.apply();
                finish();

                writeLog.printLog(mContext, "Order placed with id: " + orderId, WebPageView.class);
            }
            catch(Exception e) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("newOrderPlaced. Can't parse json: " + e));
            }
        }

        /**
         * Maps the JSON keys, which are case-sensitive (note "Coupon"), onto an Order. Each entry
         * of "orderProducts" needs productName, productCode, productDestination and productPrice.
         * The first missing key stops parsing, but the partly filled Order is still sent to
         * purchaseEvent.
         */
        @JavascriptInterface
        public void purchase(String jsonArg) {
            Order order = new Order();
            try {
                JSONObject json = new JSONObject(jsonArg);
                order.setStoreName(json.get("storeName").toString());
                order.setOrderId(json.get("orderID").toString());
                order.setAmount(json.getDouble("orderTotal"));
                order.setCurrency(json.get("currencyCode").toString());
                order.setNewCustomer(json.getBoolean("newCustomer"));
                order.setCoupon(json.get("Coupon").toString());
                JSONArray items = json.getJSONArray("orderProducts");
                for(int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    OrderItem orderItem = new OrderItem();
                    orderItem.setName(item.get("productName").toString());
                    orderItem.setCode(item.get("productCode").toString());
                    orderItem.setDestination(item.get("productDestination").toString());
                    orderItem.setPrice(item.getDouble("productPrice"));
                    order.addItems(orderItem);
                }
            }
            catch(Exception e) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Purchase error. Can't parse json: " + e));
            }

            gtmUtils.purchaseEvent(WebPageView.this, order);
        }

        /**
         * Ignored when a non-empty token is already stored or newToken is null. Otherwise it
         * stores the token, saves the notification token and authenticates with account type
         * "apple" and empty strings for the first two arguments.
         */
        @JavascriptInterface
        public void setSessionToken(String newToken) {
            if((baseClass.getToken() != null && !baseClass.getToken().equals("")) || newToken == null)
                return;

            baseClass.setToken(newToken);
            apiCalls.saveNotificationToken(null, WebPageView.this);
            SocialAccountInfo info = new SocialAccountInfo();
            info.setType("apple");
            authenticate("", "", info, newToken,true);
        }
    }

    // The menu can be prepared many times, so it is inflated only when the progress item is
    // missing, which avoids a duplicate item.
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu.findItem(R.id.menu_item_progress_bar) == null)
            getMenuInflater().inflate(R.menu.progress_bar_menu, menu);
        progressBarMI = menu.findItem(R.id.menu_item_progress_bar);

        return super.onPrepareOptionsMenu(menu);
    }


    // The up button goes through backAction so that userPressedBack is set. The method returns
    // true for every item.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                backAction();
                break;
            default:
                break;
        }
        return true;
    }


    // Back key events are passed to onKeyDown before normal dispatch continues.
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onKeyDown(keyCode, event);
        }
        return super.dispatchKeyEvent(event);
    }

    // On ACTION_DOWN of the back key, it goes back in WebView history if possible and otherwise
    // finishes. Both branches mark userPressedBack. Every other key or action goes to the
    // superclass.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (mWebView != null && mWebView.canGoBack()) {
                        userPressedBack = true;
                        mWebView.goBack();
                    } else {
                        userPressedBack = true;
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    private void backAction() {
        userPressedBack = true;
        finish();
    }

    // When the screen closes without a user back press and the login type is "apple", it sends
    // SHOW_LOGIN_LOADER to Login's handler, or to StartUp's handler if Login's is null.
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(!userPressedBack) {
            if(loginType != null && loginType.equals("apple")) {
                if (Login.handler != null)
                    Message.obtain(Login.handler, Login.SHOW_LOGIN_LOADER).sendToTarget();
                else if(StartUp.handler != null)
                    Message.obtain(StartUp.handler, StartUp.SHOW_LOGIN_LOADER).sendToTarget();
            }
        }
    }

    // Layout id that onCreate passes to setContentView.
    @Override
    protected int getLayoutResourceId() {
        return R.layout.web_page_view;
    }

    // Supplies this activity to SocialLoginActivity wherever it asks for the local activity.
    @Override
    protected Activity getLocalActivity() {
        return this;
    }
}
