/*
 * Lets the user pick one of several phone lines and then logs in with it through
 * SocialLoginActivity's authenticate. onCreate injects dependencies, reads the line list and
 * credentials from the intent's bundle, sends an analytics event with the numbers and fills the
 * list. The chosen line is held in the static selectedPhoneNr and selectedIndex, which this class
 * only reads and resets. onClick_Continue uses them for either a password login or a social login,
 * and onDestroy resets the selection and clears the stored token if clearSession was requested.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.AbstractClasses.SocialLoginActivity;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.MultipleLinesAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.NumberAlias;
import com.melnerio.model.SocialAccountInfo;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.MultipleLinesBinding;

import java.util.ArrayList;

import javax.inject.Inject;

public class MultipleLinesScreen extends SocialLoginActivity {
    /**
     * These default to empty strings, but each is overwritten with whatever the bundle holds,
     * which is null when a key is absent.
     */
    String password = "", social_token = "", login_type = "";
    Button continueBtn;
    TextView loadingPhoneNrs;
    RecyclerView multipleLinesLV;
    ProgressBar spinner;
    ArrayList<NumberAlias> existingNumbers = new ArrayList<>();
    MultipleLinesAdapter adapter;
    private MultipleLinesBinding binding;
    public boolean clearSession;
    public static String selectedPhoneNr;
    /**
     * The value -1 means no line is chosen; while it holds that value, onClick_Continue shakes the
     * list instead of logging in.
     */
    public static int selectedIndex = -1;

    @Inject
    BaseClass baseClass;
    @Inject
    ManageUI UIManager;
    @Inject
    WriteLog writeLog;
    @Inject
    GtmUtils gtmUtils;

    @Override
    protected void hideSpinner() {
        spinner.setVisibility(View.GONE);
    }

    @Override
    protected View getViewBinding() {
        binding = MultipleLinesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected Activity getLocalActivity() {
        return this;
    }

    @Override
    protected void clearSession(boolean clearSession) {
        // Only a true argument clears the token and sets the flag, so onDestroy clears the token
        // once more on the way out.
        if(clearSession) {
            baseClass.setToken("");
            this.clearSession = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Injection has to come first because the analytics call below uses gtmUtils.
        DaggerBuilder.getDaggerComponent(this).inject(this);

        ActionBar mActionBar = getSupportActionBar();
        if(mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setTitle(getString(R.string.multiple_lines_title));
        }

        // get existing numbers list from intent
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("multiple_lines_bundle");
            if(bundle != null) {
                existingNumbers = bundle.getParcelableArrayList("multiple_numbers_list");
                password = bundle.getString("password");
                social_token = bundle.getString("loginToken");
                login_type = bundle.getString("loginType");
            }
        }

        // binding is assigned only in getViewBinding, so getViewBinding must already have run for
        // this line to work.
        setContentView(binding.getRoot());
        multipleLinesLV = binding.multipleLinesList;
        continueBtn = binding.multipleLinesButton;
        loadingPhoneNrs = binding.multipleLinesEmpty;
        spinner = binding.multipleLinesSpinner;
        continueBtn.setOnClickListener(view -> onClick_Continue());

        // analytics
        Bundle param = new Bundle();
        // The array is sized to the list so toArray fills it in place; an empty list gives an
        // empty lines array.
        String[] numbersDigitsArray = new String[existingNumbers.size()];
        ArrayList<String> numbersList = new ArrayList<>();
        for(NumberAlias nr : existingNumbers) numbersList.add(nr.getPhoneNumber());
        param.putStringArray("lines", numbersList.toArray(numbersDigitsArray));
        gtmUtils.pushCustomEvent("multipleLines_selector", this, param);

        // The empty-state text stays visible only when no lines were passed in.
        if(existingNumbers.size() != 0) loadingPhoneNrs.setVisibility(View.GONE);
        adapter = new MultipleLinesAdapter(this, existingNumbers);
        multipleLinesLV.setHasFixedSize(true);
        multipleLinesLV.setLayoutManager(new LinearLayoutManager(this));
        multipleLinesLV.setAdapter(adapter);
    }

    private void onClick_Continue() {
        if(selectedIndex != -1) {
            spinner.setVisibility(View.VISIBLE);
            // No password means the earlier login was social. For Apple, the stored token is
            // passed with the final flag true; for any other type, the selected number goes into
            // accountInfo's email and no token is sent.
            if(password == null || password.equals("")) {
                if(login_type.equals("apple")) {
                    authenticate(selectedPhoneNr, "", accountInfo, social_token, true);
                } else {
                    accountInfo.setEmail(selectedPhoneNr);
                    authenticate(selectedPhoneNr, "", accountInfo, "", false);
                }
            } else {
                // With a password, the number and password are sent with an empty
                // SocialAccountInfo and no token.
                authenticate(selectedPhoneNr, password, new SocialAccountInfo(), "", false);
            }
            writeLog.printLog(this, "multiple_lines_button pressed.", getClass());
        } else {
            UIManager.shakeView(multipleLinesLV, 20, 10);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        spinner.setVisibility(View.GONE);
        // Reset because the field is static and would otherwise carry the last choice into the
        // next instance of this screen.
        selectedIndex = -1;
        clearSession(clearSession);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) backAction();
        return true;
    }

    private void backAction() {
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // The back key is routed to onKeyDown first and is then still passed on to normal
        // dispatch.
        if(keyCode == KeyEvent.KEYCODE_BACK) onKeyDown(keyCode, event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.multiple_lines;
    }
}
