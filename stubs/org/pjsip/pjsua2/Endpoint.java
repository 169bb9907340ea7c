// Stand-in for org.pjsip.pjsua2.Endpoint (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves; the do-nothing libpjsua2 built from stubs/native/pjsua2.c is what
// System.loadLibrary("pjsua2") finds). The one library instance: libCreate starts its worker
// thread ("pjsua-worker") and refuses a second call until libDestroy, as the real one does. There
// is no network and no SIP server here: the worker answers what the app asks, as a registrar and a
// far end would, and calls Account.onRegState, Call.onCallState and Call.onCallMediaState from
// that thread, like the real library's callbacks. Log lines go to the LogConfig writer and to
// android.util.Log (tag "pjsua2").
package org.pjsip.pjsua2;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Endpoint {
    static final String TAG = "pjsua2";

    /** How long the registrar, the far end's ringing and its answer, and its other replies take. */
    static final long REGISTER_DELAY_MS = 50L;
    static final long RING_DELAY_MS = 200L;
    static final long ANSWER_DELAY_MS = 600L;
    static final long REPLY_DELAY_MS = 20L;

    private static Endpoint instance;

    // All guarded by this.
    private ScheduledExecutorService worker;
    private LogWriter writer;
    private final List<Account> accounts = new ArrayList<>();
    private int nextCallId;
    private final AudDevManager audDevManager = new AudDevManager();

    public Endpoint() {
        synchronized (Endpoint.class) {
            instance = this;
        }
    }

    public synchronized void libCreate() throws Exception {
        if (worker != null) {
            throw new Exception("Endpoint.libCreate() error: library already created");
        }
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, r -> {
            Thread t = new Thread(r, "pjsua-worker");
            t.setDaemon(true);
            return t;
        });
        executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        worker = executor;
    }

    public void libInit(EpConfig prm) throws Exception {
        synchronized (this) {
            writer = prm.getLogConfig().getWriter();
        }
        log(3, "Endpoint", "Library initialised");
    }

    /** Creates a SIP transport of the given type and returns its id. */
    public int transportCreate(pjsip_transport_type_e type, TransportConfig cfg) throws Exception {
        return type.ordinal();
    }

    /** Sets a codec's priority; no audio is coded here, so nothing changes. */
    public void codecSetPriority(String codecId, short priority) throws Exception {
    }

    public void libStart() throws Exception {
        log(3, "Endpoint", "Library started");
    }

    /** A thread the library did not create announces itself before calling into it. */
    public void libRegisterThread(String name) throws Exception {
    }

    /** After a network change every account registers again (each reports it through onRegState). */
    public void handleIpChange(IpChangeParam param) throws Exception {
        List<Account> toRenew;
        synchronized (this) {
            toRenew = new ArrayList<>(accounts);
        }
        log(3, "Endpoint", "IP change: registering accounts again");
        for (Account account : toRenew) {
            account.register(this);
        }
    }

    /** Drops every account and call with no further callbacks and stops the worker thread. */
    public synchronized void libDestroy() throws Exception {
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
        }
        accounts.clear();
        writer = null;
    }

    /** Frees the instance (destroying the library if still there). */
    public void delete() {
        try {
            libDestroy();
        } catch (Exception ignored) {
            // libDestroy does not throw here
        }
        synchronized (Endpoint.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** Writes a line to the library's log. */
    public void utilLogWrite(int prmLevel, String sender, String msg) {
        log(prmLevel, sender, msg);
    }

    public AudDevManager audDevManager() {
        return audDevManager;
    }

    // ---- used by the other classes of this stand-in ----

    /** The live endpoint, or null. */
    static synchronized Endpoint current() {
        return instance;
    }

    synchronized void addAccount(Account account) {
        accounts.add(account);
    }

    synchronized int newCallId() {
        return nextCallId++;
    }

    /** Runs task on the worker thread after delayMs; dropped once the library is destroyed. */
    synchronized void post(long delayMs, Runnable task) {
        if (worker == null) {
            return;
        }
        worker.schedule(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                Log.e(TAG, "Exception in a pjsua2 callback", t);
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    void log(int level, String sender, String msg) {
        LogWriter w;
        synchronized (this) {
            w = writer;
        }
        Log.d(TAG, sender + ": " + msg);
        if (w != null) {
            w.write(new LogEntry(level, msg));
        }
    }
}
