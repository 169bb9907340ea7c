package com.melnerio;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.melnerio.database.KcDatabase;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Issue 11's part of the host, on top of AppHost. */
final class MoreHost {

    private MoreHost() {
    }

    /**
     * AppHost.before(), plus: the app's Room database is a static singleton that outlives a test
     * (Robolectric gives each test fresh files), so it is closed and dropped; and Android's part of
     * the start that Robolectric leaves out, creating the Picasso library's provider, which hands
     * Picasso its context.
     */
    static void before() throws Exception {
        AppHost.before();
        Field instance = KcDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        KcDatabase db = (KcDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pingo.ui.com.squareup.picasso");
    }

    /** Picks an item of the app's latest (AppCompat) list dialog, as a tap would. */
    static void pickInLatestDialog(int position) {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 3000);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
    }
}
