package com.melnerio.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;

import javax.inject.Inject;

/**
 * Hosts CountriesListFragment, where the user picks the default country. Tapping a country saves
 * it and finishes this screen, so nothing is returned.
 */
public class CountriesList extends AppCompatActivity {

    @Inject
    GtmUtils gtmUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is dropped: CountriesListFragment has no no-argument constructor, so
        // the FragmentManager could not recreate it. A new one is added below instead.
        super.onCreate(null);

        setContentView(R.layout.fragment_parent);
        DaggerBuilder.getDaggerComponent(this).inject(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.select_your_country);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, new CountriesListFragment(this));
        ft.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        MainActivity.activities++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(this, "countries_list");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.activities--;
    }
}
