/*
 * Checks two layers through the app's own wiring: the Gson deserializers that turn server replies
 * into models, and the Room-backed DatabaseRepository. Both tests take their objects from the
 * Dagger component that setUp builds from a Robolectric activity, so Retrofit, Gson and the
 * database come from the same graph the app uses. The first test logs in with several accounts
 * through the Retrofit interface and reads the resulting models. The second writes a recent call,
 * a call log, an SMS and a thread, updates them, reads them back and deletes them.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.GsonBuilder;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.Dagger.DialerComponent;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.model.AuthenticationInfo;
import com.melnerio.model.CallLog;
import com.melnerio.model.ContactClass;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.model.CustomMessageClass;
import com.melnerio.model.RecentCall;
import com.melnerio.model.SmsClass;
import com.melnerio.model.SmsThread;
import com.melnerio.model.Subscription;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.retrofit.ContactClassDeserializer;
import com.melnerio.retrofit.InterfaceAPI;
import com.melnerio.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The deserializers read the API stand-in's replies into the models, through the Gson that
 * RetrofitApi builds; Room (KcDao through DatabaseRepository, as the Dagger graph builds it) stores
 * and reads back calls, SMS and threads.
 */
@RunWith(RobolectricTestRunner.class)
public class RepliesAndStorageTest {

    /**
     * Rebuilt before every test; it is both the Context for string resources and the argument
     * DaggerBuilder takes.
     */
    private Activity activity;
    private DialerComponent component;

    @Before
    public void setUp() throws Exception {
        // The shared host preparation runs before any activity is built or the Dagger graph is
        // taken from it.
        AppHost.before();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Supplies the RetrofitApi and the DatabaseRepository, so both tests exercise the app's
        // own graph rather than hand-made objects.
        component = DaggerBuilder.getDaggerComponent(activity);
    }

    @Test
    public void deserializersTurnServerRepliesIntoModels() {
        // The interface comes from the app's RetrofitApi, so every reply below passes through the
        // Gson adapters it registers.
        InterfaceAPI api = component.getRetrofitApi().getApiInterface(activity);
        // Read from resources and sent with every call below, alongside the MOBILE_API constant.
        String path = activity.getString(R.string.api_path);

        // AuthenticateDeserializer, for each status the server answers.
        AuthenticationInfo alice = login(api, path, "alice@example.com", "alice-pass-1");
        assertEquals("successful", alice.getStatus());
        assertEquals("Example Store", alice.getStoreName());
        assertEquals("101", alice.getCustomer_id());
        assertEquals("1", alice.getStore_id());
        // The speed dials arrive as a ten-slot array, each slot read into an entry with a name and
        // a number.
        assertEquals(10, alice.getSpeedDialList().length);
        assertEquals("Mum", alice.getSpeedDialList()[2].getName());
        assertEquals("447700900123", alice.getSpeedDialList()[2].getNumber());

        // A no_pin reply carries the pending order id; the next account shows that its buttons are
        // parsed even when the pending order is null.
        AuthenticationInfo bob = login(api, path, "bob@example.com", "bob-pass-2");
        assertEquals("no_pin", bob.getStatus());
        assertEquals("5001", bob.getPendingOrder());
        AuthenticationInfo dave = login(api, path, "dave@example.com", "dave-pass-4");
        assertEquals("no_pin", dave.getStatus());
        assertEquals("", dave.getPendingOrder()); // a JSON null
        assertEquals("Buy a plan", dave.getButtons()[0].getText());
        assertEquals("open_url_webview", dave.getButtons()[0].getType());

        // A multiple_numbers reply lists number aliases, each read into a phone number and an
        // alias label.
        AuthenticationInfo carol = login(api, path, "carol@example.com", "carol-pass-3");
        assertEquals("multiple_numbers", carol.getStatus());
        assertEquals(2, carol.getNumber_aliases().size());
        assertEquals("12025550103", carol.getNumber_aliases().get(0).getPhoneNumber());
        assertEquals("Home", carol.getNumber_aliases().get(0).getAlias());

        // A wrong password still yields a model, with the server's text as its error message
        // rather than a thrown error.
        AuthenticationInfo wrong = login(api, path, "alice@example.com", "wrong");
        assertEquals("Wrong password.", wrong.getErrorMessage());

        // The token from the successful login authorises the next two calls; the country-code call
        // is sent without one.
        String token = alice.getSessionToken();
        // CustomMessagesDeserializer
        CustomMessageClass message = api.getCustomMessages(ApiCalls.MOBILE_API, path, token).blockingFirst().getCustomMessages()[0];
        assertEquals("msg_maintenance", message.getId());
        assertEquals(86400, message.getExpire());
        assertEquals("Details", message.getButtons()[0].getText());
        // CustomerSubscriptionsDeserializer
        Subscription[] subscriptions = api.getCustomerSubscriptions(path, ApiCalls.MOBILE_API, token).blockingFirst().getSubscriptions();
        // Remaining is kept as a string, as the server formats it, while total is read as an int.
        assertEquals("12.50", subscriptions[0].getRemaining());
        assertEquals("Mobile 300", subscriptions[1].getName());
        assertEquals(300, subscriptions[1].getTotal());
        // GetAllCountryCodesDeserializer
        CountryCodeClass[] countries = api.getAllCountryCodes(ApiCalls.MOBILE_API, path).blockingFirst().getCountryCodes();
        // Six countries come back, and index 2 carries code GB with prefix 44.
        assertEquals(6, countries.length);
        assertEquals("GB", countries[2].getCode());
        assertEquals("44", countries[2].getPrefix());

        // ContactClassDeserializer reads the picker's result as NewSms registers it.
        ContactClass[] picked = new GsonBuilder().registerTypeAdapter(ContactClass.class, new ContactClassDeserializer()).create()
                .fromJson("[{\"name\":\"Mum\",\"defNumber\":\"447700900123\"}]", ContactClass[].class);
        // A Gson with only ContactClassDeserializer registered reads a JSON array, mapping name
        // and defNumber onto each ContactClass.
        assertEquals("Mum", picked[0].getName());
        assertEquals("447700900123", picked[0].getDefNumber());
    }

    /**
     * Blocks on the first emission of the authenticate Observable, so each assertion sees a
     * finished reply; ApiCallsTest.logInRequest builds the body from the id and password.
     */
    private AuthenticationInfo login(InterfaceAPI api, String path, String id, String password) {
        return api.authenticate(ApiCalls.MOBILE_API, path, ApiCallsTest.logInRequest(activity, id, password)).blockingFirst();
    }

    @Test
    public void kcDaoStoresAndReadsBackCallsSmsAndThreads() throws Exception {
        DatabaseRepository repository = component.getDatabaseRepository();
        // A per-run number keeps the lookups below from matching rows that other tests left
        // behind; for example, nanoTime 123456789012 gives 4930 followed by 56789012.
        String number = "4930" + System.nanoTime() % 100000000L;

        RecentCall recentCall = new RecentCall();
        recentCall.setNumber(number);
        recentCall.setDisplayedNumber("+" + number);
        recentCall.setName("Erika");
        recentCall.setCallType(2);
        recentCall.setStartDate(1_700_000_000_000L);
        recentCall.setCount(1);
        // Each insert returns the new row id, which must be positive; the call log below stores
        // this id as its recent call id.
        long recentCallId = repository.insertRecentCall(recentCall);
        assertTrue(recentCallId > 0);
        // The second argument ties this log row to the recent call inserted just above.
        CallLog callLog = new CallLog(0, recentCallId, number, "+" + number, "Erika", "", "Germany", "x_de", 2, 95,
                1_700_000_000_000L, 1, null);
        long callLogId = repository.insertCallLog(callLog);
        assertTrue(callLogId > 0);

        // The newest recent call is the one just inserted.
        assertEquals(recentCallId, repository.getLastRecentCall().getRecentCallId());
        // getRecentCalls reports recent calls as CallLog objects whose id is the recent call's id,
        // not a call log id.
        CallLog asRecent = find(repository.getRecentCalls(), number);
        assertEquals(recentCallId, asRecent.getId());
        assertEquals("Erika", asRecent.getName());
        CallLog stored = find(repository.getAllCallLogs(), number);
        assertEquals(callLogId, stored.getId());
        assertEquals(recentCallId, stored.getRecentCallId());
        assertEquals(95, stored.getDuration());
        assertEquals("Germany", stored.getCountry());

        // Stored with status pending and platform id 0; the update below changes the status and
        // sets platform id 9001.
        SmsClass sms = new SmsClass(number, "Hello there", 1_700_000_100_000L, "pending", 0);
        long smsId = repository.insertSms(sms);
        assertTrue(smsId > 0);
        repository.updateSmsById(smsId, "delivered", "Delivered", 9001);
        SmsThread thread = new SmsThread(number, "Erika", "Hello there", 1_700_000_100_000L);
        long threadId = repository.insertSmsThread(thread);
        assertTrue(threadId > 0);
        // Queued behind the update above on the repository's write thread.
        assertEquals(1, repository.updateThreadFields(threadId, "See you", "Erika", 1_700_000_200_000L));

        // Reading back shows the earlier update reached the row: status delivered and platform id
        // 9001.
        List<SmsClass> messages = repository.getSmsByNumber(number);
        assertEquals(1, messages.size());
        assertEquals("Hello there", messages.get(0).getSms_text());
        assertEquals("delivered", messages.get(0).getStatus());
        assertEquals(9001, messages.get(0).getPlatform_id());
        // The thread holds the text, name and date from updateThreadFields, not the ones it was
        // inserted with.
        SmsThread storedThread = repository.getSmsThreadByNumber(number);
        assertEquals("See you", storedThread.getLast_sms_text());
        assertEquals("Erika", storedThread.getName());
        assertEquals(1_700_000_200_000L, storedThread.getLast_date());
        assertTrue(repository.getAllSmsThreads().stream().anyMatch(t -> t.getId() == threadId));

        // Each delete reports exactly one row; afterwards the messages lookup gives an empty list
        // and the thread lookup gives null.
        assertEquals(1, repository.deleteAllSmsByNumber(number));
        assertEquals(1, repository.deleteThreadByNumber(number));
        assertTrue(repository.getSmsByNumber(number).isEmpty());
        assertNull(repository.getSmsThreadByNumber(number));
    }

    /**
     * Returns the first call whose number matches exactly, and throws AssertionError with that
     * number in the message when no call matches.
     */
    private static CallLog find(List<CallLog> calls, String number) {
        for (CallLog call : calls) {
            if (number.equals(call.getNumber())) {
                return call;
            }
        }
        throw new AssertionError("no call to " + number);
    }
}
