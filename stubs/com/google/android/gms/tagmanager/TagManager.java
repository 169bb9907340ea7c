// Stand-in for com.google.android.gms.tagmanager.TagManager (play-services-tagmanager, which no
// registry here serves). Only the members the app calls. There is no Tag Manager server to fetch a
// newer container from, so loadContainerPreferNonDefault gives the default container: the app's
// raw resource, read as a flat JSON object of key -> value. The result comes through the real
// PendingResult/ResultCallback/Status of play-services-base/basement, on the looper of the thread
// that sets the callback (the main looper when that thread has none), as the real one delivers it.
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TagManager {
    static final String TAG = "TagManager";
    private static TagManager instance;

    private final Context context;
    private final DataLayer dataLayer = new DataLayer();
    private volatile boolean verbose;

    private TagManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager(context);
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enableVerboseLogging) {
        verbose = enableVerboseLogging;
    }

    /**
     * Loads the container: with no saved or network container to prefer, this is the default one
     * in the raw resource defaultContainerResourceId.
     */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        Map<String, Object> values = new LinkedHashMap<>();
        Status status;
        try (InputStream in = context.getResources().openRawResource(defaultContainerResourceId)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.isNull(key) ? null : json.get(key));
            }
            status = Status.RESULT_SUCCESS;
            if (verbose) {
                Log.v(TAG, "Default container " + containerId + " loaded with keys " + values.keySet());
            }
        } catch (Exception e) {
            Log.w(TAG, "Default container " + containerId + " could not be read: " + e);
            status = Status.RESULT_INTERNAL_ERROR;
        }
        Container container = new Container(containerId, values, System.currentTimeMillis());
        return new LoadResult(new Holder(container, status));
    }

    static final class Holder implements ContainerHolder {
        private Container container;
        private final Status status;

        Holder(Container container, Status status) {
            this.container = container;
            this.status = status;
        }

        @Override
        public synchronized Container getContainer() {
            return container;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        /** There is nothing newer to fetch: the container stays as loaded. */
        @Override
        public void refresh() {
            Log.i(TAG, "refresh: no Tag Manager server here, the default container stays");
        }

        @Override
        public synchronized void release() {
            container = null;
        }
    }

    /** A result that is already there; callbacks run on the setter's looper unless cancelled. */
    static final class LoadResult extends PendingResult<ContainerHolder> {
        private final ContainerHolder holder;
        private volatile boolean canceled;

        LoadResult(ContainerHolder holder) {
            this.holder = holder;
        }

        @Override
        public ContainerHolder await() {
            return holder;
        }

        @Override
        public ContainerHolder await(long time, TimeUnit unit) {
            return holder;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super ContainerHolder> callback) {
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            new Handler(looper).post(() -> {
                if (!canceled) {
                    callback.onResult(holder);
                }
            });
        }

        /** The container is there at once, so the timeout never fires. */
        @Override
        public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
