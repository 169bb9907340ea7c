/*
 * Groups UI helpers for dialogs, views and a few server-backed actions that screens call with
 * their own Activity or Context. Two helpers remember state in SharedPreferences so they do not
 * show on every call: the on-boarding tips show once, and the rate prompt shows at most once per
 * 24 days. The notification flow runs in two steps: unsubscribeNotificationsConfirmation asks the
 * user, then unsubscribeNotificationToken sends the request on an IO thread, and either Useful or
 * ManageNotifications updates the switch. The social-login loader and loginFailedNotifier work as
 * a pair: cancelling the loader raises a static cancel flag and reports through the notifier.
 */
package com.melnerio.managers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.AbstractClasses.SocialLoginActivity;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.SelectContactAdapter;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.ResultNotificationToken;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;
import com.melnerio.ui.WebPageView;
import com.pingo.ui.R;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class ManageUI {
    @Inject
    Lazy<ApiCalls> apiCalls;
    @Inject
    Lazy<Useful> useful;
    @Inject
    ManageNotifications notificationsManager;


    public ManageUI(Context context, Lazy<ApiCalls> apiCalls, Lazy<Useful> useful) {
        // This must run before the two assignments below. Any ApiCalls or Useful values the
        // component writes are then replaced by the caller's arguments, while notificationsManager
        // is set only here.
        DaggerBuilder.getDaggerComponent(context).inject(this);

        this.apiCalls = apiCalls;
        this.useful = useful;
    }


    /**
     * It shows 'tips' for On Boarding.
     * If the popup was viewed before i will not show it anymore.
     */
    public void showOnBoardingTips(final Activity activity, String from, ViewGroup parentLayout) {
        // from selects the layout and the preference file. Each variant keeps its own "viewed"
        // flag, so seeing one set of tips does not hide the other. from must not be null, because
        // equals is called on it.
        String tipsPreferencesName;
        final int on_boarding_layout;

        // The "more_menu" tips can be turned off per build through a boolean resource. Any other
        // from value uses the default tips with no such check.
        if (from.equals("more_menu")) {
            if (!activity.getResources().getBoolean(R.bool.has_on_boarding_on_menu))
                return;
            on_boarding_layout = R.layout.more_menu_on_boarding_tips;
            tipsPreferencesName = "more_menu_on_boarding_tips";
        } else {
            tipsPreferencesName = "on_boarding_tips";
            on_boarding_layout = R.layout.on_boarding_tips;
        }
        SharedPreferences viewedTipsSP = activity.getSharedPreferences(tipsPreferencesName, Context.MODE_PRIVATE);

        //if already view the tips once, do no show anymore
        if (viewedTipsSP.getBoolean("viewed", false)) {
            return;
        }

        //I will save 'viewed' before showing, so next time the tips will not show up.
        viewedTipsSP.edit().putBoolean("viewed", true).apply();

        View onBoarding_tips_layout = activity.getLayoutInflater()
                .inflate(on_boarding_layout, parentLayout, false);

        // For the dial pad under one particular store name, the alternative description block
        // replaces the standard one. INVISIBLE keeps the hidden views' space in the layout.
        if (from.equals("dial_pad") && activity.getString(R.string.def_store_name).equals("Tello")) {
            RelativeLayout readyToGoContainer = onBoarding_tips_layout.findViewById(R.id.ready_to_go_container);
            LinearLayout pingoDescriptions = onBoarding_tips_layout.findViewById(R.id.descriptions);
            RelativeLayout telloDescription = onBoarding_tips_layout.findViewById(R.id.tello_descriptions);
            RelativeLayout displayedLayout = onBoarding_tips_layout.findViewById(R.id.left_side_icon_and_arrow_container);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) readyToGoContainer.getLayoutParams();
            // Re-anchors the ready-to-go block below the alternative description, so it follows
            // the block that is now visible.
            layoutParams.addRule(RelativeLayout.BELOW, telloDescription.getId());
            readyToGoContainer.setLayoutParams(layoutParams);

            displayedLayout.setVisibility(View.INVISIBLE);
            pingoDescriptions.setVisibility(View.INVISIBLE);
            telloDescription.setVisibility(View.VISIBLE);
            readyToGoContainer.setVisibility(View.VISIBLE);
        }

        // A full-screen light theme with a transparent background, so the tips overlay the screen
        // beneath.
        final Dialog tipsDialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar);

        if (tipsDialog.getWindow() != null) {
            tipsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        tipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tipsDialog.setContentView(onBoarding_tips_layout);
        tipsDialog.setCancelable(true);
        tipsDialog.show();

        // The tips close when the user taps the main container, and also through back, since the
        // dialog is cancelable.
        onBoarding_tips_layout.findViewById(R.id.main_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tipsDialog.cancel();
            }
        });
    }

    /**
     * It sets the view according to child item height.
     * <p>
     * parentListView - will be listView parent
     */
    public void setDynamicHeight(ListView parentListView) {
        // Without an adapter there are no rows to measure, and the list keeps its current height.
        ListAdapter listAdapter = parentListView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // Each row is built fresh (a null convertView) and measured unconstrained with measure(0,
        // 0). Its height plus one divider is added per row. Example: 3 rows of 100 px with 2 px
        // dividers give 306 px, which counts a divider after the last row too.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, parentListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight() + parentListView.getDividerHeight();
        }

        // Needs the list to have layout params, which means it is attached to a parent. An empty
        // adapter sets the height to 0.
        ViewGroup.LayoutParams params = parentListView.getLayoutParams();
        params.height = totalHeight;
        parentListView.setLayoutParams(params);
        parentListView.requestLayout();
    }

    /**
     * Hide virtual keyboard
     */
    public void hideKeyBoard(Context context, IBinder windowToken) {
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The system service can be null. In that case nothing happens; otherwise flag 0 hides the
        // keyboard with no extra conditions.
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(windowToken,
                    0);
        }
    }

    /**
     * Show logOut Confirmation.
     */
    public void logOutConfirmation(final Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.log_out_confirmation));
        builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int whichButton) {

                dialog.cancel();

                // The dialog is closed first, and then Useful performs the actual logout with this
                // activity.
                useful.get().logOut(activity);
            }
        });

        builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int whichButton) {
                dialog.cancel();
            }
        });

        final AlertDialog alert = builder.create();

        // Showing a dialog on a finishing activity can fail, so in that case no confirmation is
        // shown and nothing is logged out.
        if (!activity.isFinishing()) {
            alert.show();
        }

    }

    /**
     * Asks the user if he really want to unsubscribe from notification.
     *
     * @param notificationState  text showing the notification state.
     * @param notificationSwitch checked again and re-enabled if the user cancels.
     * @param progressbar        hidden if the user cancels.
     * @param context            context used for the dialog.
     */
    public void unsubscribeNotificationsConfirmation(final TextView notificationState,
                                                     final SwitchCompat notificationSwitch,
                                                     final ProgressBar progressbar, final Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.unsubscribe_warning));

        builder.setPositiveButton(context.getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // false marks a plain unsubscribe rather than a resubscribe. The label
                        // switches to "off" at once, before the server answers. If the request
                        // fails, only the switch is reset by unsubscribeNotificationToken.
                        unsubscribeNotificationToken(context, false);
                        notificationState.setText(context.getString(R.string.off));
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(context.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // Undoes the tap and the busy state: the switch is on again, re-enabled,
                        // and the progress bar hidden.
                        dialog.cancel();
                        notificationSwitch.setChecked(true);
                        notificationSwitch.setEnabled(true);
                        progressbar.setVisibility(View.GONE);
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows an popup that ask the user to rate the app, at most once every 24 days.
     * There are 3 options:
     * - rate it - opens the rate page
     * - send feedback - opens the feedback page
     * - ask me later - closes the popup
     */
    public void slowRateOurAppMsg(final Context context) {
        // The throttle date lives in the "settings" preference file under "showRate_date", and the
        // rate URL is read from the same file.
        final SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);

        final long current_time_millis = System.currentTimeMillis();
        // With no stored date, the default is one millisecond before now, so the very first call
        // always shows the prompt.
        final long date_millis = sp.getLong("showRate_date", current_time_millis - 1);
        final Date current_date = new Date(current_time_millis);
        final Date old_date = new Date(date_millis);


        // The prompt shows only once the stored next-show time has passed.
        if (old_date.before(current_date)) {

            // 1000 × 3600 × 24 × 24 = 2,073,600,000 ms, which is 24 days. The next-show time is
            // this span added to a fresh currentTimeMillis reading.
            long wait_time = 1000L * 3600 * 24 * 24;
            final long date_next_time_millis = System.currentTimeMillis() + wait_time; // (3600 * 24) = one day


            // The next date is saved before the user chooses. Picking "ask me later", or
            // dismissing the dialog, still defers the prompt for 24 days.
            sp.edit().putLong("showRate_date", date_next_time_millis).apply();


            final String[] list = new String[3];

            list[0] = context.getString(R.string.yes_rate_it);
            list[1] = context.getString(R.string.no_send_us_feedback);
            list[2] = context.getString(R.string.ask_me_later);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.do_you_like_this_app);


            builder.setItems(list, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int index) {
                    final Intent it;


                    // Item order matches the list above: 2 only closes the dialog, while 0 and 1
                    // open the stored URL in WebPageView.
                    if (index == 2) {
                        dialog.cancel();
                    } else {    // rate and feedback
                        it = new Intent(context, WebPageView.class);

                        final String urlParameter;

                        // %26 is the percent-encoded '&', so the parameter is appended to the
                        // query of the stored URL. "yes" is sent for rating, "no" for feedback.
                        if (index == 0) {   // rate
                            urlParameter = "%26fast_redirect=yes";
                        } else {
                            urlParameter = "%26fast_redirect=no";
                        }

                        it.putExtra("url",
                                sp.getString("showRate_url", "") + urlParameter);
                        context.startActivity(it);
                    }

                }
            });

            builder.show();
        }

    }


    /**
     * It allows to select which number to call.
     * <p>
     * listContactCountry - contact's numbers
     * title - title message
     * parentElement - parent for the inflated layout
     * onItemClickListener - what will happen on click
     * selectContactDialog - dialog that shows the list
     * mainActivity - context
     */
    void displayNumbersSelector(ArrayList<ContactNumberClass> listContactCountry, String title,
                                final ViewGroup parentElement,
                                AdapterView.OnItemClickListener onItemClickListener,
                                final Dialog selectContactDialog, final Activity mainActivity) {
        ListView listView;
        TextView listTitle;

        // The layout takes the caller's parent for its layout params but is not attached; the
        // caller-supplied dialog shows it.
        final View selectContactLayout = LayoutInflater.from(mainActivity)
                .inflate(R.layout.select_contact, parentElement, false);

        listTitle = selectContactLayout.findViewById(R.id.sco_title);
        listTitle.setText(title);

        if (selectContactDialog.getWindow() != null) {
            selectContactDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        selectContactDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        selectContactDialog.setContentView(selectContactLayout);
        selectContactDialog.setCancelable(true);
        // The dialog is shown before the list is filled. Picking an item does not close it here,
        // so the caller's listener must do that if needed.
        selectContactDialog.show();

        listView = selectContactLayout.findViewById(R.id.list);
        TextView cancelTV = selectContactLayout.findViewById(R.id.cancel);

        // Lists of up to four numbers keep the height from the layout. Longer lists get a fixed
        // height so they scroll.
        if (listContactCountry.size() > 4) {

            // set height of the List
            //on this way i can control how big i want the element.
            //and the rest was bigger or smaller based on element height
            final DisplayMetrics displaymetrics = new DisplayMetrics();
            mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Three quarters of the screen width, using integer division per term. Example: a
            // width of 1080 gives 270 + 540 = 810 px.
            final int height = displaymetrics.widthPixels / 4 + displaymetrics.widthPixels / 2;
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = height;
            listView.setLayoutParams(params);
        }

        SelectContactAdapter adapter = new SelectContactAdapter(mainActivity, R.layout.select_contact_item, listContactCountry);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);

        cancelTV.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        selectContactDialog.cancel();
                    }
                });
    }


    /**
     * Unsubscribe and subscribe user.
     * Will sent signal to the server to save state and will delete token.
     */
    public void unsubscribeNotificationToken(final Context context, final boolean reSubscribing) {
        // Passes reSubscribing through to the request, so the same call handles both unsubscribing
        // and resubscribing.
        Observable<ResultNotificationToken> request = apiCalls.get().unsubscribeNotificationToken(reSubscribing, context);
        // Null without a push token: nothing is sent, and the switch goes back as it was.
        if (request == null) {
            notificationsManager.updateNotificationSwitch(false);
            return;
        }
        // The request runs on an IO thread, and every callback arrives on the main thread, where
        // the toast and switch updates below run. The Disposable is not kept.
        request
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultNotificationToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultNotificationToken resultNotificationToken) {
                        // On success, Useful applies the server result, using the same
                        // reSubscribing flag.
                        useful.get().unsubscribeNotificationToken(resultNotificationToken, context, reSubscribing);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure, the error message is logged under this request name, and a
                        // toast that matches the direction of the change is shown.
                        apiCalls.get().logOnFailureRequests("unsubscribeNotificationToken", throwable.getMessage(), context);
                        @StringRes int text;
                        if (reSubscribing) {
                            text = R.string.resubscribe_uncompleted;
                        } else {
                            text = R.string.unsubscribe_uncompleted;
                        }
                        Toast.makeText(context, context.getString(text), Toast.LENGTH_LONG).show();
                        // The switch is reset after any failure, whether the call was
                        // unsubscribing or resubscribing.
                        notificationsManager.updateNotificationSwitch(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * It shows a loader while doing social auth
     */
    public Dialog showLoginLoader(String socialName, final Activity activity) {

        // parentScrollView supplies only the layout params for inflation, and the view is not
        // attached to it.
        ViewGroup mainViewGroup = activity.findViewById(R.id.parentScrollView);
        final View yourCode = LayoutInflater
                .from(activity)
                .inflate(R.layout.connecting_account, mainViewGroup, false);

        final Dialog waitForLogin = new Dialog(activity);

        if (waitForLogin.getWindow() != null) {
            waitForLogin.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        waitForLogin.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitForLogin.setContentView(yourCode);
        // Not cancelable, so back and outside taps do not close the loader; only the cancel label
        // below does. The dialog is returned so the caller can dismiss it when login ends.
        waitForLogin.setCancelable(false);

        // On a finishing activity the dialog is created and returned but never shown.
        if (!activity.isFinishing()) {
            waitForLogin.show();
        }

        // Any socialName other than "facebook" or "apple" gets the Google logo.
        int icon = R.drawable.social_google_big;
        if (socialName.equals("facebook")) {
            icon = R.drawable.social_facebook_big;
        } else if (socialName.equals("apple")) {
            icon = R.drawable.apple_logo_black_big;
        }

        ImageView socialLogo = yourCode.findViewById(R.id.connecting_social_logo);
        socialLogo.setImageDrawable(ContextCompat.getDrawable(activity, icon));

        TextView cancelTV = yourCode.findViewById(R.id.connecting_cancel);
        cancelTV.setOnClickListener(
                view -> {
                    waitForLogin.cancel();
                    // Uses the notifier's cancel path. firebaseAction 1 means the fixed error text
                    // is never sent to Crashlytics.
                    loginFailedNotifier(activity.getString(R.string.social_login_cancel), "google login canceled",
                            1, activity);

                    // Raises the static cancel flag on SocialLoginActivity, so the login flow
                    // there can see that the user gave up.
                    SocialLoginActivity.cancelRequest = true;
                });

        return waitForLogin;
    }

    /**
     * IT will change the notification based on message received and where the issue arise.
     * It will call the notification also.
     */
    public void loginFailedNotifier(String message, String errorMessage, int firebaseAction, Activity activity) {
        // The popup's parent is looked up by R.id.main_container on the given activity.
        ViewGroup parentElement = activity.findViewById(R.id.main_container);
        int title;
        int pictureID;

        int okButton = R.string.ok;
        String cancelButton = "cancel";

        // The title and picture are chosen by exact match against two known error strings. Any
        // other message, such as the cancel text from showLoginLoader, falls through to the cancel
        // title with the login-error picture.
        if (message.equals(activity.getString(R.string.social_login_error))) {

            title = R.string.social_login_error;

            pictureID = R.drawable.error_general;
        } else if (message.equals(activity.getString(R.string.send_otp_invalid_nr))) {
            title = R.string.send_otp_invalid_nr;
            pictureID = R.drawable.error_general;
        } else {
            // In the fallback branch, a message containing the Facebook session-expired text gets
            // that text as its title instead.
            title = R.string.social_login_cancel;
            if (message.contains(activity.getString(R.string.facebook_session_expired))) {
                title = R.string.facebook_session_expired;
            }
            pictureID = R.drawable.error_log_in;
        }

        // The popup is skipped for a finishing activity, but the Crashlytics step below still
        // runs.
        if (!activity.isFinishing()) {
            useful.get().showCustomErrorPopUp(activity, parentElement, true, pictureID
                    , activity.getString(title), null,
                    activity.getString(okButton), cancelButton);
        }

        // Only firebaseAction 0 records errorMessage as an exception in Crashlytics; any other
        // value just shows the popup.
        if (firebaseAction == 0) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(errorMessage));
        }
    }

    /**
     * Moves the view horizontally between -offset and +offset pixels. Without fillAfter, it
     * returns to its own position when the animation ends.
     */
    public void shakeView(View view, int duration, int offset) {
        Animation translateAnimation = new TranslateAnimation(-offset, offset, 0, 0);
        translateAnimation.setDuration(duration);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        // 5 repeats plus the first run make 6 passes, alternating direction with REVERSE. Example:
        // a duration of 50 ms and an offset of 10 give a 300 ms shake of ±10 px.
        translateAnimation.setRepeatCount(5);
        view.startAnimation(translateAnimation);
    }
}
