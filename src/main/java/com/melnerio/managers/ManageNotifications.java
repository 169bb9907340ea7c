/*
 * Turns incoming Firebase data messages into system notifications and back. parseNotification
 * copies known keys into a NotificationData and bundles every other key into one map string, then
 * either logs and posts a notification or cancels one. Each posted notification carries two
 * one-shot PendingIntents. setExtrasOnIntend writes their extras and getExtrasFromIntend reads
 * them back, so notificationClicked can log the click and open any url. getTag links posting,
 * cancelling and the intents' request codes, so the same message keys always resolve to the same
 * notification, and the token lookup and the enabled flag both read the private "settings"
 * preference file.
 */
package com.melnerio.managers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.RemoteMessage;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.model.NotificationData;
import com.melnerio.notifications.NotificationDismissedReceiver;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.Settings;
import com.melnerio.ui.WebPageView;
import com.pingo.ui.R;

import dagger.Lazy;

import java.util.HashMap;

import javax.inject.Inject;

public class ManageNotifications {

	/**
	 * Used as the notification id. A new
	 * notification with an existing tag replaces the old one instead of stacking.
	 */
	private static final int defNotificationId = 2342;

	/**
	 * Each Lazy delays building its object until get() is called; for ApiCalls that happens only
	 * when an event is logged.
	 */
	@Inject
	Lazy<ApiCalls> apiCalls;

	@Inject
	Lazy<Useful> useful;

	@Inject
	Lazy<WriteLog> writeLog;

	/**
	 * Sent as Message.what to Settings.handler, so the receiving handler can tell a switch update
	 * apart from its other messages.
	 */
	public static final int NOTIFICATIONS_SWITCH_UPDATED = 9;

	/**
	 * Component injection runs first, then the passed Lazy values overwrite the injected fields,
	 * so the constructor arguments are the ones actually used.
	 */
	public ManageNotifications(Context context, Lazy<ApiCalls> apiCalls, Lazy<Useful> useful, Lazy<WriteLog> writeLog) {
		DaggerBuilder.getDaggerComponent(context).inject(this);

		this.apiCalls = apiCalls;
		this.useful = useful;
		this.writeLog = writeLog;
	}

	/**
	 * Reads notification_token and falls back to old_notification_token when the first is missing
	 * or empty. If both are empty and logGAEvent is set, it records a Crashlytics exception noting
	 * Play Services availability and returns null; with logGAEvent false the empty string is
	 * returned instead.
	 */
	public String getNotificationToken(boolean logGAEvent, Context mContext) {
		String notificationToken;
		SharedPreferences settings = mContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
		notificationToken = settings.getString("notification_token","");

		if(TextUtils.isEmpty(notificationToken)) {
			notificationToken = settings.getString("old_notification_token", "");
		}

		if(logGAEvent && notificationToken.equals("")) {
			boolean isGPavailable = useful.get().isGooglePlayServiceAvailable(mContext);
			FirebaseCrashlytics.getInstance().recordException(new Exception("Notification token is null. GPS is available: " +isGPavailable));

			return null;
		}

		return notificationToken;
	}

	public void parseNotification(RemoteMessage remoteMessage, Context mContext) {
		String key, value;
		HashMap<String, String> data = new HashMap<>();

		NotificationData notificationData = new NotificationData();
		// The app name is the default title, so a message without a "title" key still shows one.
		notificationData.setTitle(mContext.getString(R.string.app_name));

		// Known keys fill typed fields, "url" goes to both its field and the map, and unknown keys
		// go only to the map. Example: {title=Hi, body=x, status=display, promo=7} leaves the map
		// as {promo=7}.
		for (String remoteData : remoteMessage.getData().keySet()) {
			Object object = remoteMessage.getData().get(remoteData);
			key = remoteData;

			switch (key) {
				case "title":
					notificationData.setTitle(object.toString());
					break;

				case "body":
					notificationData.setBody(object.toString());
					break;

				case "uuid":
					notificationData.setUuid(object.toString());
					break;

				case "status":
					notificationData.setStatus(object.toString());
					break;

				case "schedule_id":
					notificationData.setScheduleId(object.toString());
					break;

				case "message_id":
					notificationData.setMessageId(object.toString());
					break;

				case "url":
					notificationData.setUrl(object.toString());
					//the URL is also put into the data map
					data.put(key, object.toString());
					break;

				default:
					value = object.toString();
					data.put(key, value);
					break;
			}
		}

		//if status is display, we show notification; if it is cancel, we cancel the existing notification
		if(notificationData.getStatus().equals("display") && !notificationData.getBody().equals("")) {
			// The map is flattened to its toString form, such as {promo=7}, so it travels as one
			// string extra. A display status with an empty body, or any status other than display
			// or cancel, posts and cancels nothing.
			notificationData.setData(data.toString());
			//log event status display
			apiCalls.get().logNotificationEvent(notificationData, mContext);

			//now we display notification
			displayNotification(notificationData, mContext);
		}

		else if(notificationData.getStatus().equals("cancel")){
			// Cancelling finds the notification by getTag, so the cancel message must carry the
			// same uuid, schedule_id or message_id as the one that displayed it.
			cancelNotification(notificationData, mContext);
		}
	}

	private void displayNotification(NotificationData notificationData, Context context) {
		NotificationManager notificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		//notificationManager can be null
		if(notificationManager == null) return;

		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		//tag is the uuid; in case it's empty, we use schedule id or message id
		String tag = getTag(notificationData);

		// On Oreo and later the channel is created on every display; registering an existing
		// channel id again can only update its name and description, not the importance the user
		// set.
		String channelId = context.getString(R.string.default_notification_channel_id);
		// Since android Oreo notification channel is needed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String channelName = context.getString(R.string.app_name) + " "+context.getString(R.string.notifications);
			NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
			channel.setDescription(context.getString(R.string.app_name));
			notificationManager.createNotificationChannel(channel);
		}

		// The delete intent reaches NotificationDismissedReceiver when the user swipes the
		// notification away. The content intent opens MainActivity, and auto-cancel removes the
		// notification on tap.
		NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(notificationData.getTitle())
                        .setContentText(notificationData.getBody())
                        .setColor(ContextCompat.getColor(context,R.color.notification))
                        .setSound(defaultSoundUri)
						.setDeleteIntent(createPendingIntent(notificationData, true, context))
						.setContentIntent(createPendingIntent(notificationData, false, context))
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.logo_white);

		// The id is fixed and the tag separates notifications: uuid "abc" and schedule id "12"
		// give tags "abc" and "s12", two separate entries.
		notificationManager.notify(tag, defNotificationId, notificationBuilder.build());
	}

	private void cancelNotification(NotificationData notificationData, Context context) {
		NotificationManager notificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		//notificationManager can be null
		if(notificationManager != null) {
			//tag is the uuid; in case it's empty, we use schedule id or message id
			String tag = getTag(notificationData);

			if (!tag.equals(""))
				notificationManager.cancel(tag, defNotificationId);
		}
	}

	/**
	 * The request code is the tag's hashCode, so notifications with different tags get separate
	 * PendingIntents rather than one overwriting another's extras. FLAG_ONE_SHOT lets each fire
	 * once, and FLAG_IMMUTABLE is added only on API 23 and later, where the flag exists.
	 */
	private PendingIntent createPendingIntent(NotificationData notificationData, boolean forDismiss, Context context) {
		Intent intent;

		if(forDismiss) {
			intent = new Intent(context, NotificationDismissedReceiver.class);
		}

		else{
			intent = new Intent(context,  MainActivity.class);
			// SINGLE_TOP with CLEAR_TOP reuses a running MainActivity at the top of its task,
			// which then gets the intent through onNewIntent instead of a new instance being
			// stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		intent = setExtrasOnIntend(intent, notificationData);
		int requestCode = getTag(notificationData).hashCode();

		if (forDismiss) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_ONE_SHOT);
			}

			else {
				return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
			}
		}

		else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_ONE_SHOT);
			}

			else {
				return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
			}
		}
	}

	/**
	 * The keys here must match those read in getExtrasFromIntend. Title, body and status are not
	 * carried, so the click and dismiss handlers see only ids, data and url.
	 */
	public Intent setExtrasOnIntend(Intent intent, NotificationData notificationData) {
		//we put all the info needed for logging into an intend
		intent.putExtra("uuid", notificationData.getUuid());
		intent.putExtra("scheduleId", notificationData.getScheduleId());
		intent.putExtra("messageId", notificationData.getMessageId());
		intent.putExtra("data", notificationData.getData());
		intent.putExtra("url", notificationData.getUrl());

		return intent;
	}

	/**
	 * With no intent or no extras, it logs a line and returns a fresh NotificationData whose ids,
	 * data and url were never set.
	 */
	public NotificationData getExtrasFromIntend(Intent intent, Context context) {
		NotificationData notificationData = new NotificationData();

		if(intent!=null && intent.getExtras()!=null) {
			notificationData.setUuid(intent.getExtras().getString("uuid"));
			notificationData.setScheduleId(intent.getExtras().getString("scheduleId"));
			notificationData.setMessageId(intent.getExtras().getString("messageId"));
			notificationData.setData(intent.getExtras().getString("data"));
			notificationData.setUrl(intent.getExtras().getString("url"));
		}

		else{
			writeLog.get().printLog(context, "Intent is null in logNotificationEvent.", ManageNotifications.class);
		}

		return notificationData;
	}

	//the tag is the uuid. In case it's empty, we use schedule id prefixed with "s" or message id prefixed with "m"
	public String getTag(NotificationData notificationData) {
		// Example: an empty uuid, an empty schedule id and message id "42" give "m42". Each field
		// is compared with equals, so uuid and scheduleId must not be null.
		if(!notificationData.getUuid().equals(""))
			return notificationData.getUuid();

		else if(!notificationData.getScheduleId().equals(""))
			return "s"+notificationData.getScheduleId();

		else
			return "m"+notificationData.getMessageId();
	}

	/**
	 * The type "click" separates this log entry from the one sent in parseNotification, which
	 * leaves the type unset. A WebPageView opens only when a non-empty url came through the
	 * extras.
	 */
	public void notificationClicked(Intent intent, Context context) {
		NotificationData notificationData = getExtrasFromIntend(intent, context);

		notificationData.setType("click"); //log this event as a click
		apiCalls.get().logNotificationEvent(notificationData, context);

		if(notificationData.getUrl() != null && !notificationData.getUrl().equals("")) {
			Intent webIntent = new Intent(context, WebPageView.class);
			webIntent.putExtra("url", notificationData.getUrl());
			webIntent.putExtra("name", "");
			context.startActivity(webIntent);
		}
	}

	public boolean areNotificationsEnabled(Context context) {
		SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);

		// Notifications count as enabled until setNotificationsStatus has stored false.
		return settings.getBoolean("notifications_enabled",true);
	}

	public void setNotificationsStatus(Boolean status, Context context) {
		SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);

		// apply() updates the in-memory preferences at once and writes them to disk in the
		// background.
		settings.edit().putBoolean("notifications_enabled", status).apply();
	}

	public void updateNotificationSwitch(boolean notificationsEnabled) {
		// Does nothing while Settings.handler is null; otherwise the flag is boxed into the
		// message's obj.
		if (Settings.handler != null) {
			Message msg = Message.obtain(Settings.handler, NOTIFICATIONS_SWITCH_UPDATED, notificationsEnabled);
			msg.sendToTarget();
		}
	}
}
