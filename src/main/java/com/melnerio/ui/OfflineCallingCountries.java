/*
 * Screen that lists the countries offered for offline calling in a vertical RecyclerView, and
 * hands the user's residential country code to the adapter alongside the list. onCreate inflates
 * the layout, injects dependencies, sets up the action bar and builds the adapter. onResume
 * reports a screen-open event, and onStart and onStop keep a shared activity count.
 */
package com.melnerio.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.OfflineCountriesAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.OfflineCallingCountry;
import com.melnerio.ui.databinding.OfflineCallingCountriesBinding;

import javax.inject.Inject;

public class OfflineCallingCountries extends AppCompatActivity{
    @Inject
    GtmUtils gtmUtils;
    @Inject
    ManageUI UIManage;

    @Inject
    ManageOfflineCalls offlineCallsManager;
    
    private OfflineCallingCountriesBinding binding;
    RecyclerView countriesLV;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = OfflineCallingCountriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        countriesLV = binding.ocCountrySelectorList;
        // Injection has to happen before getAvailableCountries and getResidentialCountry below,
        // since offlineCallsManager is null until this call fills it.
        DaggerBuilder.getDaggerComponent(this).inject(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.select_your_country));
        }

        OfflineCallingCountry[] countries = offlineCallsManager.getAvailableCountries(this);
        OfflineCallingCountry residential = offlineCallsManager.getResidentialCountry(this);

        OfflineCountriesAdapter countriesAdapter = new OfflineCountriesAdapter(countries, residential.getCode(), this);

        countriesLV.setAdapter(countriesAdapter);

        // Declares that adapter changes never resize the RecyclerView itself, so it can skip
        // re-measuring on each update.
        countriesLV.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        countriesLV.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with the decrement in onStop, so each instance adds one to the shared
        // MainActivity.activities counter only while started.
        MainActivity.activities++;
    }

    @Override
    public void onResume() {
        super.onResume();

        gtmUtils.pushOpenScreenEvent(this, "offline_calling_countries");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        // Returns true for every item, so all menu selections are reported as handled; only the
        // home arrow closes the screen.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.activities--;
    }
}
