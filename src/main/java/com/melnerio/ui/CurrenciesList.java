/*
 * Lets the user pick one currency from a list and returns its code and id to the calling screen.
 * onCreate reads the preselected id from the intent, then either shows the stored currencies or,
 * when the "currencies" cache has expired, requests them and waits for a CURRENCIES_LIST_UPDATED
 * message on the static handler. showCurrencies fills the adapter and sets the shared static
 * selection fields, which onClick_save later returns as the activity result. Without a connection
 * the list and save button are hidden and a red notice is shown instead.
 */
package com.melnerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.CurrencyAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCurrencies;
import com.melnerio.model.CurrencyClass;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.ui.databinding.CurrenciesListBinding;

import java.util.ArrayList;

import javax.inject.Inject;

public class CurrenciesList extends AppCompatActivity implements Handler.Callback {
    /**
     * Public and static so other code can post to the live instance; it points to this activity's
     * handler from onCreate until onDestroy.
     */
    public static Handler handler;
    /**
     * The selection is static, so it outlives one instance and is readable from other classes;
     * onClick_save returns whatever these hold, "USD" and 0 when nothing has changed them.
     */
    public static String selectedCode = "USD";
    public static int selectedId = 0;
    public static int selectedIndex = 0;
    TextView infoTV;
    TextView emptyTV;
    RecyclerView currenciesLV;
    Button saveBtn;
    ArrayList<CurrencyClass> currenciesList;
    CurrencyAdapter currenciesAdapter;
    @Inject
    ApiCalls apiCalls;
    @Inject
    Connectivity connectivity;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    ManageCurrencies currenciesManager;
    @Inject
    Useful useful;
    private CurrenciesListBinding binding;
    private Handler ownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CurrenciesListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        infoTV = binding.currencyInfo;
        emptyTV = binding.currenciesEmptyList;
        currenciesLV = binding.currenciesList;
        saveBtn = binding.currencySaveButton;
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick_save();
            }
        });
        DaggerBuilder.getDaggerComponent(this).inject(this);
        // Runs after injection and after the views are bound, so any message handled here can
        // safely use connectivity, the manager and the views.
        handler = ownHandler = new Handler(Looper.myLooper(), this);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.ca_currency_hint));
        }
        currenciesList = new ArrayList<>();
        currenciesAdapter = new CurrencyAdapter(this, currenciesList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        currenciesLV.setLayoutManager(layoutManager);
        currenciesLV.setHasFixedSize(true);
        currenciesLV.setAdapter(currenciesAdapter);
        Bundle b = getIntent().getExtras();

        if (b != null) {
            // getInt yields 0 when the key is missing, and showCurrencies treats 0 as "mark the
            // default currency".
            selectedId = b.getInt("currency_id");
        }
        if (connectivity.isConnected(this)) {
            // On an expired cache the list stays empty, with the empty label shown, until
            // handleMessage receives a true status and calls showCurrencies.
            if (useful.checkIfCacheExpired("currencies", this)) {
                emptyTV.setVisibility(View.VISIBLE);
                apiCalls.getCurrencies(this);
            } else {
                emptyTV.setVisibility(View.GONE);
                showCurrencies();
            }
        } else
            noInternetMsg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(this, "currencies");
    }

    @Override
    protected void onDestroy() {
        // Drops every pending message for this instance, then clears the static reference only if
        // it is still ours, so a newer instance created before this one is destroyed keeps its
        // handler.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler)
            handler = null;
        super.onDestroy();
    }

    public void showCurrencies() {
        // Rebuilds the list from the manager each time, so calling it repeatedly does not
        // duplicate entries.
        currenciesList.clear();
        currenciesList.addAll(currenciesManager.getAllCurrencies(this));
        currenciesAdapter.notifyDataSetChanged();
        emptyTV.setVisibility(View.GONE);
        // The passed currency is marked, or the default one when none was passed (id 0).
        for (CurrencyClass cc : currenciesList) {
            // The loop does not break, so the last match wins; if nothing matches, the static
            // fields keep their previous values. Example: selectedId 0 and the default currency at
            // index 2 with id 7 gives selectedIndex 2 and selectedId 7.
            if (selectedId == 0 ? cc.getIsDefault() : cc.getId() == selectedId) {
                selectedIndex = currenciesList.indexOf(cc);
                selectedId = cc.getId();
                selectedCode = cc.getCode();
            }
        }
    }

    public void noInternetMsg() {
        // Leaves only the info text visible, coloured red and centred; this class offers no retry
        // from this state.
        saveBtn.setVisibility(View.GONE);
        currenciesLV.setVisibility(View.GONE);
        emptyTV.setVisibility(View.GONE);
        infoTV.setText(R.string.no_internet_msg);
        infoTV.setGravity(Gravity.CENTER_HORIZONTAL);
        infoTV.setTextColor(ContextCompat.getColor(this, R.color.red));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Leaving this way sets no result, so the caller receives RESULT_CANCELED rather than
            // a selection.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case ManageCurrencies.CURRENCIES_LIST_UPDATED: {
                // The sender must put a Boolean in obj for this message: any other type throws
                // ClassCastException and null fails on unboxing.
                boolean status = (boolean) msg.obj;
                if (status)
                    showCurrencies();
                else
                    noInternetMsg();
                return true;
            }
        }
        // Returning false lets other message codes fall through to the Handler's own handling.
        return false;
    }

    private void onClick_save() {
        Intent intent = new Intent();
        // "currency_id" is the same key onCreate reads, so the result can be passed straight back
        // in as the next preselection.
        intent.putExtra("currency_code", selectedCode);
        intent.putExtra("currency_id", selectedId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
