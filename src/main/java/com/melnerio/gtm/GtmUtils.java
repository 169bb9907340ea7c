/*
 * Sends app analytics events to Firebase Analytics and, for purchases, also to the Google Tag
 * Manager data layer. Each method builds a Bundle of parameters from its arguments and logs one or
 * more named events through the FirebaseAnalytics instance for the given Context. The constructor
 * injects a Connectivity, whose local address fills the call stats, and a WriteLog, which echoes
 * the IP-version values. Both must be injected before pushCallEvent runs. purchaseEvent is the one
 * path that writes the data layer: it pushes a screen event, customer and store keys and a
 * transaction map, then clears the transaction keys before logging per-item and total Firebase
 * events.
 */
package com.melnerio.gtm;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.model.NotificationData;
import com.melnerio.model.Order;
import com.melnerio.model.OrderItem;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.WriteLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GtmUtils {

    /**
     * Set by Dagger during the constructor; pushCallEvent reads its local address for the
     * clientIPVersion parameter.
     */
    @Inject
    Connectivity  connectivity;

    /**
     * Set by Dagger during the constructor; pushCallEvent prints both IP-version values through
     * it.
     */
    @Inject
    WriteLog writeLog;

    /**
     * Injection runs here, so both fields are set once construction returns; the component is
     * obtained from the given Context.
     */
    public GtmUtils(Context context) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    /**
     * Treats the name as an app screen, so it is logged with the screen_ prefix.
     */
    public void pushOpenScreenEvent(Context context, String screenName){
        pushOpenScreenEvent( context,  screenName, false);
    }

    public void pushOpenScreenEvent(Context context, String screenName, boolean web_page){

        // A null Context returns without logging anything, because the FirebaseAnalytics instance
        // is looked up from it.
        if (context==null)  return;

        // Null or empty names are logged under a fixed fallback name rather than skipped.
        if (screenName ==null || screenName.isEmpty())
            screenName = "undefined_screen";

        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();

        // Spaces become underscores. For example, "My Account" becomes "My_Account", and for a
        // non-web page it becomes "screen_My_Account".
        String   screen_name = screenName.replaceAll(" ", "_");
        if (!web_page)
            screen_name = "screen_"+ screen_name;

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("screenName", screen_name);
        // The processed name serves as both the event name and its screenName parameter.
        firebaseAnalytics.logEvent(screen_name, bundle);

    }


    /**
     * Logs one CallStats event. clientIPVersion comes from the injected Connectivity rather than
     * from the caller, and both IP values are also printed to the log.
     */
    public void pushCallEvent(Context context, String sourceScreen, int duration, int hasVoice, String endCallReason, String provisioningIPVersion){

        String clientIPVersion = connectivity.getLocalAddress();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("sourceScreen", sourceScreen);
        bundle.putInt("duration", duration);
        bundle.putInt("hasVoice", hasVoice);
        bundle.putString("endCallReason", endCallReason);
        bundle.putString("clientIPVersion", clientIPVersion);
        bundle.putString("provisioningIPVersion",provisioningIPVersion);
        firebaseAnalytics.logEvent("CallStats", bundle);
        writeLog.print( "# provisioningIPVersion: "+provisioningIPVersion);
        writeLog.print( "# clientIPVersion: "+clientIPVersion);

    }

    /**
     * Logs a SipRegister event carrying the status and reason strings exactly as given.
     */
    public void pushFailedRegisterEvent(Context context, String status, String reason){

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("reason", reason);
        firebaseAnalytics.logEvent("SipRegister", bundle);
    }


    /**
     * Reports the order twice, first to the Tag Manager data layer and then to Firebase Analytics.
     */
    public void purchaseEvent(Context context, Order order){

        /** GTM DATA LAYER */
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        // Marks the new_order screen in the data layer before any order keys are pushed.
        dataLayer.pushEvent("OpenScreen", DataLayer.mapOf("screenName", "new_order"));
        // New customers get FirstOrder and everyone else gets null, so a value left over from an
        // earlier push is overwritten either way.
        if (order.getNewCustomer())
            dataLayer.push("NewCustomer", "FirstOrder");
        else
            dataLayer.push("NewCustomer", null);
        dataLayer.push("StoreName", order.getStoreName());
        dataLayer.push("Coupon", order.getCoupon());
        // Each item becomes a map of strings. quantity is always "1", so each entry stands for one
        // unit, and the price is turned into text with String.valueOf.
        List<Object> products = new ArrayList<>();
        for (OrderItem orderItem : order.getItems()){
            Map<String, String> product = new HashMap<>();
            product.put("sku",orderItem.getCode());
            product.put("category",orderItem.getDestination());
            product.put("name",orderItem.getName());
            product.put("price",String.valueOf(orderItem.getPrice()));
            product.put("currency",order.getCurrency());
            product.put("quantity","1");
            products.add(product);

        }

        // Uses the order-level total and currency; tax and shipping are always pushed as zero.
        dataLayer.push(DataLayer.mapOf("event", "transaction",
                "transactionId", order.getOrderId(),
                "transactionTotal", order.getAmount(),
                "transactionAffiliation", "In-app Store",
                "transactionTax", 0,
                "transactionShipping", 0,
                "transactionCurrency", order.getCurrency(),
                "transactionProducts", products));

        // Nulls every transaction key straight after the push, so this transaction's values do not
        // stay in the data layer for later events.
        dataLayer.push(
                DataLayer.mapOf(
                        "transactionId", null,
                        "transactionTotal", null,
                        "transactionAffiliation", null,
                        "transactionTax", null,
                        "transactionShipping", null,
                        "transactionCurrency", null,
                        "transactionProducts", null));
        /** GTM DATA LAYER END */

        /** FIREBASE:*/

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // One bundle is reused for every event below. The order-level keys stay set throughout,
        // while the per-item keys are overwritten on each loop pass.
        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.CURRENCY, order.getCurrency());
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, order.getOrderId());
        bundle.putString(FirebaseAnalytics.Param.COUPON, order.getCoupon());
        bundle.putString("StoreName", order.getStoreName());

        String event_name;
        // New customers also get a separate parameterless FirstOrder event, and their item events
        // use FirstOrder instead of Order as the suffix.
        if (order.getNewCustomer()) {
            pushCustomEvent("FirstOrder", context);
            event_name ="FirstOrder";
        }
        else
            event_name = "Order";

        // Logs one event per item with that item's name, destination, price and sku.
        for (OrderItem orderItem : order.getItems()) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, orderItem.getName());
            bundle.putString(FirebaseAnalytics.Param.DESTINATION, orderItem.getDestination());
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, orderItem.getPrice());
            bundle.putString("sku", orderItem.getCode());
            // The name is the item's name followed by the base name. For example, a returning
            // customer's items "Top Up" then "Plan" log as "Top_Up_Order" and then
            // "Plan_Order".
            String item_event_name = orderItem.getName().replaceAll(" ", "_") +"_"+ event_name;
            firebaseAnalytics.logEvent(item_event_name, bundle);
        }
        // Only VALUE is replaced, here with the order total, so the purchase event still carries
        // the name, destination and sku of the last item in the loop.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, order.getAmount());
        firebaseAnalytics.logEvent("purchase", bundle);

    }


    /**
     * Logs ContactsSyncDuration with the duration stored as a long.
     */
    public void pushSyncEvent(Context context, long duration){

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putLong("duration", duration);
        firebaseAnalytics.logEvent("ContactsSyncDuration", bundle);
    }

    /**
     * Logs the named event with no parameters.
     */
    public void pushCustomEvent(String event, Context context){

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(event, null);
    }


    /**
     * Logs the named event with the caller's bundle passed through unchanged.
     */
    public void pushCustomEvent(String event, Context context, Bundle bundle){

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Logs login_failure with a fixed login_error value.
     */
    public void loginFailedEvent(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("login_error", "login_fail");
        firebaseAnalytics.logEvent("login_failure", bundle);
    }
    public void pushNotificationEvent(NotificationData notificationData, Context context) {
        String eventName;
        // The type string picks the event name, and any type not listed falls to
        // NotificationGeneral. A null type throws, because switching on a String calls hashCode on
        // it.
        switch (notificationData.getType()) {
            case "click":
                eventName = "NotificationClicked";
                break;
            case "display":
                eventName = "NotificationDisplayed";
                break;
            case "closed":
                eventName = "NotificationClosed";
                break;
            default:
                eventName = "NotificationGeneral";
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // The same four notification fields are sent whichever event name was chosen.
        bundle.putString("uuid", notificationData.getUuid());
        bundle.putString("scheduleId", notificationData.getScheduleId());
        bundle.putString("messageId", notificationData.getMessageId());
        bundle.putString("data", notificationData.getData());
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
