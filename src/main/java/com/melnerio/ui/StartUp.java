/*
 * Shows the first screen for a user with an account but no session, or forwards straight to the
 * tutorial when it has not been viewed and the app has one. Otherwise it shows a three-page slider
 * that advances itself, plus login, create-account and sandbox store-ID controls. The slide timer
 * is a loop: mHandlerTask moves the pager and calls postDelayHandler, which posts mHandlerTask
 * again, while a manual page change restarts the delay. Each navigation away sets redirect to true
 * before finish, because onDestroy ends the whole process when redirect is false. The static
 * handler lets other code post SHOW_LOGIN_LOADER to show the Apple login loader.
 */
package com.melnerio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.melnerio.AbstractClasses.SocialLoginActivity;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageUI;
import com.melnerio.tools.CustomViewPager;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.StartUpBinding;

import java.util.Objects;

import javax.inject.Inject;

public class StartUp extends SocialLoginActivity implements Handler.Callback {

    /**
     * One-based slide number, so the pager index is always currentSlide - 1.
     */
    int currentSlide=1;
    private StartUpBinding binding;
    Button loginBtn, createAccountBtn;
    /**
     * Milliseconds between automatic slide changes.
     */
    int NEXT_SLIDE_DELAY = 3000;
    public static int SHOW_LOGIN_LOADER = 1;
    /**
     * Static so other classes can reach the live instance; onDestroy clears it only if it still
     * points to this instance's handler, so a newer instance's handler is not wiped.
     */
    public static Handler handler;
    private Handler ownHandler;
    Runnable mHandlerTask = new Runnable(){
        @Override
        public void run() {
            // Wraps around before advancing: with 3 pages, slide 3 becomes 3 % 3 = 0, then 1,
            // which is pager index 0; slide 1 becomes 1, then 2, which is index 1.
            currentSlide %= NUM_PAGES;
            currentSlide++;
            // Move viewpager to current position
            startUpVP.setCurrentItem(currentSlide - 1, true);
            // Reposts this same task, which keeps the loop running until removeCallbacks stops it.
            postDelayHandler();
        }
    };
    /**
     * Runs only the slide task; it is null after onDestroy and also stays null when onCreate takes
     * the tutorial branch.
     */
    Handler mHandler;
    ViewGroup parent;
    boolean active;
    RelativeLayout inputStoreContainer, sandboxContainer;
    Dialog alertDialogOptions;
    MaterialButton saveStoreBtn, sandboxBtn;

    @Inject
    ManageUI UIManager;
    @Inject
    Useful useful;
    @Inject
    WriteLog writeLog;
    @Inject
    GtmUtils gtmUtils;
    TextInputEditText editStoreId;

    /**
     * The sandbox store ID typed by the user is kept under SANDBOX_STORE_ID in this preference
     * file and read back into the text field on create.
     */
    public static final String API_PREFERENCES = "api_preferences";
    public static final String SANDBOX = "sandbox";
    public static final String SANDBOX_STORE_ID = "sandbox_store_id";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.start_up;
    }

    TabLayout tabLayout;
    CustomViewPager startUpVP;
    /**
     * Drives both the adapter's page count and the wrap-around in mHandlerTask; adding a page also
     * needs new cases in getItem and showSlider.
     */
    private static final int NUM_PAGES = 3;

    @Override
    protected Activity getLocalActivity() {
        return this;
    }

    @Override
    protected View getViewBinding() {
        binding = StartUpBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Called from onCreate after the binding fields are assigned, since every view used here comes
     * from them.
     */
    public void InitializeUI()
    {
        StartUpSliderPagerAdapter startUpSliderPagerAdapter = new StartUpSliderPagerAdapter(getSupportFragmentManager());
        startUpVP.setAdapter(startUpSliderPagerAdapter);
        tabLayout.setupWithViewPager(startUpVP);
        // The sandbox controls start hidden each time the screen is built.
        sandboxContainer.setVisibility(View.GONE);


        startUpVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                              @Override
                                              public void onPageSelected(int position) {
                                                  // Converts the zero-based position to the one-based
                                                  // slide number.
                                                  currentSlide = position + 1;
                                                  // Removing the pending task before reposting keeps a
                                                  // single task queued; otherwise two would run per
                                                  // period and skip slides.
                                                  mHandler.removeCallbacks(mHandlerTask);
                                                  postDelayHandler();
                                              }

                                              @Override
                                              public void onPageScrollStateChanged(int position) {
                                              }

                                              @Override
                                              public void onPageScrolled(int position, float positionOffset,
                                                                         int positionOffsetPixels) {
                                              }
                                          });

        loginBtn.setOnClickListener(view -> onClick_login());

        createAccountBtn.setOnClickListener(view -> onClick_createAcc());

        sandboxBtn.setOnClickListener(view -> inputStoreContainer.setVisibility(View.VISIBLE));
        saveStoreBtn.setOnClickListener(view -> {
            // An empty entry only shows a toast and saves nothing. requireNonNull throws if the
            // field returns no text object.
            if (!Objects.requireNonNull(editStoreId.getText()).toString().isEmpty()) {
                getSharedPreferences(API_PREFERENCES, MODE_PRIVATE).edit().putString(SANDBOX_STORE_ID, editStoreId.getText().toString()).apply();
                inputStoreContainer.setVisibility(View.GONE);
                // After the store ID is saved, the SANDBOX flag is written as false.
                setApiPath();
                InputMethodManager inputMethodManager = (InputMethodManager)
                        this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the window token of the clicked save button.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } else {
                Toast.makeText(this, "Please provide a store ID.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        DaggerBuilder.getDaggerComponent(this).inject(this);

        SharedPreferences apiPreferences = getSharedPreferences(API_PREFERENCES, MODE_PRIVATE);

        SharedPreferences settings= getSharedPreferences("tutorial",0);
        // The tutorial is shown only when the "viewed" flag is unset and useful reports a
        // tutorial. redirect is set so that destroying this finished screen does not end the
        // process.
        if(!settings.getBoolean("viewed",false) && useful.hasTutorial(this)){
            Intent intent1= new Intent( this, Tutorial.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
            redirect = true;
            finish();
        }

        else {

            // None of these fields, nor either handler, is set in the tutorial branch; the null
            // checks in onDestroy depend on that.
            loginBtn = binding.loginButton;
            createAccountBtn = binding.caButton;
            startUpVP = binding.pager;
            tabLayout = binding.dots;
            parent = binding.mainContainer;
            inputStoreContainer = binding.editStoreContainer;
            saveStoreBtn = binding.saveStoreBtn;
            sandboxContainer = binding.sandboxContainer;
            sandboxBtn = binding.sandboxBtn;
            editStoreId = binding.editStoreId;

            // Bound to the looper of the thread running onCreate, so posted messages reach
            // handleMessage on that thread.
            handler = ownHandler = new Handler(this);

            // Hide the action bar
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
                actionBar.hide();

            editStoreId.setText(apiPreferences.getString(SANDBOX_STORE_ID, ""));

            InitializeUI();
            // From here, leaving this screen without choosing a navigation action ends the process
            // in onDestroy.
            redirect = false;
            //  advance to the next slide every NEXT_SLIDE_DELAY ms
            mHandler = new Handler(Looper.myLooper(), this);
            // Starts the first delay; the task keeps itself going after that.
            postDelayHandler();

            // Warns the user when another screen left an address-book number to call, since a call
            // needs a login first.
            if (MainActivity.ADDRESS_BOOK_PARSED_NUMBER != null && !MainActivity.ADDRESS_BOOK_PARSED_NUMBER.equals(""))
                 Toast.makeText(this, getString(R.string.login_before_place_call), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Only sets the SANDBOX flag to false; the store ID itself is saved by the caller.
     */
    private void setApiPath() {

        getSharedPreferences(API_PREFERENCES, MODE_PRIVATE).edit().putBoolean(SANDBOX, false).apply();
    }

    @Override
    public void onResume(){
        super.onResume();
        active=true;
    }

    /**
     * Cancels the dialog built by showCreateAccountOptions.
     */
    @Override
    protected void closeDialog() {
        alertDialogOptions.cancel();
    }

    /**
     * Builds a new dialog on every call and replaces alertDialogOptions, so closeDialog always
     * targets the latest one.
     */
    private void showCreateAccountOptions() {

        ViewGroup parent = findViewById(R.id.main_container);
        // Passing the parent with attachToRoot false lets the layout parameters resolve without
        // adding the view to the screen; the dialog takes it through setContentView.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.create_account_options,parent, false);
        alertDialogOptions = new Dialog(this);
        if (alertDialogOptions.getWindow() != null)
            Objects.requireNonNull(alertDialogOptions.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires window features to be requested before setContentView.
        alertDialogOptions.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialogOptions.setContentView(view);
        MaterialButton fbBtn = alertDialogOptions.findViewById(R.id.fb_button);
        MaterialButton buttonApple = alertDialogOptions.findViewById(R.id.apple_button);
        MaterialButton googleBtn = alertDialogOptions.findViewById(R.id.google_button);

        //set solid button colors for versions under Lollipop
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            fbBtn.setBackgroundColor(getResources().getColor(R.color.blue_facebook));
            buttonApple.setBackgroundColor(getResources().getColor(R.color.black));
            googleBtn.setBackgroundColor(getResources().getColor(R.color.gray_light));
        }

        alertDialogOptions.setCancelable(true);

        alertDialogOptions.show();

        buttonApple.setOnClickListener(view12 -> Toast.makeText(this, "Apple button pressed!", Toast.LENGTH_SHORT).show());

        TextView caoCancel = view.findViewById(R.id.cao_cancel);
        caoCancel.setOnClickListener(view1 -> alertDialogOptions.cancel());

        TextView caoEmail = view.findViewById(R.id.cao_email);
        // Logs a login_attempt event marked as email and create_account, then sets redirect before
        // finishing so the process survives.
        caoEmail.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("login_type", "email");
            bundle.putString("create_account", "true");
            gtmUtils.pushCustomEvent("login_attempt", this, bundle);
            redirect = true;
            alertDialogOptions.cancel();
            Intent intent= new Intent( this, CreateAccount.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        // Wires the social sign-in buttons inside the same dialog view.
        addActionOnSocialButtons(view);
    }

    private void onClick_createAcc() {

        // The has_social_login resource decides between the options dialog and going straight to
        // CreateAccount.
        if (getResources().getBoolean(R.bool.has_social_login))
            showCreateAccountOptions();
        else {
            redirect = true;
            Intent intent= new Intent( this, CreateAccount.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    private void onClick_login() {
        redirect = true;
        Intent intent= new Intent( this, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private class StartUpSliderPagerAdapter extends FragmentStatePagerAdapter {

        StartUpSliderPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Positions 0 to 2 map to their own slide, and any other position falls back to slide 0.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return StartUpSlide.newInstance(0);
                case 1:
                    return StartUpSlide.newInstance(1);
                case 2:
                    return StartUpSlide.newInstance(2);
            }
            return StartUpSlide.newInstance(0);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    //Single slide of the start-up pager
    @SuppressLint("ValidFragment")
    public static class StartUpSlide extends Fragment {
        /**
         * Views of a single slide, looked up again each time onCreateView inflates the template.
         */
        ImageView sliderIconImg;
        TextView sliderTitleTV, sliderSubtitleTV;

        /**
         * The position goes into the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        public static StartUpSlide newInstance(int position) {

            StartUpSlide fragment = new StartUpSlide();
            Bundle args = new Bundle();
            args.putInt("position", position);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.start_up_slider_template, container, false);

            sliderTitleTV = rootView.findViewById(R.id.slider_title);
            sliderSubtitleTV = rootView.findViewById(R.id.slider_subtitle);
            sliderIconImg = rootView.findViewById(R.id.slider_icon);

            // Arguments are present only when the fragment was created through newInstance.
            int position = getArguments().getInt("position");

            showSlider(position);

            return rootView;
        }

        /**
         * A position outside 0 to 2 leaves the template's default contents. The subtitle of slide
         * 0 depends on has_social_login.
         */
        private void showSlider(int position) {

        switch (position) {

            //S1 LOGIN
            case 0:
                sliderIconImg.setImageResource(R.drawable.slider_icon1);
                sliderTitleTV.setText(getString(R.string.slider_title_1));
                if (getResources().getBoolean(R.bool.has_social_login))
                    sliderSubtitleTV.setText(getString(R.string.slider_subtitle_1));
                else
                    sliderSubtitleTV.setText(getString(R.string.slider_subtitle_1_no_social));
                break;

            case 1:
                sliderIconImg.setImageResource(R.drawable.slider_icon2);
                sliderTitleTV.setText(getString(R.string.step2_title));
                sliderSubtitleTV.setText(getString(R.string.slider_subtitle_2));
                break;

            //S3 START CALLING
            case 2:
                sliderIconImg.setImageResource(R.drawable.slider_icon3);
                sliderTitleTV.setText(getString(R.string.start_calling));
                sliderSubtitleTV.setText(getString(R.string.slider_subtitle_3));
                break;
            }

        }
    }

    /**
     * Posts one run only; the repetition comes from mHandlerTask calling this again.
     */
    private void postDelayHandler(){
        mHandler.postDelayed(mHandlerTask, NEXT_SLIDE_DELAY );
    }

    /**
     * Only SHOW_LOGIN_LOADER has an effect, but true is returned for every message, marking each
     * one as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        //Apple SDK CALLBACK
        if (msg.what == SHOW_LOGIN_LOADER)
            UIManager.showLoginLoader("apple",this);

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
        // Without a redirect, destroying this screen ends the whole process (not when a
        // configuration change, such as a rotation, recreates it).
        if (!redirect && !isChangingConfigurations()) {
            Runtime.getRuntime().gc();
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // Removing the task stops the slide loop so it cannot move the pager after destruction.
        if (mHandler != null && mHandlerTask != null) {
            mHandler.removeCallbacks(mHandlerTask);
            mHandler = null;
        }
        // ownHandler exists only when onCreate took the slider branch; pending messages are
        // dropped so none reach a destroyed screen.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler)
                handler = null;
        }
    }
}
