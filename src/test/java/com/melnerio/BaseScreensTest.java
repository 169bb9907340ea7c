package com.melnerio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.melnerio.ui.SetSpeedDial;
import com.melnerio.ui.SpeedDialMore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Issue 5: every activity of the manifest opens on its plain intent, and every binding class binds
 * its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        // The host's part: a device always has a contacts provider.
        Robolectric.setupContentProvider(MainContactsProvider.class, ContactsContract.AUTHORITY);
    }

    /** The app's own activities, as the manifest names them. */
    static List<String> manifestActivities() throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            String name = ((Element) nodes.item(i)).getAttribute("android:name");
            if (name.startsWith("com.melnerio.")) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * Each activity opens on a plain intent, first with the session of a login (through the app)
     * to an account with a line, then with the session cleared as after a log-out (the data the
     * app stored while logged in, such as the country table MainActivity loads, stays). Screens
     * that need what their caller passes, or a session, may finish; none may throw. SpeedDialMore
     * and SetSpeedDial get the speed dial their callers pass (SpeedDialAdapter,
     * ManageSpeedDials.openSetSpeedDial).
     */
    @Test
    public void everyManifestActivityOpensOnItsPlainIntent() throws Exception {
        List<String> activities = manifestActivities();
        assertTrue(activities.size() > 25);
        List<String> failures = new ArrayList<>();
        AppHost.logIn("alice@example.com", "alice-pass-1");
        for (boolean session : new boolean[]{true, false}) {
            if (!session) {
                AppHost.app().getSharedPreferences("settings", 0).edit()
                        .putString("session_token", "").putBoolean("has_pin", false).commit();
            }
            for (String name : activities) {
                String outcome;
                while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
                    // only what this activity starts is reported
                }
                try {
                    Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                    Intent intent = new Intent(AppHost.app(), type);
                    if (type == SpeedDialMore.class) {
                        intent.putExtra("digit", "2").putExtra("name", "Mum").putExtra("number", "447700900123").putExtra("flag", "x_gb")
                                .putExtra("call_rate", "6.0¢/min").putExtra("sms_rate", "4.0¢").putExtra("id", 2);
                    } else if (type == SetSpeedDial.class) {
                        intent.putExtra("digit", "2").putExtra("name", "Mum").putExtra("number", "447700900123")
                                .putExtra("finishActivityOnSaveCompleted", true);
                    }
                    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                    idle();
                    Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
                    outcome = (activity.isFinishing() ? "finishes" : "stays")
                            + (next != null && next.getComponent() != null ? ", starts " + next.getComponent().getShortClassName() : "");
                } catch (Throwable e) {
                    e.printStackTrace(System.out);
                    outcome = "FAILS " + describe(e);
                    failures.add((session ? "[session] " : "[no session] ") + name + ": " + describe(e));
                }
                System.out.println((session ? "[session] " : "[no session] ") + name + ": " + outcome);
            }
        }
        assertTrue("activities that fail to open:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Each binding class of com.melnerio.ui.databinding inflates and binds its layout. */
    @Test
    public void everyBindingClassInflatesItsLayout() throws Exception {
        File[] files = new File("src/main/java/com/melnerio/ui/databinding").listFiles();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
        for (File file : files) {
            String simple = file.getName().replace(".java", "");
            if (!simple.endsWith("Binding")) {
                continue; // DialPadBindingImpl is the implementation behind DialPadBinding
            }
            Class<?> type = Class.forName("com.melnerio.ui.databinding." + simple);
            try {
                Object binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = inflate.invoke(null, inflater);
                } catch (NoSuchMethodException mergeLayout) {
                    // A <merge> layout's binding takes the parent it is inflated into.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                View root = binding instanceof ViewBinding ? ((ViewBinding) binding).getRoot()
                        : (View) type.getMethod("getRoot").invoke(binding);
                if (root == null) {
                    failures.add(simple + ": no root view");
                }
                bound++;
            } catch (Throwable e) {
                failures.add(simple + ": " + describe(e));
            }
        }
        assertTrue("bindings that fail:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue(bound > 70);
    }

    /** Lets the main looper run, and the background work it started post back to it. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String describe(Throwable e) {
        while (e instanceof InvocationTargetException || (e.getCause() != null && e.getCause() != e
                && (e instanceof RuntimeException && e.getMessage() != null && e.getMessage().startsWith("java.lang")))) {
            e = e.getCause();
        }
        StackTraceElement[] trace = e.getStackTrace();
        String where = "";
        for (StackTraceElement element : trace) {
            if (element.getClassName().startsWith("com.melnerio")) {
                where = " at " + element.getClassName() + "." + element.getMethodName() + ":" + element.getLineNumber();
                break;
            }
        }
        return e + where;
    }
}
