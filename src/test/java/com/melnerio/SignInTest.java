/*
 * Runs each sign-in and account path from the app's own screens. These are the slides and sandbox
 * store id on StartUp, and email, Google, Facebook and web sign-in on Login. They also include the
 * multiple-lines, one-time-password, forgot-password and create-account screens, and the Welcome
 * and OrderStatus screens that follow a login. Each test moves between screens through AppHost's
 * follow, settle and waitFor, then checks the stored session and settings.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tagmanager.TagManager;
import com.google.android.material.textfield.TextInputLayout;
import com.melnerio.ui.CreateAccount;
import com.melnerio.ui.CurrenciesList;
import com.melnerio.ui.ForgotPassword;
import com.melnerio.ui.Login;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.MultipleLinesScreen;
import com.melnerio.ui.OrderStatus;
import com.melnerio.ui.R;
import com.melnerio.ui.SendOneTimePasswordScreen;
import com.melnerio.ui.StartUp;
import com.melnerio.ui.WebPageView;
import com.melnerio.ui.Welcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The sign-in and account jobs, each run from the app's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
    }

    /** Taps a RecyclerView row as a person would, after letting the list lay out. */
    static void tapRow(RecyclerView list, int position) {
        // Before a measure and layout pass the RecyclerView has bound no view holders, so
        // findViewHolderForAdapterPosition would return null; the list is laid out in an exact
        // 1080 by 1920 box.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void startUpShowsSlidesSavesSandboxStoreIdAndOpensLogin() throws Exception {
        Activity startUp = AppHost.firstScreen();
        ViewPager pager = startUp.findViewById(R.id.pager);
        // Three slides, and the first slide's title must appear within five seconds.
        assertEquals(3, pager.getAdapter().getCount());
        AppHost.waitFor(() -> AppHost.visibleText(startUp).contains(startUp.getString(R.string.slider_title_1)), 5000);

        // The sandbox button shows the store id editor; saving writes the id under
        // sandbox_store_id in api_preferences and hides the editor again.
        startUp.findViewById(R.id.sandbox_btn).performClick();
        assertEquals(View.VISIBLE, startUp.findViewById(R.id.edit_store_container).getVisibility());
        AppHost.type(startUp, R.id.edit_store_id, "42");
        startUp.findViewById(R.id.save_store_btn).performClick();
        assertEquals("42", AppHost.app().getSharedPreferences("api_preferences", 0).getString("sandbox_store_id", null));
        assertEquals(View.GONE, startUp.findViewById(R.id.edit_store_container).getVisibility());

        startUp.findViewById(R.id.login_button).performClick();
        assertTrue(AppHost.settle(startUp) instanceof Login);
    }

    @Test
    public void loginWithEmailAndPasswordOpensMainActivityAndStoresSession() throws Exception {
        // logIn returns the screen the login settled on; for this account that is MainActivity,
        // with has_pin set.
        Activity main = AppHost.logIn("alice@example.com", "alice-pass-1");
        assertTrue(main instanceof MainActivity);
        assertFalse(AppHost.session().isEmpty());
        assertTrue(AppHost.settings().getBoolean("has_pin", false));
    }

    @Test
    public void googleSignInDeliversAccountAndLogsIn() throws Exception {
        Login login = AppHost.loginScreen();
        // The account is built with the library's factory and an expiry of Long.MAX_VALUE / 1000,
        // far past any test clock.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "google-token-alice", "alice@example.com",
                "Alice Example", "Alice", "Example", null, Long.MAX_VALUE / 1000, "g-1", Collections.emptySet());
        // The result intent carries the account and the status under these two extras.
        Intent result = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // Delivers the result as if the sign-in screen had returned under request code 9001.
        shadowOf(login).callOnActivityResult(9001, Activity.RESULT_OK, result);
        // Following the activity Login starts, and letting it settle, must reach MainActivity with
        // a session stored.
        assertTrue(AppHost.settle(AppHost.follow()) instanceof MainActivity);
        assertFalse(AppHost.session().isEmpty());
    }

    @Test
    public void facebookResultReachesTheRegisteredCallback() throws Exception {
        // The host's part: Android creates the SDK's init provider from the merged manifest.
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                "com.pingo.ui.FacebookInitProvider");
        Login login = AppHost.loginScreen();
        login.findViewById(R.id.fb_button).performClick();
        // The SDK's login screen hands a cancelled login back under its login request code.
        shadowOf(login).callOnActivityResult(64206, Activity.RESULT_CANCELED, null);
        // The result reaches the callback Login registered, which shows a dialog with the
        // social-login-cancel text.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        assertTrue(AppHost.visibleText(popup).contains(login.getString(R.string.social_login_cancel)));
    }

    @Test
    public void webSignInPageHandsSessionTokenAndLogsIn() throws Exception {
        Login login = AppHost.loginScreen();
        // The Apple button opens WebPageView with a URL that carries login_type=apple.
        login.findViewById(R.id.apple_button).performClick();
        WebPageView page = (WebPageView) AppHost.follow();
        assertFalse(page.isFinishing());
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.my_web_view)).getLastLoadedUrl().contains("login_type=apple"));
        // The page exposes a JavaScript bridge named Android; calling setSessionToken on it, as
        // the page would, completes the login with that exact token.
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.my_web_view)).getJavascriptInterface("Android");
        ((WebPageView.WebAppInterface) bridge).setSessionToken("session-alice-0001");
        assertTrue(AppHost.settle(AppHost.follow()) instanceof MainActivity);
        assertEquals("session-alice-0001", AppHost.session());
    }

    @Test
    public void multipleLinesPickTheSecondLine() throws Exception {
        // This account has two lines, so login stops at MultipleLinesScreen.
        Activity lines = AppHost.logIn("carol@example.com", "carol-pass-3");
        assertTrue(lines instanceof MultipleLinesScreen);
        RecyclerView list = lines.findViewById(R.id.multiple_lines_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second line; once it is chosen, its number appears in the server's
        // provisioning for the new session.
        tapRow(list, 1);
        lines.findViewById(R.id.multiple_lines_button).performClick();
        assertTrue(AppHost.settle(AppHost.follow()) instanceof MainActivity);
        assertTrue(AppHost.api("getProvisioning", AppHost.session()).toString().contains("447700900104"));
    }

    @Test
    public void oneTimePasswordIsRequestedForTheTypedNumber() throws Exception {
        Login login = AppHost.loginScreen();
        // A phone number typed into the email field is what the OTP request uses, and the dialog
        // shows it with a leading plus.
        AppHost.type(login, R.id.login_email, "447700900104");
        login.findViewById(R.id.sendOTP).performClick();
        Activity otp = AppHost.follow();
        assertTrue(otp instanceof SendOneTimePasswordScreen);
        otp.findViewById(R.id.send_otp_sms_btn).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.visibleText(ShadowDialog.getLatestDialog()).contains("sent by SMS to +447700900104"), 10000);
        // The spinner is hidden once the reply has arrived.
        assertEquals(View.GONE, otp.findViewById(R.id.send_otp_sms_spinner).getVisibility());
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        Login login = AppHost.loginScreen();
        login.findViewById(R.id.login_forgot_pass).performClick();
        // Settling from Login gives the ForgotPassword screen that the link opened.
        ForgotPassword forgot = (ForgotPassword) AppHost.settle(login);
        TextInputLayout field = forgot.findViewById(R.id.fp_email_layout);

        AppHost.type(forgot, R.id.fp_email, "alice@example.com");
        forgot.findViewById(R.id.fp_button).performClick();
        // The server's answer is shown as the email field's error text, polled for up to ten
        // seconds.
        AppHost.waitFor(() -> field.getError() != null, 10000);
        assertEquals("Instructions to reset your password were sent to alice@example.com.", field.getError().toString());
    }

    @Test
    public void createAccountWithCurrencyFromListThenWelcome() throws Exception {
        CreateAccount create = AppHost.createAccountScreen();
        TextView currency = create.findViewById(R.id.ca_currency_code);
        // Half a day later the currency list is out of date, and the list screen fetches it.
        AppHost.app().getSharedPreferences("currencies", 0).edit().putLong("currencies_date", 0).commit();

        // Tapping the currency field starts CurrenciesList for a result; the request is kept so
        // the list's reply can be fed back to the form.
        currency.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(create).getNextStartedActivityForResult();
        CurrenciesList list = (CurrenciesList) AppHost.follow();
        RecyclerView rows = list.findViewById(R.id.currencies_list);
        // The fetch fills three rows, and the empty-list view stays hidden once they are loaded.
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 3, 10000);
        assertEquals(View.GONE, list.findViewById(R.id.currencies_empty_list).getVisibility());
        // The form's currency, the store's default (GBP), is the marked one.
        assertEquals(2, CurrenciesList.selectedIndex);
        assertEquals("GBP", CurrenciesList.selectedCode);
        // Row 1 is EUR; saving finishes the list with that choice as its result.
        tapRow(rows, 1);
        list.findViewById(R.id.currency_save_button).performClick();
        assertTrue(list.isFinishing());
        // The list's result code and intent are handed to the form by hand, after which the field
        // reads EUR.
        shadowOf(create).receiveResult(forResult.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("EUR", currency.getText().toString());

        AppHost.type(create, R.id.ca_first_name, "Gina");
        AppHost.type(create, R.id.ca_last_name, "Example");
        AppHost.type(create, R.id.ca_email, "gina@example.com");
        AppHost.type(create, R.id.ca_password, "gina-pass-7");
        ((android.widget.CheckBox) create.findViewById(R.id.ca_privacy)).setChecked(true);
        // With names, email, password and the privacy box ticked, the button creates the account
        // and the flow settles on Welcome with a session stored.
        create.findViewById(R.id.ca_button).performClick();
        Activity welcome = AppHost.settle(AppHost.follow());
        assertTrue(welcome instanceof Welcome);
        assertFalse(AppHost.session().isEmpty());
    }

    @Test
    public void welcomeButtonOpensStoreAndBridgePlacesOrder() throws Exception {
        Activity welcome = AppHost.logIn("dave@example.com", "dave-pass-4");
        assertTrue(welcome instanceof Welcome);
        // The button labels come from the login reply, so the first label is polled until it reads
        // Buy a plan.
        AppHost.waitFor(() -> ((TextView) welcome.findViewById(R.id.welcome_btn_1)).getText().toString().equals("Buy a plan"), 10000);
        welcome.findViewById(R.id.welcome_btn_1_container).performClick();
        WebPageView store = (WebPageView) AppHost.follow();
        // The button's URL is loaded unchanged in WebPageView.
        assertEquals("https://store.voip.example/plans",
                shadowOf((android.webkit.WebView) store.findViewById(R.id.my_web_view)).getLastLoadedUrl());
        WebPageView.WebAppInterface bridge = (WebPageView.WebAppInterface)
                shadowOf((android.webkit.WebView) store.findViewById(R.id.my_web_view)).getJavascriptInterface("Android");

        bridge.openScreen("plans");
        // An order as the store page posts it through the bridge; its orderID ends up as
        // pending_order.
        String order = "{\"orderID\":\"7001\",\"storeName\":\"Example Store\",\"orderTotal\":10.0,\"currencyCode\":\"USD\","
                + "\"newCustomer\":true,\"Coupon\":\"\",\"orderProducts\":[{\"productName\":\"Starter\",\"productCode\":\"S10\","
                + "\"productDestination\":\"US\",\"productPrice\":10.0}]}";
        bridge.newOrderPlaced(order);
        assertEquals("7001", AppHost.settings().getString("pending_order", ""));
        // The order's store name is also pushed into the Tag Manager data layer.
        assertEquals("Example Store", TagManager.getInstance(AppHost.app()).getDataLayer().get("StoreName"));
        // Placing the order closes the store page.
        assertTrue(store.isFinishing());

        // Back on Welcome, the placed order is followed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(welcome);
        // With a pending order stored, resuming Welcome opens OrderStatus.
        assertTrue(AppHost.follow() instanceof OrderStatus);
    }

    @Test
    public void orderStatusFollowsPendingOrderUntilPaidThenMain() throws Exception {
        // This account's login reply carries pending order 5001, so login goes to OrderStatus.
        Activity status = AppHost.logIn("bob@example.com", "bob-pass-2");
        assertTrue(status instanceof OrderStatus);
        TextView state = status.findViewById(R.id.os_status);
        // Waits up to fifteen seconds for the order to show as paid; by then has_pin is set and
        // pending_order is cleared to an empty string.
        AppHost.waitFor(() -> state.getText().toString().equals(status.getString(R.string.successful)), 15000);
        assertTrue(AppHost.settings().getBoolean("has_pin", false));
        assertEquals("", AppHost.settings().getString("pending_order", "x"));
        // Once the order is paid, this button moves on to MainActivity.
        status.findViewById(R.id.welcome_btn_1_text).performClick();
        assertTrue(AppHost.settle(status) instanceof MainActivity);
    }

    @Test
    public void logOutFromWelcomeClearsSessionAndOpensStartUp() throws Exception {
        Activity welcome = AppHost.logIn("dave@example.com", "dave-pass-4");
        // Logging out asks first, and the dialog's positive button confirms it.
        welcome.findViewById(R.id.welcome_logout).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(welcome::isFinishing, 5000);
        Activity after = AppHost.settle(welcome);
        // The message names the activity that was reached, in case it is not StartUp.
        assertTrue(String.valueOf(after), after instanceof StartUp);
        assertEquals("", AppHost.settings().getString("session_token", "x"));
        // Read with a default of true, so false proves has_pin was written as false.
        assertFalse(AppHost.settings().getBoolean("has_pin", true));
    }
}
