/*
 * Activity that lists SMS threads. A CustomSMSViewModel exposes them as LiveData, and each
 * emission replaces the RecyclerView adapter's data and shows or hides an empty-state card. The
 * floating button and the empty card both open NewSms. Start and stop move the shared
 * MainActivity.activities counter up and down. Each resume asks the SMS manager to update contact
 * names on the list and pushes a screen-open analytics event.
 */
package com.melnerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.MainSmsListAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageSms;
import com.melnerio.model.SmsThread;
import com.melnerio.ui.databinding.MainSmsListBinding;
import com.melnerio.ui.viewmodels.CustomSMSViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainSmsList extends AppCompatActivity {

    public static Handler handler;
    RecyclerView mainSmsLV;
    FloatingActionButton new_sms;
    View empty;
    CardView emptyCard;
    ArrayList<SmsThread> smsList;
    MainSmsListAdapter mainSmsListAdapter;
    private MainSmsListBinding binding;
    private CustomSMSViewModel mViewModel;

    @Inject
    ManageSms smsManager;

    @Inject
    GtmUtils gtmUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainSmsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mainSmsLV=binding.mainSmsList;
        new_sms=binding.newSms;
        empty=binding.emptyMessages;
        emptyCard=binding.emptyMessagesCard;

        new_sms.setOnClickListener(view -> onClick_newSms());

        emptyCard.setOnClickListener(view -> onClick_newSms());

        // Injection must happen before onResume, which uses smsManager and gtmUtils. The click
        // listeners above are set first, but they cannot fire before the activity is shown.
        DaggerBuilder.getDaggerComponent(this).inject(this);

        // The view model is kept in the activity's ViewModelStore, so it survives configuration
        // changes.
        mViewModel = new ViewModelProvider(this).get(CustomSMSViewModel.class);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.sms));
        }

        smsList = new ArrayList<>();
        // The adapter starts with this empty list, and later data arrives through setData from the
        // observer below.
        mainSmsListAdapter = new MainSmsListAdapter(smsList, this);

        mainSmsLV.setHasFixedSize(true);
        mainSmsLV.setLayoutManager(new LinearLayoutManager(this));
        mainSmsLV.setAdapter(mainSmsListAdapter);

        // The observer is tied to this activity's lifecycle, so updates reach the list only while
        // the activity is at least started. The cast requires the view model to emit an ArrayList.
        // Example: an emission of zero threads shows the empty card, and an emission of three
        // threads hides it.
        mViewModel.getLiveSmsThread().observe(this, smsThreads -> {
            mainSmsListAdapter.setData((ArrayList<SmsThread>) smsThreads);

            if (smsThreads.size()==0){
                emptyCard.setVisibility(View.VISIBLE);
            } else {
                emptyCard.setVisibility(View.GONE);
            }

        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        MainActivity.activities++;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreate, and passes the list
        // instance created in onCreate.
        smsManager.updateThreadContactNames(smsList, this);

        gtmUtils.pushOpenScreenEvent(this,"main_sms_list");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        // Returns true for every item, so any menu selection counts as handled even though only
        // the home button does anything.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the increment in onStart.
        MainActivity.activities--;

    }

    private void onClick_newSms() {
        Intent intent = new Intent(this, NewSms.class);
        startActivity(intent);
    }
}
