package com.melnerio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnerio.AbstractClasses.SocialLoginActivity;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.database.KcDatabase;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.model.SocialAccountInfo;
import com.melnerio.stubserver.ApiStubServer;
import com.melnerio.ui.CreateAccount;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.Login;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.MultipleLinesScreen;
import com.melnerio.ui.MyApp;
import com.melnerio.ui.R;
import com.melnerio.ui.Settings;
import com.melnerio.ui.SplashScreen;
import com.melnerio.ui.StartUp;
import com.melnerio.ui.Tutorial;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The host's part of a run: what Android would do around the app. Starts the API stand-in on
 * loopback and points the app at it, launches the launcher activity, and starts each activity the
 * app asks for.
 */
public final class AppHost {

    public static ApiStubServer server;
    /** The controller of each activity the test started, as Android keeps one per activity. */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new WeakHashMap<>();

    private AppHost() {
    }

    /** A fresh run from the tests' data (or the file the system property "api.data" names). */
    public static void before() throws Exception {
        String file = System.getProperty("api.data");
        before(file != null ? read(file) : testData());
    }

    /**
     * A fresh run: the app's statics that outlive one test in this JVM are reset, and a fresh API
     * stand-in serves the data, so no run sees another's changes.
     */
    public static void before(JsonObject data) throws Exception {
        if (MainActivity.app != null) {
            MyApp.ep.libDestroy();
        }
        MainActivity.app = null;
        MainActivity.account = null;
        MainActivity.currentCall = null;
        MainActivity.registered = false;
        MainActivity.currentAccount = 0;
        MainActivity.lastCalledNumber = "";
        MainActivity.activities = 0;
        MainActivity.provisioningState = MainActivity.VAR_STATE_NONE;
        MainActivity.balanceState = MainActivity.VAR_STATE_NONE;
        MainActivity.morePagesState = MainActivity.VAR_STATE_NONE;
        MainActivity.handler = null;
        InCallScreen.handler_ = null;
        Settings.handler = null;
        ManageSpeedDials.speed_dial_updated = false;
        SocialLoginActivity.accountInfo = new SocialAccountInfo();
        SocialLoginActivity.cancelRequest = false;
        MultipleLinesScreen.selectedIndex = -1;
        // Frames come at the display's pace, as on a device: SplashScreen's keep-on-screen
        // condition holds every frame back until the app moves on.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        DaggerBuilder.setDaggerComponent(null);
        if (server != null) {
            server.stop();
        }
        server = ApiStubServer.start(0, new ByteArrayInputStream(data.toString().getBytes(StandardCharsets.UTF_8)));
        app().getSharedPreferences("api_preferences", 0).edit()
                .putString("api_url", "http://127.0.0.1:" + server.getPort()).commit();
        // The app's Room database is a static singleton that outlives a run (Robolectric gives each
        // test fresh files), so it is closed and dropped.
        Field instance = KcDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        KcDatabase db = (KcDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
        // Android creates the providers the manifest declares when the process starts; Robolectric
        // leaves out Picasso's, which hands Picasso (contact photos) its context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pingo.ui.com.squareup.picasso");
    }

    /**
     * The stand-in's data for the tests: the shipped stubs/api-data.json, which holds no paid state,
     * with the tests' accounts with lines, session and orders (src/test/resources/paid-api-data.json)
     * ahead of its entries.
     */
    public static JsonObject testData() throws IOException {
        JsonObject data = read("stubs/api-data.json");
        JsonObject paid = read("src/test/resources/paid-api-data.json");
        paid.remove("_comment");
        for (String key : paid.keySet()) {
            paid.getAsJsonArray(key).addAll(data.getAsJsonArray(key));
            data.add(key, paid.get(key));
        }
        return data;
    }

    private static JsonObject read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), SplashScreen.class);
        return start(intent);
    }

    public static Activity start(Intent intent) {
        return controller(intent).get();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> controller(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns the device: Android recreates the activity for the new orientation. */
    public static Activity rotate(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.get(activity);
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Waits for the app to start an activity, and returns what it asked for. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    /** Waits for the app to start an activity, and starts it. */
    public static Activity follow() {
        return start(nextStarted());
    }

    /**
     * Starts the next activity the app asks for and returns its controller, so the test can bring
     * the caller back to the front afterwards (back()).
     */
    public static ActivityController<? extends Activity> followKept() {
        return controller(nextStarted());
    }

    /** The activity comes back to the front when the one it started has finished. */
    public static void back(ActivityController<? extends Activity> caller) {
        caller.pause().stop().restart().start().resume();
        waitFor(() -> true, 0);
    }

    /** From the launcher, past the first-launch tutorial, to the first screen that stays. */
    public static Activity firstScreen() {
        Activity activity = settle(launch());
        if (activity instanceof Tutorial) {
            activity.findViewById(R.id.skip_tutorial).performClick();
            activity = settle(activity);
        }
        return activity;
    }

    /** From the launcher to the log-in form (through StartUp where the app has it). */
    public static Login loginScreen() {
        Activity activity = firstScreen();
        if (activity instanceof StartUp) {
            activity.findViewById(R.id.login_button).performClick();
            activity = settle(activity);
        }
        return (Login) activity;
    }

    /** From the launcher to the e-mail create-account form (StartUp's dialog), once it shows a currency. */
    public static CreateAccount createAccountScreen() {
        Activity startUp = firstScreen();
        startUp.findViewById(R.id.ca_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cao_email).performClick();
        CreateAccount create = (CreateAccount) settle(startUp);
        TextView currency = create.findViewById(R.id.ca_currency_code);
        waitFor(() -> currency.getText().length() > 0, 10000);
        return create;
    }

    /** Fills in the log-in form and sends it. */
    public static void submitLogIn(String id, String password) {
        Login login = loginScreen();
        type(login, R.id.login_email, id);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_button).performClick();
    }

    /**
     * Logs in through the app, as a person would: from the launcher to the log-in form, and the
     * screen the server's answer leads to, which is returned.
     */
    public static Activity logIn(String id, String password) {
        submitLogIn(id, password);
        return settle(follow());
    }

    /**
     * Logs in as alice, lets Android report the network to the main screen, and waits for the
     * country list and the More menu the app fetches (the dial pad and contacts read the list).
     */
    public static MainActivity mainScreen() {
        Activity main = logIn("alice@example.com", "alice-pass-1");
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("not the main screen: " + main);
        }
        networkAvailable();
        waitFor(() -> main.getSharedPreferences("country_prefix", 0).contains("country_prefix_date")
                && main.getSharedPreferences("more_menu", 0).contains("more_menu_list"), 10000);
        Dialog message = showingDialog();
        if (message != null) {
            message.dismiss();
        }
        return (MainActivity) main;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static SharedPreferences settings() {
        return app().getSharedPreferences("settings", 0);
    }

    public static String session() {
        return settings().getString("session_token", "");
    }

    /** Follows the app from an activity that finishes to the one it started, until one stays. */
    public static Activity settle(Activity activity) {
        if (activity instanceof SplashScreen) {
            Activity splash = activity;
            waitFor(splash::isFinishing, 15000);
        }
        while (activity.isFinishing()) {
            activity = follow();
        }
        return activity;
    }

    /** Lets the main looper and the app's background threads run until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The device is a phone: it has telephony, as the offline-calling parts ask. */
    public static void phoneDevice() {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    }

    /** What Android does for a registered default-network callback when a network is up. */
    public static void networkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
    }

    /** The system's prompt for the permissions the activity last asked for: the person allows. */
    public static String[] allow(Activity activity) {
        shadowOf(app()).grantPermissions(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        return answer(activity, PackageManager.PERMISSION_GRANTED);
    }

    /** The same prompt: the person denies all, and is not to be asked again (no rationale is due). */
    public static String[] deny(Activity activity) {
        return answer(activity, PackageManager.PERMISSION_DENIED);
    }

    private static String[] answer(Activity activity, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        return asked.requestedPermissions;
    }

    /** Taps the main screen's tab with this title, and returns the page it shows. */
    public static View selectTab(Activity main, int title) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // As on a screen, the pages have been laid out before a person taps a tab.
        waitFor(pager::isLaidOut, 5000);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            if (main.getString(title).contentEquals(pages.getPageTitle(i))) {
                tabs.getTabAt(i).select();
                waitFor(() -> pager.getCurrentItem() == tabs.getSelectedTabPosition(), 2000);
                return pages.getItem(i).getView();
            }
        }
        throw new AssertionError("no tab " + main.getString(title));
    }

    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The showing dialog whose text contains text, or null; the app's tips may show over it. */
    public static Dialog showingDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && visibleText(dialog).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** Picks an item of the app's latest (AppCompat) list dialog, as a tap would. */
    public static void pickInLatestDialog(int position) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 3000);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
    }

    /** The text a person sees on the activity's window. */
    public static String visibleText(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }

    /** The text a person sees on the dialog. */
    public static String visibleText(Dialog dialog) {
        return visibleText(dialog.getWindow().getDecorView());
    }

    private static String visibleText(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString().trim();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /** The first shown view under root whose text is exactly text, or null. */
    public static View viewWithText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first shown view under root that matches, or null. */
    public static View find(View root, Predicate<View> match) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a view under root to show exactly text, and returns what a tap on it reaches. */
    public static View tapTarget(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = viewWithText(root, text)) != null, 8000);
        return tappable(found[0]);
    }

    /** The view, or its nearest parent, that handles a tap on it. */
    public static View tappable(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view on the activity's window that shows exactly text. */
    public static void clickText(Activity activity, String text) {
        tapTarget(activity.getWindow().getDecorView(), text).performClick();
    }

    /** Calls a method of the API stand-in over HTTP, as any client would, and returns its JSON answer. */
    public static JsonElement api(String method, Object... params) {
        JsonObject body = new JsonObject();
        body.addProperty("method", method);
        body.add("params", new Gson().toJsonTree(params));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(
                    "http://127.0.0.1:" + server.getPort() + "/mobile_api/api").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "Basic dGVzdDp0ZXN0");
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A list the API stand-in keeps of what it has been told (it has no call that lists it). */
    public static JsonArray serverList(String name) {
        try {
            Object st = serverState();
            Field data = st.getClass().getDeclaredField("data");
            data.setAccessible(true);
            synchronized (st) {
                return ((JsonObject) data.get(st)).getAsJsonArray(name).deepCopy();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the steps while the API stand-in holds its answers back (it answers one call at a time). */
    public static void whileServerWaits(Runnable steps) {
        try {
            synchronized (serverState()) {
                steps.run();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object serverState() throws ReflectiveOperationException {
        Field state = ApiStubServer.class.getDeclaredField("state");
        state.setAccessible(true);
        return state.get(server);
    }
}
