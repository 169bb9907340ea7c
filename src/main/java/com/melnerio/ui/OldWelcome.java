package com.melnerio.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.tools.Useful;
import com.melnerio.ui.databinding.OldWelcomeBinding;

import javax.inject.Inject;

/**
 * Landing page of an account that has no PIN yet and no welcome buttons. It names the store and,
 * when CreateAccount passed one in the "email" extra, the address the account was created with.
 */
public class OldWelcome extends AppCompatActivity {

    @Inject
    GtmUtils gtmUtils;
    @Inject
    Useful useful;

    private OldWelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = OldWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DaggerBuilder.getDaggerComponent(OldWelcome.this).inject(OldWelcome.this);

        // As in Welcome, a missing session token ends here with a log out.
        SharedPreferences settings = getSharedPreferences("settings", 0);
        if (settings.getString("session_token", "").equals("")) {
            useful.logOut(this);
            return;
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle(getString(R.string.welcome));
        }

        // A saved "store_name" overrides the default from resources.
        binding.oldWelcomeStoreName.setText(settings.getString("store_name", getString(R.string.def_store_name)));

        String email = getIntent().getStringExtra("email");
        if (email != null && !email.equals("")) {
            binding.cacEmail.setText(email);
        } else {
            // Reached from Welcome, which passes no email.
            binding.cacAboveEmailText.setVisibility(View.GONE);
            binding.cacEmailHolder.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(this, "old_welcome");
    }
}
