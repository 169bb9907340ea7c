// Stand-in for the operator's mobile API back end: the accounts, lines, orders, balances and other
// records behind the mobile_api endpoints of com.melnerio.retrofit.InterfaceAPI. It answers each
// method the app sends in the JSON shapes the app's deserializers and models read, working on its
// own state, which starts from stubs/api-data.json. ApiStubServer carries it over HTTP.
package com.melnerio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class ApiStubState {

    /** HTTP status and JSON body of one answer. */
    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    /** Thrown when a request carries a session token this server did not issue (or no token). */
    private static final class SessionExpired extends RuntimeException {
    }

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    // Fixed seed: the one-time passwords of a run are the same every run. They are also logged.
    private final Random otpRandom = new Random(7);

    ApiStubState(JsonObject data) {
        this.data = data;
        for (String key : new String[]{"stores", "accounts", "social_identities", "sessions", "orders",
                "offline_calling_countries", "rates", "country_codes", "currencies", "more_pages",
                "custom_messages", "welcome_buttons", "sms_undeliverable_prefixes"}) {
            if (!data.has(key)) data.add(key, new JsonArray());
        }
        for (String key : new String[]{"sms_messages", "notification_tokens", "notification_events"}) {
            if (!data.has(key)) data.add(key, new JsonArray());
        }
        if (!data.has("sip")) data.add("sip", new JsonObject());
    }

    /**
     * Runs one API method. params is the "params" of a POST body (a positional array, or an object
     * for the calls that send a Request* model), or an object made of the query of a GET.
     */
    synchronized Reply call(String method, JsonElement params) {
        JsonElement p = params == null ? new JsonArray() : params;
        try {
            switch (method) {
                case "authenticateWithPass": return ok(authenticateWithPass(p));
                case "authenticateSession": return ok(authenticateSession(p));
                case "createAccount": return ok(createAccount(p));
                case "resetPassword": return ok(resetPassword(p));
                case "generateOneTimePassword": return ok(generateOneTimePassword(p));
                case "getProvisioning": return ok(getProvisioning(p));
                case "getSubscriptionsAndOrders": return ok(getSubscriptionsAndOrders(p));
                case "getOrderStatus": return ok(getOrderStatus(p));
                case "getCustomerSubscriptions": return ok(getCustomerSubscriptions(p));
                case "getSpeedDial": return ok(speedDials(account(session(str(p, 0, "token")))));
                case "setSpeedDial": return ok(setSpeedDial(p));
                case "getPinlessNumbers": return ok(pinlessReply(account(session(str(p, 0, "token")))));
                case "addPinlessNumber": return ok(addPinlessNumber(p));
                case "deletePinlessNumber": return ok(deletePinlessNumber(p));
                case "getOfflineCallingCountriesWithSpeedial": return ok(getOfflineCallingCountries(p));
                case "setAccessNumberForward": return ok(setAccessNumberForward(p));
                case "getRateForNumbers": return ok(getRateForNumbers(p));
                case "getAllCountryCodes": return ok(object("country_codes_list", data.get("country_codes").deepCopy()));
                case "getCurrencies": return ok(getCurrencies(p));
                case "getMorePage": return ok(getMorePage(p));
                case "getCustomMessages": return ok(getCustomMessages(p));
                case "sendSms": return ok(sendSms(p));
                case "checkSmsStatus": return ok(checkSmsStatus(p));
                case "saveNotificationToken": return ok(saveNotificationToken(p));
                case "refreshNotificationToken": return ok(refreshNotificationToken(p));
                case "unsubscribeNotificationToken": return ok(setSubscribed(p, false));
                case "resubscribeNotificationToken": return ok(setSubscribed(p, true));
                case "logNotificationEvent": return ok(logNotificationEvent(p));
                default: return new Reply(400, failed("error_message", "Unknown method: " + method));
            }
        } catch (SessionExpired e) {
            // The app's getProvisioning reads an error "500" as an expired session.
            JsonObject body = failed("error_message", "Invalid session token");
            body.addProperty("status", "session_expired");
            return new Reply(500, body);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Accounts and sessions

    private JsonObject authenticateWithPass(JsonElement p) {
        // [login, password, language, info, store id, social type, social app id, social token]
        String login = str(p, 0, "email");
        String password = str(p, 1, "pin");
        String storeId = str(p, 4, "store_id");
        String socialType = str(p, 5, "login_type");
        String socialToken = str(p, 7, "login_token");

        if (!socialType.isEmpty() && !socialToken.isEmpty() && password.isEmpty()) {
            String email = socialEmail(socialType, socialToken);
            JsonObject account = email == null ? null : accountByEmail(storeId, email);
            if (account == null) {
                JsonObject body = failed("error_message", "No account uses this address yet.");
                body.addProperty("status", "create_new_account");
                return body;
            }
            // After multiple_numbers the app sends the chosen line in the login slot.
            JsonObject line = login.isEmpty() ? null : lineOf(account, login);
            return answer(account, line, null);
        }

        if (login.isEmpty() || password.isEmpty()) {
            return failed("error_message", "Enter your email address or number and your password.");
        }
        JsonObject account = accountByEmail(storeId, login);
        JsonObject line = null;
        if (account == null) {
            account = accountByNumber(storeId, login);
            if (account != null) line = lineOf(account, login);
        }
        if (account == null) {
            JsonObject body = failed("error_message", "No account uses this email address or number.");
            body.addProperty("status", "need_number");
            return body;
        }
        boolean good = password.equals(s(account, "password"));
        if (!good && line != null && password.equals(s(line, "otp"))) {
            good = true;
            line.remove("otp");
        }
        if (!good) {
            return failed("error_message", "Wrong password.");
        }
        return answer(account, line, null);
    }

    private JsonObject authenticateSession(JsonElement p) {
        // {"sessionToken": token} or [token, phone]
        String token = str(p, 0, "sessionToken");
        String phone = str(p, 1, "phone");
        JsonObject session = sessionOrNull(token);
        if (session == null) {
            JsonObject body = failed("error_message", "Your session has expired. Please log in again.");
            body.addProperty("status", "session_expired");
            return body;
        }
        JsonObject account = account(session);
        JsonObject line = null;
        if (!phone.isEmpty()) {
            line = lineOf(account, phone);
            if (line == null) return failed("error_message", "This number is not on your account.");
        } else if (!s(session, "line").isEmpty()) {
            line = lineOf(account, s(session, "line"));
        }
        return answer(account, line, token);
    }

    /** The authentication answer for an account as it stands: no_pin, multiple_numbers or successful. */
    private JsonObject answer(JsonObject account, JsonObject line, String token) {
        JsonArray lines = account.getAsJsonArray("lines");
        JsonObject body = new JsonObject();
        if (lines.size() == 0) {
            JsonObject order = pendingOrder(account);
            body.addProperty("status", "no_pin");
            body.addProperty("session_token", issue(account, null, token));
            body.addProperty("store_name", storeName(s(account, "store_id")));
            body.add("pending_order", order == null ? JsonNull.INSTANCE : order.get("id"));
            body.add("buttons", data.get("welcome_buttons").deepCopy());
            return body;
        }
        if (line == null && lines.size() == 1) line = lines.get(0).getAsJsonObject();
        if (line == null) {
            JsonObject aliases = new JsonObject();
            for (JsonElement e : lines) aliases.addProperty(s(e, "number"), s(e, "alias"));
            body.addProperty("status", "multiple_numbers");
            body.add("number_aliases", aliases);
            return body;
        }
        body.addProperty("status", "successful");
        body.addProperty("session_token", issue(account, s(line, "number"), token));
        body.addProperty("store_name", storeName(s(account, "store_id")));
        // The app reads this key with this spelling.
        body.add("sip_crendetials", sipAccount(line));
        body.add("speed_dial", speedDials(account));
        body.addProperty("customer_id", s(account, "customer_id"));
        body.addProperty("store_id", s(account, "store_id"));
        return body;
    }

    private JsonObject createAccount(JsonElement p) {
        // [store id, email, password, first name, last name, currency id, newsletter, language,
        //  social type, social app id, social token, referral code]
        String storeId = str(p, 0, "store_id");
        String email = str(p, 1, "email").trim();
        String password = str(p, 2, "password");
        String firstName = str(p, 3, "first_name").trim();
        String lastName = str(p, 4, "last_name").trim();
        String currency = str(p, 5, "currency_id");
        String socialType = str(p, 8, "login_type");
        String socialToken = str(p, 10, "login_token");
        String referral = str(p, 11, "referral_code").trim();

        JsonObject errors = new JsonObject();
        if (firstName.isEmpty()) errors.addProperty("first_name", "Enter your first name.");
        if (lastName.isEmpty()) errors.addProperty("last_name", "Enter your last name.");
        if (find("stores", "id", storeId) == null) {
            errors.addProperty("login", "Unknown store.");
        } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.addProperty("login", "Enter a valid email address.");
        } else if (accountByEmail(storeId, email) != null) {
            errors.addProperty("login", "An account with this email address already exists.");
        }
        if (password.length() < 6) errors.addProperty("password", "Use at least 6 characters.");
        if (!referral.isEmpty() && find("accounts", "referral_code", referral) == null) {
            errors.addProperty("referral_code", "This referral code is not valid.");
        }
        if (errors.size() > 0) {
            errors.addProperty("status", "failed");
            return errors;
        }

        int currencyId;
        try {
            currencyId = Integer.parseInt(currency);
        } catch (NumberFormatException e) {
            currencyId = 0;
        }
        if (find("currencies", "id", String.valueOf(currencyId)) == null) {
            currencyId = find("stores", "id", storeId).get("default_currency_id").getAsInt();
        }
        int customerId = data.get("next_customer_id").getAsInt();
        data.addProperty("next_customer_id", customerId + 1);

        JsonObject account = new JsonObject();
        account.addProperty("customer_id", String.valueOf(customerId));
        account.addProperty("store_id", storeId);
        account.addProperty("email", email);
        account.addProperty("password", password);
        account.addProperty("first_name", firstName);
        account.addProperty("last_name", lastName);
        account.addProperty("currency_id", currencyId);
        account.addProperty("newsletter", str(p, 6, "newsletter"));
        account.addProperty("referral_code", "REF" + customerId);
        account.addProperty("referred_by", referral);
        account.add("lines", new JsonArray());
        account.addProperty("balance", 0);
        account.addProperty("low_balance_below", 2.0);
        account.add("plans", new JsonArray());
        account.add("speed_dials", new JsonArray());
        account.add("pinless_numbers", new JsonArray());
        data.getAsJsonArray("accounts").add(account);

        if (!socialType.isEmpty() && !socialToken.isEmpty()) {
            JsonObject identity = new JsonObject();
            identity.addProperty("type", socialType);
            identity.addProperty("token", socialToken);
            identity.addProperty("email", email);
            data.getAsJsonArray("social_identities").add(identity);
        }

        JsonObject body = new JsonObject();
        body.addProperty("status", "successful");
        body.addProperty("store_name", storeName(storeId));
        body.addProperty("session_token", issue(account, null, null));
        body.add("buttons", data.get("welcome_buttons").deepCopy());
        // A new account is sent to the welcome screen when there are welcome buttons to show there.
        body.addProperty("next_screen", data.getAsJsonArray("welcome_buttons").size() > 0 ? "welcome" : "old_welcome");
        return body;
    }

    private JsonObject resetPassword(JsonElement p) {
        JsonObject account = accountByEmail(str(p, 0, "store_id"), str(p, 1, "email"));
        if (account == null) return failed("message", "No account uses this email address.");
        account.addProperty("password_reset_requests",
                account.has("password_reset_requests") ? account.get("password_reset_requests").getAsInt() + 1 : 1);
        JsonObject body = new JsonObject();
        body.addProperty("status", "successful");
        body.addProperty("message", "Instructions to reset your password were sent to " + s(account, "email") + ".");
        return body;
    }

    private JsonObject generateOneTimePassword(JsonElement p) {
        // [store id, phone number]
        String storeId = str(p, 0, "store_id");
        String number = str(p, 1, "phone");
        JsonObject account = accountByNumber(storeId, number);
        if (account == null) return failed("message", "No account uses this number.");
        JsonObject line = lineOf(account, number);
        String otp = String.format(Locale.ROOT, "%06d", otpRandom.nextInt(1000000));
        line.addProperty("otp", otp);
        System.out.println("[api-stub] one-time password for " + s(line, "number") + ": " + otp);
        JsonObject body = new JsonObject();
        body.addProperty("status", "successful");
        body.addProperty("message", "A one-time password was sent by SMS to +" + s(line, "number") + ".");
        return body;
    }

    private JsonObject getProvisioning(JsonElement p) {
        JsonObject session = session(str(p, 0, "token"));
        JsonObject line = lineOfSession(session);
        if (line == null) throw new SessionExpired();
        return sipAccount(line);
    }

    // ---------------------------------------------------------------------------------------------
    // Orders, balance and plans

    private JsonObject getSubscriptionsAndOrders(JsonElement p) {
        JsonObject account = account(session(str(p, 0, "token")));
        JsonObject body = new JsonObject();
        JsonObject order = pendingOrder(account);
        if (account.getAsJsonArray("lines").size() > 0) {
            body.addProperty("status", "has_pin");
        } else if (order != null) {
            body.addProperty("status", "pending_order");
            body.add("pending_order", order.get("id"));
        } else {
            body.addProperty("status", "no_pin");
        }
        body.add("buttons", data.get("welcome_buttons").deepCopy());
        return body;
    }

    /**
     * Every call counts as one poll of the order. A pending order settles to its "settle_to" state
     * ("successful" or "failed") at the poll numbered "settle_after_polls", and stays pending when
     * its data names no such state; a successful one gives the account what the order grants (a
     * line, which means a PIN, and credit or a plan).
     */
    private JsonObject getOrderStatus(JsonElement p) {
        JsonObject account = account(session(str(p, 0, "token")));
        JsonObject order = find("orders", "id", str(p, 1, "order_id"));
        // An order placed on the store's web page, which this stand-in does not serve, stays pending.
        if (order == null) return object("status", new JsonPrimitive("pending"));
        if (!s(order, "email").equalsIgnoreCase(s(account, "email"))) {
            return failed("error_message", "Order not found.");
        }
        int polls = (order.has("polls") ? order.get("polls").getAsInt() : 0) + 1;
        order.addProperty("polls", polls);
        if (s(order, "state").equals("pending") && order.has("settle_after_polls") && order.has("settle_to")
                && polls >= order.get("settle_after_polls").getAsInt()) {
            String to = s(order, "settle_to");
            order.addProperty("state", to);
            if (to.equals("successful")) grant(account, order);
        }
        JsonObject body = new JsonObject();
        String state = s(order, "state");
        body.addProperty("status", state);
        body.addProperty("amount", s(order, "amount"));
        body.addProperty("product_name", s(order, "product_name"));
        if (state.equals("failed")) body.addProperty("error_message", s(order, "error_message"));
        if (state.equals("successful")) body.addProperty("invoice_url", s(order, "invoice_url"));
        return body;
    }

    private void grant(JsonObject account, JsonObject order) {
        JsonObject grants = order.has("grants") ? order.getAsJsonObject("grants") : new JsonObject();
        JsonObject line;
        if (grants.has("line")) {
            line = grants.getAsJsonObject("line").deepCopy();
        } else {
            String number = "1202555" + String.format(Locale.ROOT, "%04d", 200 + data.getAsJsonArray("accounts").size());
            line = new JsonObject();
            line.addProperty("number", number);
            line.addProperty("alias", "Mobile");
            line.addProperty("sip_username", number);
            line.addProperty("sip_password", "sip-" + token().substring(0, 12));
        }
        account.getAsJsonArray("lines").add(line);
        if (grants.has("balance")) {
            account.addProperty("balance", account.get("balance").getAsDouble() + grants.get("balance").getAsDouble());
        }
        if (grants.has("plan")) account.getAsJsonArray("plans").add(grants.get("plan").deepCopy());
    }

    private JsonObject getCustomerSubscriptions(JsonElement p) {
        JsonObject account = account(session(str(p, 0, "token")));
        JsonArray list = new JsonArray();
        double balance = account.get("balance").getAsDouble();
        JsonObject credit = new JsonObject();
        credit.addProperty("name", "Balance");
        credit.addProperty("label", currencyCode(account));
        credit.addProperty("remaining", String.format(Locale.ROOT, "%.2f", balance));
        credit.addProperty("type", "credit");
        credit.addProperty("total", 0);
        credit.addProperty("low_balance", balance < account.get("low_balance_below").getAsDouble());
        list.add(credit);
        for (JsonElement e : account.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject();
            int total = plan.get("total").getAsInt();
            double remaining = plan.get("remaining").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("name", s(plan, "name"));
            row.addProperty("label", s(plan, "label"));
            row.addProperty("remaining", String.format(Locale.ROOT, "%.0f", remaining));
            row.addProperty("type", "plan");
            // total 0 is an unlimited plan
            row.addProperty("total", total);
            row.addProperty("low_balance", total > 0 && remaining * 10 < total);
            list.add(row);
        }
        return object("subscriptions", list);
    }

    // ---------------------------------------------------------------------------------------------
    // Speed dials, pinless numbers, offline calling

    private JsonPrimitive setSpeedDial(JsonElement p) {
        // [token, digit, number, name]; an empty number removes the digit's speed dial
        JsonObject account = account(session(str(p, 0, "token")));
        String digit = str(p, 1, "digit");
        String number = digits(str(p, 2, "number"));
        String name = str(p, 3, "name");
        if (!digit.matches("[0-9]")) return new JsonPrimitive(false);
        JsonArray dials = account.getAsJsonArray("speed_dials");
        for (int i = 0; i < dials.size(); i++) {
            if (s(dials.get(i), "digit").equals(digit)) {
                dials.remove(i);
                break;
            }
        }
        if (number.isEmpty()) return new JsonPrimitive(true);
        if (number.length() < 7 || number.length() > 15) return new JsonPrimitive(false);
        JsonObject dial = new JsonObject();
        dial.addProperty("digit", digit);
        dial.addProperty("name", name);
        dial.addProperty("phone", number);
        dials.add(dial);
        return new JsonPrimitive(true);
    }

    /**
     * The account's speed dials as SpeedDialClass reads them, with rates and flags filled in: one
     * slot for each digit 0-9 in digit order (the app reads a digit's dial by its position in the
     * list, and an unassigned digit as a slot with an empty name and number).
     */
    private JsonArray speedDials(JsonObject account) {
        JsonArray list = new JsonArray();
        // Row ids as a server's: unique across accounts, and never 0 (Room reads 0 as a new row).
        int ids = Integer.parseInt(s(account, "customer_id")) * 10;
        for (int d = 0; d <= 9; d++) {
            JsonElement e = null;
            for (JsonElement dial : account.getAsJsonArray("speed_dials")) {
                if (s(dial, "digit").equals(String.valueOf(d))) e = dial;
            }
            if (e == null) {
                JsonObject free = new JsonObject();
                free.addProperty("id", ids + d);
                free.addProperty("digit", String.valueOf(d));
                free.addProperty("name", "");
                free.addProperty("phone", "");
                free.addProperty("displayedNumber", "");
                free.addProperty("flag", "blank");
                list.add(free);
                continue;
            }
            String phone = s(e, "phone");
            JsonObject rate = rateFor(phone);
            JsonObject country = countryFor(phone);
            JsonObject dial = new JsonObject();
            dial.addProperty("id", ids + d);
            dial.addProperty("digit", s(e, "digit"));
            dial.addProperty("name", s(e, "name"));
            dial.addProperty("phone", phone);
            dial.addProperty("displayedNumber", "+" + phone);
            dial.addProperty("call_rate", rate == null ? null : s(rate, "call_rate"));
            dial.addProperty("sms_rate", rate == null ? null : s(rate, "sms_rate"));
            dial.addProperty("flag", country == null ? "blank" : "x_" + s(country, "code").toLowerCase(Locale.ROOT));
            list.add(dial);
        }
        return list;
    }

    private JsonObject addPinlessNumber(JsonElement p) {
        // {"token", "number"}
        JsonObject account = account(session(str(p, 0, "token")));
        String number = digits(str(p, 1, "number"));
        JsonArray mine = account.getAsJsonArray("pinless_numbers");
        if (number.length() < 8 || number.length() > 15 || countryFor(number) == null) {
            return failed("error_message", "Enter the number in international format, with its country code.");
        }
        if (mine.contains(new JsonPrimitive(number))) {
            return failed("error_message", "This number is already on your list.");
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().getAsJsonArray("pinless_numbers").contains(new JsonPrimitive(number))) {
                return failed("error_message", "This number is registered to another account.");
            }
        }
        if (mine.size() >= data.get("max_pinless_numbers").getAsInt()) {
            return failed("error_message", "You can register up to " + data.get("max_pinless_numbers").getAsInt() + " numbers.");
        }
        mine.add(number);
        return pinlessReply(account);
    }

    private JsonObject deletePinlessNumber(JsonElement p) {
        // [token, number]
        JsonObject account = account(session(str(p, 0, "token")));
        if (!account.getAsJsonArray("pinless_numbers").remove(new JsonPrimitive(digits(str(p, 1, "number"))))) {
            return failed("error_message", "This number is not on your list.");
        }
        return pinlessReply(account);
    }

    private JsonObject pinlessReply(JsonObject account) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "successful");
        body.add("pinless_numbers", account.getAsJsonArray("pinless_numbers").deepCopy());
        return body;
    }

    /**
     * Each country with its access number, and for each of the account's speed dials the access
     * number that reaches it directly, keyed by digit.
     */
    private JsonObject getOfflineCallingCountries(JsonElement p) {
        JsonObject account = account(session(str(p, 0, "token")));
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("offline_calling_countries")) {
            JsonObject country = e.getAsJsonObject();
            JsonObject numbers = new JsonObject();
            JsonObject available = country.has("speed_dial_access_numbers")
                    ? country.getAsJsonObject("speed_dial_access_numbers") : new JsonObject();
            for (JsonElement dial : account.getAsJsonArray("speed_dials")) {
                String digit = s(dial, "digit");
                if (available.has(digit)) {
                    JsonObject entry = new JsonObject();
                    entry.add("access_number", available.get(digit));
                    numbers.add(digit, entry);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("name", s(country, "name"));
            row.addProperty("code", s(country, "code"));
            row.addProperty("access_number", s(country, "access_number"));
            row.add("speed_dial_numbers", numbers);
            list.add(row);
        }
        return object("countries", list);
    }

    private JsonObject setAccessNumberForward(JsonElement p) {
        // [token, access number, destination number]
        JsonObject account = account(session(str(p, 0, "token")));
        String access = digits(str(p, 1, "access_number"));
        String number = digits(str(p, 2, "number"));
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("offline_calling_countries")) {
            JsonObject country = e.getAsJsonObject();
            known |= digits(s(country, "access_number")).equals(access);
            if (country.has("speed_dial_access_numbers")) {
                for (Map.Entry<String, JsonElement> sd : country.getAsJsonObject("speed_dial_access_numbers").entrySet()) {
                    known |= digits(sd.getValue().getAsString()).equals(access);
                }
            }
        }
        if (!known) return failed("error_message", "This access number is not in service.");
        if (number.length() < 7 || number.length() > 15) return failed("error_message", "The number to call is not valid.");
        if (account.getAsJsonArray("pinless_numbers").size() == 0) {
            // Without a registered caller number the access line cannot recognise the caller.
            JsonObject body = failed("error_message", "Register your mobile number to call without a PIN.");
            body.addProperty("status", "not_saved");
            return body;
        }
        int hours = data.get("forward_validity_hours").getAsInt();
        if (!account.has("forwards")) account.add("forwards", new JsonObject());
        JsonObject forward = new JsonObject();
        forward.addProperty("number", number);
        forward.addProperty("valid_until", System.currentTimeMillis() + hours * 3600_000L);
        account.getAsJsonObject("forwards").add(access, forward);
        JsonObject body = new JsonObject();
        body.addProperty("status", "successful");
        body.addProperty("validity_hours", hours);
        return body;
    }

    // ---------------------------------------------------------------------------------------------
    // Rates, countries, currencies, menu, messages

    private JsonObject getRateForNumbers(JsonElement p) {
        // {"token", "numbers": [...]}
        account(session(str(p, 0, "token")));
        JsonElement numbers = elem(p, 1, "numbers");
        JsonArray list = new JsonArray();
        if (numbers != null && numbers.isJsonArray()) {
            for (JsonElement n : numbers.getAsJsonArray()) {
                JsonObject rate = rateFor(n.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("number", n.getAsString());
                row.addProperty("call_rate", rate == null ? null : s(rate, "call_rate"));
                row.addProperty("sms_rate", rate == null ? null : s(rate, "sms_rate"));
                list.add(row);
            }
        }
        return object("numbers_rates_list", list);
    }

    private JsonArray getCurrencies(JsonElement p) {
        JsonObject store = find("stores", "id", str(p, 0, "store_id"));
        int defaultId = store == null ? 0 : store.get("default_currency_id").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("currencies")) {
            JsonObject currency = e.getAsJsonObject().deepCopy();
            boolean isDefault = currency.get("id").getAsInt() == defaultId;
            currency.addProperty("isDefault", isDefault);
            list.add(currency);
        }
        return list;
    }

    private JsonArray getMorePage(JsonElement p) {
        account(session(str(p, 0, "token")));
        return data.getAsJsonArray("more_pages").deepCopy();
    }

    private JsonObject getCustomMessages(JsonElement p) {
        account(session(str(p, 0, "token")));
        return object("messages", data.getAsJsonArray("custom_messages").deepCopy());
    }

    // ---------------------------------------------------------------------------------------------
    // SMS

    private JsonObject sendSms(JsonElement p) {
        // [token, destination, text]
        JsonObject session = session(str(p, 0, "token"));
        JsonObject account = account(session);
        String to = digits(str(p, 1, "number"));
        String text = str(p, 2, "message");
        if (to.length() < 7 || to.length() > 15) return failed("message", "The destination number is not valid.");
        if (text.isEmpty() || text.length() > 1600) return failed("message", "The message must have 1 to 1600 characters.");
        JsonObject rate = rateFor(to);
        if (rate == null || s(rate, "sms_rate").isEmpty()) return failed("message", "SMS to this destination is not supported.");
        long id = data.get("sms_next_id").getAsLong();
        data.addProperty("sms_next_id", id + 1);
        JsonObject line = lineOfSession(session);
        JsonObject sms = new JsonObject();
        sms.addProperty("id", id);
        sms.addProperty("email", s(account, "email"));
        sms.addProperty("from", line == null ? "" : s(line, "number"));
        sms.addProperty("to", to);
        sms.addProperty("text", text);
        sms.addProperty("status", "pending");
        sms.addProperty("message", "");
        data.getAsJsonArray("sms_messages").add(sms);
        JsonObject body = new JsonObject();
        body.addProperty("status", "successful");
        body.addProperty("id", id);
        body.addProperty("message", "");
        return body;
    }

    /**
     * A pending message is settled by the first status check that asks for it: "delivered", or
     * "failed" when its destination starts with one of "sms_undeliverable_prefixes".
     */
    private JsonArray checkSmsStatus(JsonElement p) {
        // [token, [server ids]]
        JsonObject account = account(session(str(p, 0, "token")));
        JsonElement ids = elem(p, 1, "ids");
        JsonArray list = new JsonArray();
        if (ids == null || !ids.isJsonArray()) return list;
        for (JsonElement idElement : ids.getAsJsonArray()) {
            long id = idElement.getAsLong();
            JsonObject sms = null;
            for (JsonElement e : data.getAsJsonArray("sms_messages")) {
                if (e.getAsJsonObject().get("id").getAsLong() == id && s(e, "email").equals(s(account, "email"))) {
                    sms = e.getAsJsonObject();
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            if (sms == null) {
                row.addProperty("status", "failed");
                row.addProperty("message", "Unknown message.");
            } else {
                if (s(sms, "status").equals("pending")) {
                    boolean undeliverable = false;
                    for (JsonElement prefix : data.getAsJsonArray("sms_undeliverable_prefixes")) {
                        undeliverable |= s(sms, "to").startsWith(prefix.getAsString());
                    }
                    sms.addProperty("status", undeliverable ? "failed" : "delivered");
                    sms.addProperty("message", undeliverable ? "The destination network did not accept the message." : "");
                }
                row.addProperty("status", s(sms, "status"));
                row.addProperty("message", s(sms, "message"));
            }
            list.add(row);
        }
        return list;
    }

    // ---------------------------------------------------------------------------------------------
    // Notification tokens and events

    private JsonObject saveNotificationToken(JsonElement p) {
        // [store id, notification token, session token, old session token, time zone, app name]
        String fcm = str(p, 1, "notification_token");
        String sessionToken = str(p, 2, "session_token");
        if (fcm.isEmpty()) return failed("message", "Missing notification token");
        JsonObject session = sessionToken.isEmpty() ? null : sessionOrNull(sessionToken);
        if (!sessionToken.isEmpty() && session == null) return failed("message", "Invalid session token");
        JsonObject entry = find("notification_tokens", "token", fcm);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("token", fcm);
            entry.addProperty("subscribed", true);
            data.getAsJsonArray("notification_tokens").add(entry);
        }
        entry.addProperty("store_id", str(p, 0, "store_id"));
        entry.addProperty("email", session == null ? "" : s(session, "email"));
        entry.addProperty("time_zone", str(p, 4, "time_zone"));
        entry.addProperty("app", str(p, 5, "app_name"));
        return okStatus("Notification token saved");
    }

    private JsonObject refreshNotificationToken(JsonElement p) {
        // [store id, new token, old token, session token, app name]
        String fresh = str(p, 1, "new_token");
        String old = str(p, 2, "old_token");
        String sessionToken = str(p, 3, "session_token");
        if (fresh.isEmpty()) return failed("message", "Missing notification token");
        JsonObject session = sessionToken.isEmpty() ? null : sessionOrNull(sessionToken);
        if (!sessionToken.isEmpty() && session == null) return failed("message", "Invalid session token");
        JsonObject entry = find("notification_tokens", "token", old);
        if (entry == null) entry = find("notification_tokens", "token", fresh);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("subscribed", true);
            data.getAsJsonArray("notification_tokens").add(entry);
        }
        entry.addProperty("token", fresh);
        entry.addProperty("store_id", str(p, 0, "store_id"));
        if (session != null) entry.addProperty("email", s(session, "email"));
        entry.addProperty("app", str(p, 4, "app_name"));
        if (!entry.get("subscribed").getAsBoolean()) {
            JsonObject body = okStatus("Notification token refreshed; notifications are off");
            body.addProperty("status", "unsubscribe");
            return body;
        }
        return okStatus("Notification token refreshed");
    }

    private JsonObject setSubscribed(JsonElement p, boolean subscribed) {
        // [store id, notification token, session token]
        String sessionToken = str(p, 2, "session_token");
        if (!sessionToken.isEmpty() && sessionOrNull(sessionToken) == null) return failed("message", "Invalid session token");
        JsonObject entry = find("notification_tokens", "token", str(p, 1, "notification_token"));
        if (entry == null) return failed("message", "Unknown notification token");
        entry.addProperty("subscribed", subscribed);
        return okStatus(subscribed ? "Notifications turned on" : "Notifications turned off");
    }

    private JsonObject logNotificationEvent(JsonElement p) {
        // [notification data, store id, notification token, session token]
        String sessionToken = str(p, 3, "session_token");
        JsonObject session = sessionToken.isEmpty() ? null : sessionOrNull(sessionToken);
        if (!sessionToken.isEmpty() && session == null) return failed("message", "Invalid session token");
        String fcm = str(p, 2, "notification_token");
        if (find("notification_tokens", "token", fcm) == null) return failed("message", "Unknown notification token");
        JsonObject event = new JsonObject();
        JsonElement eventData = elem(p, 0, "data");
        event.add("data", eventData == null ? JsonNull.INSTANCE : eventData.deepCopy());
        event.addProperty("store_id", str(p, 1, "store_id"));
        event.addProperty("token", fcm);
        event.addProperty("email", session == null ? "" : s(session, "email"));
        event.addProperty("time", System.currentTimeMillis());
        data.getAsJsonArray("notification_events").add(event);
        System.out.println("[api-stub] notification event: " + event.get("data"));
        return okStatus("Event logged");
    }

    // ---------------------------------------------------------------------------------------------
    // Lookups

    private JsonObject session(String token) {
        JsonObject session = sessionOrNull(token);
        if (session == null) throw new SessionExpired();
        return session;
    }

    private JsonObject sessionOrNull(String token) {
        return token == null || token.isEmpty() ? null : find("sessions", "token", token);
    }

    private JsonObject account(JsonObject session) {
        JsonObject account = find("accounts", "email", s(session, "email"));
        if (account == null) throw new SessionExpired();
        return account;
    }

    /** The session's line, or the account's only line when the session has none chosen. */
    private JsonObject lineOfSession(JsonObject session) {
        JsonObject account = account(session);
        if (!s(session, "line").isEmpty()) return lineOf(account, s(session, "line"));
        JsonArray lines = account.getAsJsonArray("lines");
        return lines.size() == 1 ? lines.get(0).getAsJsonObject() : null;
    }

    /** Issues a session for the account and line, or moves the given token to that line. */
    private String issue(JsonObject account, String lineNumber, String token) {
        JsonObject session = sessionOrNull(token);
        if (session == null) {
            session = new JsonObject();
            session.addProperty("token", token());
            data.getAsJsonArray("sessions").add(session);
        }
        session.addProperty("email", s(account, "email"));
        session.addProperty("line", lineNumber == null ? "" : lineNumber);
        return s(session, "token");
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    private JsonObject accountByEmail(String storeId, String email) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            if (s(e, "email").equalsIgnoreCase(email.trim()) && (storeId.isEmpty() || s(e, "store_id").equals(storeId))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject accountByNumber(String storeId, String number) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            if ((storeId.isEmpty() || s(e, "store_id").equals(storeId)) && lineOf(e.getAsJsonObject(), number) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject lineOf(JsonObject account, String number) {
        String wanted = digits(number);
        if (wanted.isEmpty()) return null;
        for (JsonElement e : account.getAsJsonArray("lines")) {
            if (digits(s(e, "number")).equals(wanted)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject pendingOrder(JsonObject account) {
        for (JsonElement e : data.getAsJsonArray("orders")) {
            if (s(e, "email").equalsIgnoreCase(s(account, "email")) && s(e, "state").equals("pending")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The address behind a social sign-in: a known identity of this type and token, or else the
     * "email" claim of a token shaped like a JWT (as a Google ID token is; not verified here).
     */
    private String socialEmail(String type, String token) {
        for (JsonElement e : data.getAsJsonArray("social_identities")) {
            if (s(e, "type").equals(type) && s(e, "token").equals(token)) return s(e, "email");
        }
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(
                        new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                if (claims.has("email")) return claims.get("email").getAsString();
            } catch (RuntimeException ignored) {
                // not a JWT
            }
        }
        return null;
    }

    private JsonObject sipAccount(JsonObject line) {
        JsonObject sip = data.getAsJsonObject("sip");
        JsonObject body = new JsonObject();
        body.addProperty("domain", s(sip, "domain"));
        body.addProperty("proxy", s(sip, "proxy"));
        body.addProperty("transport", s(sip, "transport"));
        body.addProperty("username", s(line, "sip_username"));
        body.addProperty("password", s(line, "sip_password"));
        body.addProperty("debug_level", sip.has("debug_level") ? sip.get("debug_level").getAsInt() : 0);
        return body;
    }

    private String storeName(String storeId) {
        JsonObject store = find("stores", "id", storeId);
        return store == null ? "" : s(store, "name");
    }

    private String currencyCode(JsonObject account) {
        JsonObject currency = find("currencies", "id", s(account, "currency_id"));
        return currency == null ? "" : s(currency, "code");
    }

    /** The rate whose prefix is the longest one the number starts with, or null. */
    private JsonObject rateFor(String number) {
        return longestPrefix("rates", digits(number));
    }

    private JsonObject countryFor(String number) {
        return longestPrefix("country_codes", digits(number));
    }

    private JsonObject longestPrefix(String table, String number) {
        JsonObject best = null;
        for (JsonElement e : data.getAsJsonArray(table)) {
            String prefix = s(e, "prefix");
            if (!prefix.isEmpty() && number.startsWith(prefix) && (best == null || prefix.length() > s(best, "prefix").length())) {
                best = e.getAsJsonObject();
            }
        }
        return best;
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (s(e, key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers

    /** Digits only, without an international "00" prefix: "+44 (0)7700" style input is cleaned. */
    static String digits(String number) {
        String d = number == null ? "" : number.replaceAll("[^0-9]", "");
        return d.startsWith("00") ? d.substring(2) : d;
    }

    /** A parameter by position (array params) or by key (object params or query), "" if absent. */
    static String str(JsonElement params, int index, String key) {
        JsonElement e = elem(params, index, key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonElement elem(JsonElement params, int index, String key) {
        if (params.isJsonArray()) {
            JsonArray a = params.getAsJsonArray();
            return index < a.size() ? a.get(index) : null;
        }
        if (params.isJsonObject()) return params.getAsJsonObject().get(key);
        return null;
    }

    private static String s(JsonElement object, String key) {
        JsonElement e = object.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject failed(String messageKey, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty(messageKey, message);
        return o;
    }

    private static JsonObject okStatus(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "successful");
        o.addProperty("message", message);
        return o;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }
}
