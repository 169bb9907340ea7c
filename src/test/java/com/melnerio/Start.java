package com.melnerio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric, as the host, creates the app's Application and
 * launches its launcher activity; SplashScreen routes; the screen it routes to is printed and saved
 * as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The stand-in starts from the shipped data, which has no paid state, unless -Dapi.data names a file.
        System.setProperty("api.data", System.getProperty("api.data", "stubs/api-data.json"));
        AppHost.before();
        Activity activity = AppHost.settle(AppHost.launch());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + activity.getClass().getName());
        StringBuilder text = new StringBuilder();
        onScreenText(root, text);
        System.out.print(text);
        System.out.println("Saved target/start.png");
    }

    /** The text a person sees: shown views within the window, not a pager's pages beside it. */
    private static void onScreenText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreenText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
