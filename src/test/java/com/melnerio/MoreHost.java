package com.melnerio;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Issue 11's part of the host, on top of AppHost. */
final class MoreHost {

    private MoreHost() {
    }

    /** Picks an item of the app's latest (AppCompat) list dialog, as a tap would. */
    static void pickInLatestDialog(int position) {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 3000);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
    }

    /** Selects a tab of MainActivity's tab bar, as a tap on it would. */
    static void selectTab(android.app.Activity main, int index) {
        // As on a screen, the pages have been laid out before a person taps a tab.
        AppHost.waitFor(() -> main.findViewById(com.melnerio.ui.R.id.viewPager) != null
                && main.findViewById(com.melnerio.ui.R.id.viewPager).isLaidOut(), 5000);
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(com.melnerio.ui.R.id.tabLayout);
        tabs.getTabAt(index < 0 ? tabs.getTabCount() + index : index).select();
        AppHost.waitFor(() -> true, 0);
    }

    /** Clicks the first shown view whose text is exactly text, or its nearest clickable parent. */
    static void clickText(android.app.Activity activity, String text) {
        android.view.View[] found = new android.view.View[1];
        AppHost.waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null, 8000);
        android.view.View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View hit = find(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Starts the next activity the app asks for and returns its controller, so the test can bring
     * the caller back to the front afterwards (back()).
     */
    @SuppressWarnings("unchecked")
    static org.robolectric.android.controller.ActivityController<? extends android.app.Activity> followKept() {
        android.content.Intent[] next = new android.content.Intent[1];
        AppHost.waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(AppHost.app()).getNextStartedActivity()) != null, 10000);
        try {
            Class<? extends android.app.Activity> type = (Class<? extends android.app.Activity>) Class.forName(next[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, next[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity comes back to the front when the one it started has finished. */
    static void back(org.robolectric.android.controller.ActivityController<? extends android.app.Activity> c) {
        c.pause().stop().restart().start().resume();
        AppHost.waitFor(() -> true, 0);
    }

    /** Calls a method of the API stand-in over HTTP, as the app does, and returns its JSON answer. */
    static com.google.gson.JsonElement api(String method, Object... params) throws Exception {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("method", method);
        body.add("params", new com.google.gson.Gson().toJsonTree(params));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + AppHost.server.getPort() + "/mobile_api/api").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Basic dGVzdDp0ZXN0");
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** The stand-in server's state (it has no call that lists what it has been told). */
    static com.google.gson.JsonObject serverData() throws Exception {
        Field state = AppHost.server.getClass().getDeclaredField("state");
        state.setAccessible(true);
        Object st = state.get(AppHost.server);
        Field data = st.getClass().getDeclaredField("data");
        data.setAccessible(true);
        synchronized (st) {
            return ((com.google.gson.JsonObject) data.get(st)).deepCopy();
        }
    }
}
