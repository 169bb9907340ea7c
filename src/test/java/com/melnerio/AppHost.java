package com.melnerio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.database.KcDatabase;
import com.melnerio.stubserver.ApiStubServer;
import com.melnerio.ui.R;
import com.melnerio.ui.SplashScreen;
import com.melnerio.ui.StartUp;
import com.melnerio.ui.Tutorial;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run: what Android would do around the app. Starts the API stand-in on
 * loopback and points the app at it, launches the launcher activity, and starts each activity the
 * app asks for.
 */
public final class AppHost {

    public static ApiStubServer server;

    private AppHost() {
    }

    /** A fresh API stand-in for each run, so no run sees another's changes. */
    public static void before() throws Exception {
        // Frames come at the display's pace, as on a device: SplashScreen's keep-on-screen
        // condition holds every frame back until the app moves on.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        DaggerBuilder.setDaggerComponent(null);
        if (server != null) {
            server.stop();
        }
        String file = System.getProperty("api.data");
        server = file != null ? ApiStubServer.start(0, Paths.get(file))
                : ApiStubServer.start(0, new ByteArrayInputStream(testData().toString().getBytes(StandardCharsets.UTF_8)));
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
     * ahead of its entries. The system property "api.data" names a whole data file to use instead.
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

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the app to start an activity, and starts it. */
    public static Activity follow() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 10000);
        return start(next[0]);
    }

    /**
     * Logs in through the app, as a person would: from the launcher to StartUp (or Login), the
     * log-in form, and the screen the server's answer leads to, which is returned.
     */
    public static Activity logIn(String id, String password) throws Exception {
        Activity activity = settle(launch());
        if (activity instanceof Tutorial) {
            activity.onBackPressed();
            activity = settle(activity);
        }
        if (activity instanceof StartUp) {
            activity.findViewById(R.id.login_button).performClick();
            activity = settle(activity);
        }
        ((EditText) activity.findViewById(R.id.login_email)).setText(id);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return settle(follow());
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

    /** The text a person sees on the activity's window. */
    public static String visibleText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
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
}
