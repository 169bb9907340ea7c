// Stand-in for com.google.android.gms.tagmanager.TagManager (play-services-tagmanager, which no
// registry here serves). Only the members the app calls. There is no Tag Manager server to fetch a
// container from, and the app only keeps the holder, so loadContainerPreferNonDefault gives a
// holder with a success status. The result comes through the real PendingResult/ResultCallback/
// Status of play-services-base/basement, on the looper of the thread that sets the callback (the
// main looper when that thread has none), as the real one delivers it.
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public class TagManager {
    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enableVerboseLogging) {
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        return new LoadResult(new Holder());
    }

    static final class Holder implements ContainerHolder {
        @Override
        public Status getStatus() {
            return Status.RESULT_SUCCESS;
        }

        @Override
        public void release() {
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

        /** The result is there at once, so the timeout never fires. */
        @Override
        public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
