/*
 * Stores the "more" menu received as an array in the "more_menu" preferences and turns it into the
 * flat list the screen shows. Saving also counts pending notifications, marks the rate prompt when
 * an item asks for it, and posts the total to MainActivity.handler. initializeMoreMenu adds a
 * group header before each new group and always ends with a fixed settings group that holds the
 * settings and log-out entries.
 */
package com.melnerio.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.model.MoreMenuClass;
import com.melnerio.ui.MainActivity;
import com.pingo.ui.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class ManageMoreMenu {
	@Inject
	ManageOfflineCalls offlineCallsManager;

	public static final int UPDATE_MORE_MENU = 1;

	public ManageMoreMenu(Context mContext) {
		DaggerBuilder.getDaggerComponent(mContext).inject(this);
	}

	public void saveMoreMenu(MoreMenuClass[] moreMenuArray, Context mContext) {
		SharedPreferences sharedPref = mContext.getSharedPreferences("more_menu", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		Gson gson = new Gson();
		editor.putString("more_menu_list", gson.toJson(moreMenuArray));
		editor.apply();

		countMenuNotifications(moreMenuArray, mContext);
	}

	/**
	 * Returns null when no menu has been saved.
	 */
	public MoreMenuClass[] getMoreMenu(Context mContext) {
		SharedPreferences sharedPref = mContext.getSharedPreferences("more_menu", Context.MODE_PRIVATE);
		String moreMenuList = sharedPref.getString("more_menu_list", "");
		Type type = new TypeToken<MoreMenuClass[]>(){}.getType();
		return new Gson().fromJson(moreMenuList, type);
	}

	public void deleteMoreMenu(Context mContext) {
		SharedPreferences sharedPref = mContext.getSharedPreferences("more_menu", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.clear().apply();
	}

	private void countMenuNotifications(MoreMenuClass[] moreMenuArray, Context mContext) {
		int notificationNumber = 0;
		for (MoreMenuClass item : moreMenuArray) {
			// The badge total is the sum of each item's notification count.
			notificationNumber += item.getNotification();
			if (item.getPopup() != null && item.getPopup().equals("reviewPopUp")) {
				MainActivity.showRate = true;
				mContext.getSharedPreferences("settings", Context.MODE_PRIVATE)
						.edit()
						.putString("showRate_url", item.getUrl())
						.apply();
			}
		}
		// plus one for settings
		if (!offlineCallsManager.notificationDisplayed(mContext)) {
			notificationNumber++;
		}
		// Nothing is posted when the total is zero or when no handler is set.
		if (notificationNumber > 0 && MainActivity.handler != null) {
			Message.obtain(MainActivity.handler, MainActivity.SHOW_NOTIFICATIONS, notificationNumber).sendToTarget();
		}
	}

	public ArrayList<MoreMenuClass> initializeMoreMenu(MoreMenuClass[] moreMenuItems, Context mContext) {
		ArrayList<MoreMenuClass> moreMenuList = new ArrayList<>();

		if (moreMenuItems != null) {
			// A header is added only when the group id rises above the last one seen, so items are
			// expected to be sorted by group id; for ids 1, 1, 2 the list becomes header 1, item,
			// item, header 2, item. Ids of 0 or below never get a header.
			int previousGroupId = 0;

			for (MoreMenuClass item : moreMenuItems) {
				boolean hasGroup;
				if (item.getGroup_id() > previousGroupId) {
					previousGroupId = item.getGroup_id();
					MoreMenuClass moreMenuGroup = new MoreMenuClass(item.getGroup_id(), item.getGroup_title());
					moreMenuList.add(moreMenuGroup);

					// The first item of a group is marked as grouped only when the group has a
					// title; later items of the same group are always marked.
					hasGroup = item.getGroup_title() != null;
				} else {
					hasGroup = true;
				}
				MoreMenuClass moreMenuItem = new MoreMenuClass(item.getText(),
						item.getUrl(),
						item.getType(),
						item.getNotification(),
						item.getGroup_id(),
						hasGroup);
				moreMenuList.add(moreMenuItem);
			}
		}

		//add group settings
		MoreMenuClass moreMenuGroup = new MoreMenuClass(99, null);
		moreMenuList.add(moreMenuGroup);

		boolean hideNotification = offlineCallsManager.notificationDisplayed(mContext);
		MoreMenuClass moreMenuItem = new MoreMenuClass(mContext.getString(R.string.settings), "",
				"settings", !hideNotification ? 1 : 0, 99, false);
		moreMenuList.add(moreMenuItem);

		moreMenuItem = new MoreMenuClass(mContext.getString(R.string.log_out), "",
				"log_out", 0, 99, true);
		moreMenuList.add(moreMenuItem);

		return moreMenuList;
	}

}
