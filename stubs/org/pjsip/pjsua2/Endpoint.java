// Stand-in for org.pjsip.pjsua2.Endpoint (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves; the do-nothing libpjsua2 built from stubs/native/pjsua2.c is what
// System.loadLibrary("pjsua2") finds). The one library instance: it is created, initialised with
// an EpConfig, given transports and started, and destroyed again, refusing calls made out of that
// order as the real one does. There is no network and no SIP server here: the library's own
// worker thread ("pjsua-worker") answers what the app asks, as a registrar and a far end would,
// and calls Account.onRegState, Call.onCallState and Call.onCallMediaState from that thread, like
// the real library's callbacks. How long those answers take can be set with the system properties
// pjsua2.stub.registerDelayMs (50), pjsua2.stub.ringDelayMs (200) and pjsua2.stub.answerDelayMs
// (600, after the call is made). Log lines go to the LogConfig writer and to android.util.Log
// (tag "pjsua2").
package org.pjsip.pjsua2;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Endpoint {
    static final String TAG = "pjsua2";

    // pj_status_t values carried in the messages of the exceptions thrown.
    static final int PJ_EINVAL = 70004;
    static final int PJ_ENOTFOUND = 70006;
    static final int PJ_ETOOMANY = 70010;
    static final int PJ_EINVALIDOP = 70013;
    static final int PJ_EEXISTS = 70015;
    static final int PJSIP_EINVALIDURI = 171039;
    static final int PJSIP_EUNSUPTRANSPORT = 171060;
    static final int PJSIP_ESESSIONTERMINATED = 171140;
    static final int PJMEDIA_RTP_EINDTMF = 220111;

    static final long REGISTER_DELAY_MS = Long.getLong("pjsua2.stub.registerDelayMs", 50L);
    static final long RING_DELAY_MS = Long.getLong("pjsua2.stub.ringDelayMs", 200L);
    static final long ANSWER_DELAY_MS = Long.getLong("pjsua2.stub.answerDelayMs", 600L);
    /** The far end's answer to a re-INVITE (hold, unhold) or a BYE/CANCEL. */
    static final long REPLY_DELAY_MS = 20L;
    static final int MAX_CALLS = 4;

    /** Guards the state of the endpoint, its accounts, calls and audio ports. */
    static final Object LOCK = new Object();
    private static Endpoint instance;

    private enum Lib { NONE, CREATED, INITIALIZED, STARTED }

    // All guarded by LOCK.
    private Lib lib = Lib.NONE;
    private boolean deleted;
    private ScheduledExecutorService worker;
    private LogConfig logConfig;
    private String userAgent = "";
    private final Map<Integer, pjsip_transport_type_e> transports = new LinkedHashMap<>();
    private int nextTransportId;
    private final Map<String, Short> codecPriorities = new LinkedHashMap<>();
    private final AudDevManager audDevManager = new AudDevManager();
    private final List<Account> accounts = new ArrayList<>();
    private int nextAccountId;
    private final Map<Integer, Call> calls = new TreeMap<>();
    private int nextConfSlot = 1;

    public Endpoint() {
        synchronized (LOCK) {
            if (instance != null) {
                throw new RuntimeException(error("Endpoint()", "Object already exists (PJ_EEXISTS)", PJ_EEXISTS).getMessage());
            }
            instance = this;
            for (String codec : new String[]{"opus/48000/2", "G722/16000/1", "speex/16000/1", "speex/8000/1",
                    "PCMU/8000/1", "PCMA/8000/1", "GSM/8000/1", "iLBC/8000/1"}) {
                codecPriorities.put(codec, (short) 128);
            }
        }
    }

    /** The library's instance. */
    public static Endpoint instance() throws Exception {
        synchronized (LOCK) {
            if (instance == null) {
                throw error("Endpoint.instance()", "Not found (PJ_ENOTFOUND)", PJ_ENOTFOUND);
            }
            return instance;
        }
    }

    public void libCreate() throws Exception {
        synchronized (LOCK) {
            if (deleted) {
                throw error("Endpoint.libCreate()", "Invalid operation (PJ_EINVALIDOP): endpoint deleted", PJ_EINVALIDOP);
            }
            if (lib != Lib.NONE) {
                throw error("Endpoint.libCreate()", "Object already exists (PJ_EEXISTS)", PJ_EEXISTS);
            }
            ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, r -> {
                Thread t = new Thread(r, "pjsua-worker");
                t.setDaemon(true);
                return t;
            });
            executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
            worker = executor;
            lib = Lib.CREATED;
        }
        log(4, "Endpoint", "Library created");
    }

    public void libInit(EpConfig prm) throws Exception {
        synchronized (LOCK) {
            if (lib != Lib.CREATED) {
                throw error("Endpoint.libInit()", "Invalid operation (PJ_EINVALIDOP): "
                        + (lib == Lib.NONE ? "libCreate() not called" : "already initialised"), PJ_EINVALIDOP);
            }
            logConfig = prm.getLogConfig();
            userAgent = prm.getUaConfig().getUserAgent();
            lib = Lib.INITIALIZED;
        }
        log(3, "Endpoint", "Library initialised, user agent \"" + userAgent + "\"");
    }

    /** Creates a SIP transport of the given type and returns its id. */
    public int transportCreate(pjsip_transport_type_e type, TransportConfig cfg) throws Exception {
        int id;
        synchronized (LOCK) {
            if (lib != Lib.INITIALIZED && lib != Lib.STARTED) {
                throw error("Endpoint.transportCreate()", "Invalid operation (PJ_EINVALIDOP): library not initialised", PJ_EINVALIDOP);
            }
            if (type == null || family(type) == null) {
                throw error("Endpoint.transportCreate()", "Invalid value or argument (PJ_EINVAL): transport type " + type, PJ_EINVAL);
            }
            id = nextTransportId++;
            transports.put(id, type);
        }
        log(4, "Endpoint", "SIP " + type.name().substring("PJSIP_TRANSPORT_".length()) + " transport " + id
                + " created on port " + (cfg == null || cfg.getPort() == 0 ? "(any)" : cfg.getPort()));
        return id;
    }

    /** Sets the priority of every codec whose id starts with codecId; 0 disables it. */
    public void codecSetPriority(String codecId, short priority) throws Exception {
        List<String> changed = new ArrayList<>();
        synchronized (LOCK) {
            if (lib == Lib.NONE) {
                throw error("Endpoint.codecSetPriority()", "Invalid operation (PJ_EINVALIDOP): library not created", PJ_EINVALIDOP);
            }
            String prefix = codecId == null ? "" : codecId.toLowerCase(Locale.US);
            for (String codec : codecPriorities.keySet()) {
                if (codec.toLowerCase(Locale.US).startsWith(prefix)) {
                    changed.add(codec);
                }
            }
            if (prefix.isEmpty() || changed.isEmpty()) {
                throw error("Endpoint.codecSetPriority()", "Not found (PJ_ENOTFOUND): codec " + codecId, PJ_ENOTFOUND);
            }
            for (String codec : changed) {
                codecPriorities.put(codec, priority);
            }
        }
        log(4, "Endpoint", "Codec " + changed + " priority set to " + priority);
    }

    public void libStart() throws Exception {
        synchronized (LOCK) {
            if (lib != Lib.INITIALIZED) {
                throw error("Endpoint.libStart()", "Invalid operation (PJ_EINVALIDOP): "
                        + (lib == Lib.STARTED ? "already started" : "library not initialised"), PJ_EINVALIDOP);
            }
            lib = Lib.STARTED;
        }
        log(3, "Endpoint", "Library started");
    }

    /** A thread the library did not create announces itself before calling into it. */
    public void libRegisterThread(String name) throws Exception {
        synchronized (LOCK) {
            if (lib == Lib.NONE) {
                throw error("Endpoint.libRegisterThread()", "Invalid operation (PJ_EINVALIDOP): library not created", PJ_EINVALIDOP);
            }
        }
        log(6, "Endpoint", "Thread " + name + " registered");
    }

    /** After a network change every account registers again (each reports it through onRegState). */
    public void handleIpChange(IpChangeParam param) throws Exception {
        List<Account> toRenew;
        synchronized (LOCK) {
            if (lib != Lib.STARTED) {
                throw error("Endpoint.handleIpChange()", "Invalid operation (PJ_EINVALIDOP): library not started", PJ_EINVALIDOP);
            }
            toRenew = new ArrayList<>(accounts);
        }
        log(3, "Endpoint", "IP change: registering accounts again");
        for (Account account : toRenew) {
            account.renewAfterIpChange(this);
        }
    }

    /** Ends every call and account without further callbacks and stops the worker thread. */
    public void libDestroy() throws Exception {
        synchronized (LOCK) {
            if (lib == Lib.NONE) {
                return;
            }
            for (Call call : new ArrayList<>(calls.values())) {
                call.detach(this);
            }
            calls.clear();
            for (Account account : new ArrayList<>(accounts)) {
                account.detach();
            }
            accounts.clear();
            transports.clear();
            worker.shutdownNow();
            worker = null;
            lib = Lib.NONE;
        }
        log(3, "Endpoint", "Library destroyed");
        synchronized (LOCK) {
            logConfig = null;
        }
    }

    /** Frees the instance (destroying the library if still there); a new Endpoint may follow. */
    public void delete() {
        try {
            libDestroy();
        } catch (Exception ignored) {
            // libDestroy only throws for a library that is not there
        }
        synchronized (LOCK) {
            deleted = true;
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

    static Exception error(String title, String description, int status) {
        return new Exception(title + " error: " + description + " [status=" + status + "]");
    }

    /** The live endpoint, or null. Call with LOCK held. */
    static Endpoint current() {
        return instance;
    }

    /** Writes to the log of the current endpoint, if there is one. */
    static void logWrite(int level, String sender, String msg) {
        Endpoint ep;
        synchronized (LOCK) {
            ep = instance;
        }
        if (ep != null) {
            ep.log(level, sender, msg);
        }
    }

    boolean isInitialized() {
        return lib == Lib.INITIALIZED || lib == Lib.STARTED;
    }

    boolean isStarted() {
        return lib == Lib.STARTED;
    }

    AudioMedia deviceMedia() {
        return audDevManager.deviceMedia;
    }

    /** Whether a transport was created for "udp", "tcp" or "tls" (v4 or v6). */
    boolean hasTransportFor(String transport) {
        for (pjsip_transport_type_e type : transports.values()) {
            if (family(type).equals(transport)) {
                return true;
            }
        }
        return false;
    }

    private static String family(pjsip_transport_type_e type) {
        switch (type) {
            case PJSIP_TRANSPORT_UDP:
            case PJSIP_TRANSPORT_UDP6:
                return "udp";
            case PJSIP_TRANSPORT_TCP:
            case PJSIP_TRANSPORT_TCP6:
                return "tcp";
            case PJSIP_TRANSPORT_TLS:
            case PJSIP_TRANSPORT_TLS6:
                return "tls";
            default:
                return null;
        }
    }

    /** The codec a call would use: the first of those with the highest priority above 0. */
    String chosenCodec() {
        String best = null;
        int bestPriority = 0;
        for (Map.Entry<String, Short> entry : codecPriorities.entrySet()) {
            if (entry.getValue() > bestPriority) {
                best = entry.getKey();
                bestPriority = entry.getValue();
            }
        }
        return best;
    }

    int addAccount(Account account) {
        accounts.add(account);
        return nextAccountId++;
    }

    void removeAccount(Account account) {
        accounts.remove(account);
    }

    /** The lowest free call id, or -1 when MAX_CALLS calls are under way. */
    int addCall(Call call) {
        for (int id = 0; id < MAX_CALLS; id++) {
            if (!calls.containsKey(id)) {
                calls.put(id, call);
                return id;
            }
        }
        return -1;
    }

    void removeCall(int id, Call call) {
        if (calls.get(id) == call) {
            calls.remove(id);
        }
    }

    int newConfSlot() {
        return nextConfSlot++;
    }

    /** Runs task on the worker thread after delayMs; dropped once the library is destroyed. */
    void post(long delayMs, Runnable task) {
        synchronized (LOCK) {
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
    }

    void log(int level, String sender, String msg) {
        LogConfig config;
        synchronized (LOCK) {
            config = logConfig;
        }
        long maxLevel = config == null ? 4 : Math.min(config.getLevel(), config.getConsoleLevel());
        if (level > maxLevel) {
            return;
        }
        String plain = sender + ": " + msg;
        if (level <= 1) {
            Log.e(TAG, plain);
        } else if (level == 2) {
            Log.w(TAG, plain);
        } else if (level == 3) {
            Log.i(TAG, plain);
        } else {
            Log.d(TAG, plain);
        }
        LogWriter writer = config == null ? null : config.getWriter();
        if (writer != null) {
            Thread thread = Thread.currentThread();
            writer.write(new LogEntry(level, decorate(config.getDecor(), level, sender, msg, thread), thread.getId(), thread.getName()));
        }
    }

    private static String decorate(long decor, int level, String sender, String msg, Thread thread) {
        StringBuilder line = new StringBuilder();
        if ((decor & pj_log_decoration.PJ_LOG_HAS_TIME.swigValue()) != 0) {
            String pattern = (decor & pj_log_decoration.PJ_LOG_HAS_MICRO_SEC.swigValue()) != 0 ? "HH:mm:ss.SSS" : "HH:mm:ss";
            line.append(new SimpleDateFormat(pattern, Locale.US).format(new Date())).append(' ');
        }
        if ((decor & pj_log_decoration.PJ_LOG_HAS_LEVEL_TEXT.swigValue()) != 0) {
            line.append(new String[]{"FATAL:", "ERROR:", " WARN:", " INFO:", "DEBUG:", "TRACE:", "DETRC:"}[Math.max(0, Math.min(level, 6))]).append(' ');
        }
        if ((decor & pj_log_decoration.PJ_LOG_HAS_SENDER.swigValue()) != 0) {
            line.append(String.format(Locale.US, "%-14s", sender)).append(' ');
        }
        if ((decor & pj_log_decoration.PJ_LOG_HAS_THREAD_ID.swigValue()) != 0) {
            line.append(thread.getName()).append(' ');
        }
        line.append(msg);
        if ((decor & pj_log_decoration.PJ_LOG_HAS_CR.swigValue()) != 0) {
            line.append('\r');
        }
        if ((decor & pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue()) != 0) {
            line.append('\n');
        }
        return line.toString();
    }
}
