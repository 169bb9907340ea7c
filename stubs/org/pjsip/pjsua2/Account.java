// Stand-in for org.pjsip.pjsua2.Account (pjsua2, the Java binding of the native PJSIP stack, which
// no registry here serves). A SIP account of the Endpoint: created from an AccountConfig, and,
// when that names a registrar, registered there. There is no registrar to ask here, so this
// stand-in answers as one would: 200 OK with the expiry the account asked for when the account
// has credentials (a user name and a password), 401 Unauthorized when it has none, and 503 when
// no transport was created for the one the registrar or proxy URI asks for. The answer reaches
// onRegState on the library's worker thread, a moment after create, modify, setRegistration or a
// network change, and again when a registration is refreshed before it expires.
package org.pjsip.pjsua2;

import java.util.Locale;

public class Account {
    // All guarded by Endpoint.LOCK.
    private int id = -1;
    private boolean created;
    private boolean deleted;
    private String idUri = "";
    private String registrarUri = "";
    private String routeTransport = "udp";
    private boolean hasCredentials;
    private long timeoutSec;
    private boolean registered;
    private int regGeneration;

    public Account() {
    }

    public void create(AccountConfig cfg) throws Exception {
        create(cfg, false);
    }

    public void create(AccountConfig cfg, boolean makeDefault) throws Exception {
        Endpoint ep;
        synchronized (Endpoint.LOCK) {
            ep = Endpoint.current();
            if (ep == null || !ep.isInitialized()) {
                throw Endpoint.error("Account.create()", "Invalid operation (PJ_EINVALIDOP): library not initialised", Endpoint.PJ_EINVALIDOP);
            }
            if (created) {
                throw Endpoint.error("Account.create()", "Object already exists (PJ_EEXISTS)", Endpoint.PJ_EEXISTS);
            }
            apply(cfg, "Account.create()");
            id = ep.addAccount(this);
            created = true;
            if (!registrarUri.isEmpty() && cfg.getRegConfig().getRegisterOnAdd()) {
                scheduleRegistration(ep, true, Endpoint.REGISTER_DELAY_MS);
            }
        }
        ep.log(3, "Account", "Account " + id + " added: " + idUri
                + (registrarUri.isEmpty() ? " (no registrar)" : ", registrar " + registrarUri));
    }

    /** Takes the new settings and registers again (or unregisters when the registrar is gone). */
    public void modify(AccountConfig cfg) throws Exception {
        Endpoint ep;
        synchronized (Endpoint.LOCK) {
            ep = requireValid("Account.modify()");
            boolean wasRegistered = registered;
            apply(cfg, "Account.modify()");
            if (!registrarUri.isEmpty()) {
                scheduleRegistration(ep, true, Endpoint.REGISTER_DELAY_MS);
            } else if (wasRegistered) {
                scheduleRegistration(ep, false, Endpoint.REGISTER_DELAY_MS);
            }
        }
        ep.log(3, "Account", "Account " + id + " modified");
    }

    /** Registers (renew true) or unregisters (false) with the account's registrar. */
    public void setRegistration(boolean renew) throws Exception {
        Endpoint ep;
        synchronized (Endpoint.LOCK) {
            ep = requireValid("Account.setRegistration()");
            if (registrarUri.isEmpty()) {
                throw Endpoint.error("Account.setRegistration()", "Invalid operation (PJ_EINVALIDOP): account has no registrar", Endpoint.PJ_EINVALIDOP);
            }
            scheduleRegistration(ep, renew, Endpoint.REGISTER_DELAY_MS);
        }
        ep.log(4, "Account", "Account " + id + (renew ? " registering" : " unregistering"));
    }

    public boolean isValid() {
        synchronized (Endpoint.LOCK) {
            return created && !deleted;
        }
    }

    public int getId() {
        synchronized (Endpoint.LOCK) {
            return id;
        }
    }

    /** Removes the account from the library; no further onRegState reaches it. */
    public void delete() {
        synchronized (Endpoint.LOCK) {
            if (!created || deleted) {
                deleted = true;
                return;
            }
            Endpoint ep = Endpoint.current();
            if (ep != null) {
                ep.removeAccount(this);
            }
            detach();
        }
    }

    /** The registrar's answer; overridden by the application. */
    public void onRegState(OnRegStateParam prm) {
    }

    // ---- used by the other classes of this stand-in (with Endpoint.LOCK held) ----

    boolean isValidLocked() {
        return created && !deleted;
    }

    int getIdLocked() {
        return id;
    }

    String idUri() {
        return idUri;
    }

    String routeTransport() {
        return routeTransport;
    }

    void detach() {
        deleted = true;
        registered = false;
        regGeneration++;
    }

    void renewAfterIpChange(Endpoint ep) {
        synchronized (Endpoint.LOCK) {
            if (created && !deleted && !registrarUri.isEmpty()) {
                scheduleRegistration(ep, true, Endpoint.REGISTER_DELAY_MS);
            }
        }
    }

    private Endpoint requireValid(String title) throws Exception {
        Endpoint ep = Endpoint.current();
        if (!created || deleted || ep == null) {
            throw Endpoint.error(title, "Invalid value or argument (PJ_EINVAL): account not created", Endpoint.PJ_EINVAL);
        }
        return ep;
    }

    private void apply(AccountConfig cfg, String title) throws Exception {
        if (cfg == null || SipUri.parse(cfg.getIdUri()) == null) {
            throw Endpoint.error(title, "Invalid URI (PJSIP_EINVALIDURI): " + (cfg == null ? null : cfg.getIdUri()), Endpoint.PJSIP_EINVALIDURI);
        }
        String registrar = cfg.getRegConfig().getRegistrarUri().trim();
        SipUri registrarParsed = null;
        if (!registrar.isEmpty()) {
            registrarParsed = SipUri.parse(registrar);
            if (registrarParsed == null) {
                throw Endpoint.error(title, "Invalid URI (PJSIP_EINVALIDURI): " + registrar, Endpoint.PJSIP_EINVALIDURI);
            }
        }
        SipUri firstProxy = null;
        for (String proxy : cfg.getSipConfig().getProxies()) {
            SipUri parsed = SipUri.parse(proxy);
            if (parsed == null) {
                throw Endpoint.error(title, "Invalid URI (PJSIP_EINVALIDURI): " + proxy, Endpoint.PJSIP_EINVALIDURI);
            }
            if (firstProxy == null) {
                firstProxy = parsed;
            }
        }
        boolean credentials = false;
        for (AuthCredInfo cred : cfg.getSipConfig().getAuthCreds()) {
            if (!cred.getUsername().isEmpty() && !cred.getData().isEmpty()) {
                credentials = true;
            }
        }
        idUri = cfg.getIdUri();
        registrarUri = registrar;
        // Requests go out through the first proxy when there is one, else straight to the registrar.
        routeTransport = firstProxy != null ? firstProxy.transport
                : registrarParsed != null ? registrarParsed.transport
                : SipUri.parse(idUri).transport;
        hasCredentials = credentials;
        timeoutSec = cfg.getRegConfig().getTimeoutSec();
    }

    /** The registrar's answer arrives on the worker thread after delayMs. Call with LOCK held. */
    private void scheduleRegistration(Endpoint ep, boolean register, long delayMs) {
        final int generation = ++regGeneration;
        final pjsip_status_code code;
        final String reason;
        final int expiration;
        final int status;
        if (!ep.hasTransportFor(routeTransport)) {
            code = pjsip_status_code.PJSIP_SC_SERVICE_UNAVAILABLE;
            reason = "Unsupported transport (PJSIP_EUNSUPTRANSPORT): " + routeTransport.toUpperCase(Locale.US);
            expiration = 0;
            status = Endpoint.PJSIP_EUNSUPTRANSPORT;
        } else if (!hasCredentials) {
            code = pjsip_status_code.PJSIP_SC_UNAUTHORIZED;
            reason = code.reasonPhrase();
            expiration = 0;
            status = 0;
        } else {
            code = pjsip_status_code.PJSIP_SC_OK;
            reason = code.reasonPhrase();
            expiration = register ? (int) timeoutSec : 0;
            status = 0;
        }
        ep.post(delayMs, () -> {
            OnRegStateParam prm;
            synchronized (Endpoint.LOCK) {
                if (deleted || generation != regGeneration) {
                    return;
                }
                registered = code == pjsip_status_code.PJSIP_SC_OK && expiration > 0;
                prm = new OnRegStateParam(status, code, reason, expiration);
                if (registered) {
                    // Refreshed 5 seconds before it expires, as the library does.
                    scheduleRegistration(ep, true, Math.max(1L, expiration - 5L) * 1000L);
                }
            }
            ep.log(3, "Account", "Account " + id + (register ? " registration" : " unregistration") + ": "
                    + code.swigValue() + " " + reason + ", expires " + expiration);
            onRegState(prm);
        });
    }
}
