/*
 * Asks the server to send a one-time password by SMS to the phone number passed in the intent,
 * with a spinner while the request runs. onCreate binds the views, injects the helpers, and fills
 * the description with the number. It also publishes a Handler in a static field so that code
 * holding the class can post HideSpinner or OtpRequestSuccessful messages. Either message hides
 * the spinner; onDestroy drops pending messages and unpublishes the handler if it is still the
 * current one.
 */
package com.melnerio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.SendOtpSmsBinding;

import javax.inject.Inject;

public class SendOneTimePasswordScreen extends AppCompatActivity implements Handler.Callback {

    @Inject ApiCalls apiCalls;
    @Inject WriteLog writeLog;
    @Inject Useful useful;
    Button sendOtpSmsBTN;
    TextView sendOtpDescTV;
    ProgressBar sendOtpSmsSpinner;

    /**
     * Values for Message.what; handleMessage treats both the same way.
     */
    public static int HideSpinner = 1, OtpRequestSuccessful = 2;
    /**
     * Static so code outside the activity can reach the live instance; it is cleared on destroy
     * only when it still refers to this instance's handler.
     */
    public static Handler handler;
    private Handler ownHandler;
    ConstraintLayout mainContainer;
    String phoneNr;

    private SendOtpSmsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the creating thread's looper with this activity as the callback, so messages
        // are handled in handleMessage.
        ownHandler = new Handler(Looper.myLooper(), this);
        handler = ownHandler;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.send_otp_title));
        }
        binding = SendOtpSmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Initialize views
        sendOtpDescTV = binding.sendOtpDesc;
        sendOtpSmsBTN = binding.sendOtpSmsBtn;
        sendOtpSmsSpinner = binding.sendOtpSmsSpinner;
        mainContainer = binding.mainContainer;

        sendOtpSmsBTN.setOnClickListener(view -> onClick_sendSms());

        DaggerBuilder.getDaggerComponent(this).inject(this);

        // With no extras, phoneNr stays null and is formatted into the description as is.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            phoneNr = extras.getString("phoneNr");
        }

        // The resource string is formatted with the number and then rendered as HTML by useful.
        String sendOtpTmp = String.format(getResources().getString(R.string.send_otp_info), phoneNr);
        sendOtpDescTV.setText(useful.fromHtml(sendOtpTmp));
        sendOtpDescTV.setGravity(Gravity.CENTER);
    }

    /**** **** **** **** **** **** **** **** ****
     Listeners
     ****  **** **** **** **** **** **** ****/
    //Press on send SMS btn
    private void onClick_sendSms() {
        // Without network access the tap does nothing and the spinner stays hidden.
        if (useful.haveNetworkAccess(this)) {
            apiCalls.generateOneTimePassword(useful.getStoreId(this), phoneNr, this, mainContainer, this);
            writeLog.printLog(this, "send_otp_sms_btn pressed.", getClass());
            // The spinner stays visible until a HideSpinner or OtpRequestSuccessful message arrives.
            sendOtpSmsSpinner.setVisibility(View.VISIBLE);
        }
    }

    public void hideSpinner() {
        sendOtpSmsSpinner.setVisibility(View.GONE);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Any other what value is ignored, yet still reported as handled.
        if (message.what == HideSpinner || message.what == OtpRequestSuccessful) {
            hideSpinner();
        }
        // Returning true marks every message as consumed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backAction();
        }
        // Returns true for every item, not only the home arrow.
        return true;
    }

    private void backAction() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Removes this handler's queued messages, then nulls the static field only if a newer
        // instance has not already replaced it.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler) {
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final int keyCode = event.getKeyCode();
        // Back key events are passed to onKeyDown and then to the normal dispatch as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyDown(keyCode, event);
        }
        return super.dispatchKeyEvent(event);
    }

}
