/*
 * Shows the message conversation with one phone number and lets the user reply, building on the
 * ComposeNewSms screen. The number comes from the intent extras; without it the screen records an
 * error and closes. A view model's live list feeds the adapter, and every message still in the
 * "pending" state triggers a delayed status check on a shared background thread, with the delay
 * growing four-fold per call. A layout listener scrolls to the newest message whenever the visible
 * window height shrinks.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.AbstractClasses.ComposeNewSms;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.CustomSmsListAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageSms;
import com.melnerio.model.SmsClass;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.CustomSmsListBinding;
import com.melnerio.ui.viewmodels.CustomSMSViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CustomSmsList extends ComposeNewSms {
    /**
     * Growth factor for the check delay: starting from 1, calls give 4, 16, 64 and 256 seconds;
     * the fifth call makes it 1024, which is above SCHEDULE_MAX_SECONDS, so at most four checks
     * are scheduled per instance.
     */
    public static final int SCHEDULE_SECONDS = 4;
    public static final int SCHEDULE_MAX_SECONDS = 256;
    public static final String PENDING_STATUS = "pending";
    public static Handler handler;
    /**
     * Static and single-threaded, so checks from all instances run one after another off the main
     * thread, and checkPendingSmsStatus is called on that thread.
     */
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    int currentScheduleTime = 1;
    View decorView;
    RecyclerView smsListLV;
    CustomSmsListAdapter customSmsListAdapter;
    ArrayList<SmsClass> smsList;
    int lastVisibleDecorViewHeight = 0;
    private CustomSmsListBinding binding;
    private CustomSMSViewModel mViewModel;
    @Inject
    GtmUtils gtmUtils;

    @Inject
    ManageSms smsManager;

    @Inject
    ManageNumbers numbersManager;

    @Inject
    WriteLog writeLog;

    @Override
    protected View getViewBinding() {
        binding = CustomSmsListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);

            int visibleDecorViewHeight = r.height();

            // A smaller visible height than last time, such as when the soft keyboard opens, moves
            // the list to its last item; the first layout only records the height because the
            // stored value starts at 0.
            if (lastVisibleDecorViewHeight > visibleDecorViewHeight) {
                smsListLV.smoothScrollToPosition(customSmsListAdapter.getItemCount() - 1);
            }

            lastVisibleDecorViewHeight = visibleDecorViewHeight;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerBuilder.getDaggerComponent(this).inject(this);

        smsListLV = binding.customSmsList;
        Bundle b = getIntent().getExtras();
        if (b != null) {
            number = b.getString("number");
        }

        writeLog.printLog(this, "Phone number is " + number, getClass());

        // Returns before the view model, adapter and layout listener are set up, so nothing below
        // runs for a missing or empty number.
        if (number == null || number.equals("")) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't find number in customSms bundle"));
            finish();
            return;
        }

        mViewModel = new ViewModelProvider(this).get(CustomSMSViewModel.class);

        formattedNumber = numbersManager.formatNumber(number);
        // scheduleSmsCheck only schedules work while this flag is true.
        running = true;
        writeLog.printLog(this, "Formatted number is: " + formattedNumber, this.getClass());
        smsList = new ArrayList<>();
        customSmsListAdapter = new CustomSmsListAdapter(smsList, this);
        smsListLV.setHasFixedSize(true);
        smsListLV.setLayoutManager(new LinearLayoutManager(this));
        smsListLV.setAdapter(customSmsListAdapter);
        if (number != null) {
            mViewModel.getLiveSmsByNumber(number).observe(this, new Observer<List<SmsClass>>() {
                @Override
                public void onChanged(List<SmsClass> smsClasses) {
                    // The cast requires the view model to deliver an ArrayList; any other List
                    // type throws ClassCastException.
                    customSmsListAdapter.setData((ArrayList<SmsClass>) smsClasses);
                    smsListLV.scrollToPosition(customSmsListAdapter.getItemCount() - 1);
                    // Called once per pending message, so two pending messages in one update
                    // schedule checks after 4 and then 16 seconds.
                    for (SmsClass sc : smsClasses)
                        if (sc.getStatus().equals(PENDING_STATUS))
                            scheduleSmsCheck();
                }
            });
        }
        decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(this, "sms_conversation");
    }

    @Override
    protected void sendSMS(String sms) {
        // Sends to the formatted number rather than the raw extra, then clears the input box.
        smsManager.sendSms(formattedNumber, sms, this);
        bodyET.setText("");
    }

    void scheduleSmsCheck() {
        // The task holds only a weak reference, so a wait of up to 256 seconds does not keep a
        // closed activity in memory, and a destroyed activity is skipped.
        final WeakReference<CustomSmsList> activityRef = new WeakReference<>(this);
        final ManageSms manager = smsManager;
        Runnable task = () -> {
            CustomSmsList activity = activityRef.get();
            if (activity != null && !activity.isDestroyed())
                manager.checkPendingSmsStatus(activity);
        };
        // Once past the maximum the value stops growing, which keeps it from overflowing on later
        // calls.
        if (currentScheduleTime <= SCHEDULE_MAX_SECONDS)
            currentScheduleTime *= SCHEDULE_SECONDS;
        if (currentScheduleTime <= SCHEDULE_MAX_SECONDS && running)
            worker.schedule(task, currentScheduleTime, TimeUnit.SECONDS);
    }

    @Override
    protected void showSelectContactsOptions() {
    }

    @Override
    protected Activity getLocalActivity() {
        return CustomSmsList.this;
    }
}
