/*
 * Shows the progress of one pending order and polls the server until the order is failed or
 * successful. onCreate takes the status and order id from the launching intent, or from the
 * "settings" preferences. If a pending order id is missing it redirects to Welcome; otherwise it
 * draws the pending state and sends the first request. getOrderStatus and mHandlerTask form a
 * loop: each non-final answer or error posts the task again, and the delay triples after each run.
 * A final answer clears the stored order, redraws the screen and arms the main button with the
 * next activity's intent.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.model.ResultGetOrderStatus;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.retrofit.RetrofitApi;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.OrderStatusBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OrderStatus extends Activity {

    @Inject RetrofitApi retrofitApi;
    @Inject ApiCalls apiCalls;
    @Inject GtmUtils gtmUtils;
    @Inject Useful useful;
    @Inject WriteLog writeLog;
    /**
     * status holds the latest status from the server, or "" when the response carried none;
     * pendingOrder is the order id sent with every poll.
     */
    String pendingOrder, status;
    String invoiceUrl;
    Button startCallingBtn;
    ImageView statusImg, logOutImg;
    TextView orderStatusTV, invoiceTV, productNameTV, failedMessageTV, orderValueTV;
    /**
     * Set true in onResume and false in onDestroy; polling reschedules itself only while this is
     * true.
     */
    boolean active;
    Handler mHandler;
    /**
     * Destination of the main button, set by updateDisplayedStatus on a final status; it stays
     * null while pending, so taps do nothing.
     */
    Intent intent;
    /**
     * Gates onClick_startCalling together with intent; enableButton keeps it in step with the
     * button's alpha.
     */
    boolean activeButton = false;
    RelativeLayout totalContainerRL;
    /**
     * Delay in milliseconds before the next poll; mHandlerTask triples it on every run, so retries
     * wait 3000, then 9000, then 27000 ms.
     */
    int NEXT_ORDER_STATUS_CHECK = 3000;
    private OrderStatusBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = OrderStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Initialize views
        startCallingBtn = binding.welcomeBtn1Text;
        statusImg = binding.osIcon;
        logOutImg = binding.osLogout;
        orderStatusTV = binding.osStatus;
        invoiceTV = binding.osInvoice;
        productNameTV = binding.osProductName;
        failedMessageTV = binding.osErrorMessage;
        orderValueTV = binding.voiceOrderValue;
        totalContainerRL = binding.osTotalContainer;

        // Listeners can be attached before injection because they only reach injected fields when
        // tapped, after onCreate has returned.
        setListenersOnBtns();

        DaggerBuilder.getDaggerComponent(this).inject(this);

        // Default used when the intent carries no status extra.
        status = "pending";
        mHandler = new Handler();
        Bundle extras = getIntent().getExtras();

        //Receive extras
        if (extras != null) {
            if (getIntent().hasExtra("status"))
                status = extras.getString("status");
            // The order id is read from the extras only when the status is pending; otherwise it
            // comes from preferences below.
            if (status != null && status.equals("pending"))
                pendingOrder = extras.getString("pending_order");
        }
        // The preference fallback defaults to "", so pendingOrder is non-null for the equals check
        // that follows.
        if (pendingOrder == null) {
            SharedPreferences settings = this.getSharedPreferences("settings", MODE_PRIVATE);
            pendingOrder = settings.getString("pending_order", "");
        }

        //If there is no pending order and the status is "pending", start welcome screen instead
        if (status.equals("pending") && pendingOrder.equals("")) {
            Intent intent = new Intent(this, Welcome.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();
            return;
        }

        // The first draw passes null amount and product name, which leaves those views as the
        // layout defines them.
        updateDisplayedStatus(status, getString(R.string.pending_message), null, null);

        // First poll is sent at once; later polls come from mHandlerTask.
        getOrderStatus();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enables rescheduling for responses that arrive from now on.
        active = true;
        gtmUtils.pushOpenScreenEvent(this, "order_status");
    }

    public void getOrderStatus() {
        // A null token returns without posting mHandlerTask, which ends the polling loop.
        String token = useful.validateToken(null, this, false);
        if (token == null)
            return;

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // onNext and onError may touch views directly.
        apiCalls.getOrderStatus(this, token, pendingOrder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultGetOrderStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultGetOrderStatus resultGetOrderStatus) {
                        status = resultGetOrderStatus.getStatus();
                        String message = resultGetOrderStatus.getError_message(), amount = resultGetOrderStatus.getAmount(),
                                productName = resultGetOrderStatus.getProduct_name();
                        // Null message and status become "" so the switch cannot throw; an empty
                        // or unknown status falls to the default branch and is treated as still
                        // pending.
                        if (message == null)
                            message = "";
                        if (status == null)
                            status = "";

                        switch (status) {
                            case "failed":
                                // A failed order is final, so the stored id is cleared and no
                                // further poll is scheduled.
                                clearStoredPendingOrder();
                                writeLog.printLog(OrderStatus.this, "Order status failed with message: " + message, getClass());
                                break;
                            case "successful":
                                // Kept for onClick_invoice, which ignores taps until this is set.
                                invoiceUrl = resultGetOrderStatus.getInvoice_url();
                                clearStoredPendingOrder();
                                // A successful order also sets the has_pin preference to true.
                                updateTokenStatus();
                                writeLog.printLog(OrderStatus.this, "Order status succesfull, amount- " + amount + " product name- " + productName, getClass());
                                break;
                            default:
                                // Any other status polls again after the current delay, but only
                                // while the activity is active.
                                if (active) mHandler.postDelayed(mHandlerTask, NEXT_ORDER_STATUS_CHECK);
                                break;
                        }
                        // Redraw runs after the branch for every status, so final and pending
                        // states both reach the screen.
                        updateDisplayedStatus(status, message, amount, productName);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getApplicationContext(), getString(R.string.internet_connection_problems), Toast.LENGTH_LONG).show();
                        apiCalls.logOnFailureRequests("getOrderStatus", e.getMessage(), OrderStatus.this);
                        writeLog.printLog(OrderStatus.this, "OnError called for method " + "getOrderStatus" + ", error: " + e.getMessage(), getClass());
                        // Network or parsing errors keep polling on the same schedule as a pending
                        // answer.
                        if (active) mHandler.postDelayed(mHandlerTask, NEXT_ORDER_STATUS_CHECK);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    Runnable mHandlerTask = new Runnable() {
        @Override
        public void run() {
            getOrderStatus();
            // The multiply happens after the request is sent; because the answer is posted to the
            // main thread later, the next postDelayed already sees the larger value.
            NEXT_ORDER_STATUS_CHECK = NEXT_ORDER_STATUS_CHECK * 3;
        }
    };

    /**
     * Null arguments leave the matching view unchanged; message is shown whenever it is non-null,
     * including "".
     */
    public void updateDisplayedStatus(String status, String message, String amount, String productName) {
        if (message != null)
            failedMessageTV.setText(message);
        if (amount != null) {
            orderValueTV.setText(amount);
            totalContainerRL.setVisibility(View.VISIBLE);
        }
        if (productName != null) {
            productNameTV.setText(productName);
            productNameTV.setVisibility(View.VISIBLE);
        }
        // Only "failed" and "successful" are final; any other string shows the pending look and
        // disables the button.
        switch (status) {
            case "failed":
                orderStatusTV.setText(getString(R.string.failed));
                statusImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.order_failed));
                invoiceTV.setVisibility(View.GONE);
                // Failed orders offer a retry that returns to Welcome, with the button text
                // changed to "try again".
                intent = new Intent(this, Welcome.class);
                startCallingBtn.setText(R.string.try_again);
                enableButton(true);
                break;

            case "successful":
                orderStatusTV.setText(getString(R.string.successful));
                statusImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.order_successful));
                invoiceTV.setVisibility(View.VISIBLE);
                // Successful orders continue to MainActivity; the button keeps its layout text.
                intent = new Intent(this, MainActivity.class);
                enableButton(true);
                break;

            default:
                orderStatusTV.setText(getString(R.string.pending));
                statusImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.order_pending));
                enableButton(false);
                break;
        }
    }


    /**
     * Only the alpha and the activeButton flag change; the button still receives clicks, which
     * onClick_startCalling filters.
     */
    public void enableButton(boolean enable) {
        if (enable) {
            startCallingBtn.setAlpha(1f);
            activeButton = true;
        } else {
            startCallingBtn.setAlpha(0.5f);
            activeButton = false;
        }
    }


    private void logOutConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.log_out_confirmation));
        // OK closes the dialog and then logs out through useful; Cancel only closes it.
        builder.setPositiveButton(getString(R.string.ok), ((dialog, i) -> {
                    dialog.cancel();
                    useful.logOut(this);
                })
        );
        builder.setNegativeButton(getString(R.string.cancel), ((dialog, i) -> dialog.cancel()));

        builder.create().show();

    }


    //Reset 'pending order' from shared memory
    public void clearStoredPendingOrder() {
        // Writes "" instead of removing the key, which matches the "" default read in onCreate;
        // apply() saves in the background.
        SharedPreferences settings;
        settings = this.getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("pending_order", "");
        editor.apply();
    }

    /**
     * Marks the has_pin preference true after a successful order.
     */
    public void updateTokenStatus() {
        SharedPreferences settings;
        settings = this.getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("has_pin", true);
        editor.apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing active stops responses that arrive after destruction from rescheduling;
        // removing callbacks drops any poll already queued.
        active = false;
        if (mHandler != null && mHandlerTask != null) {
            mHandler.removeCallbacks(mHandlerTask);
            mHandler = null;
        }

    }

    private void onClick_logout() {
        // The stored order is cleared before the dialog is shown, so it is gone whether the user
        // confirms or cancels.
        clearStoredPendingOrder();
        logOutConfirmation();
        writeLog.printLog(this, "os_logout button pressed.", getClass());
    }

    private void onClick_startCalling() {
        // Works only once a final status has set intent and enabled the button; CLEAR_TOP plus
        // finish leaves this screen off the back stack.
        if (activeButton && intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();
        }
    }

    private void onClick_invoice() {
        // invoiceUrl is set only by a successful result, so earlier taps are ignored.
        if (invoiceUrl == null)
            return;
        Intent intent = new Intent(this, WebPageView.class);
        intent.putExtra("url", invoiceUrl);
        intent.putExtra("name", "Invoice");
        startActivity(intent);
        writeLog.printLog(this, "os_invoice button pressed, invoice url: " + invoiceUrl, getClass());
    }

    /**** **** **** **** **** **** **** **** ****
     Listeners
     **** **** **** **** **** **** **** **** ****/
    //Set listeners for buttons
    private void setListenersOnBtns() {
        // Each view delegates to one private handler; the invoice text is clickable only while it
        // is visible.
        logOutImg.setOnClickListener(view -> onClick_logout());
        startCallingBtn.setOnClickListener(view -> onClick_startCalling());
        invoiceTV.setOnClickListener(view -> onClick_invoice());

    }

}
