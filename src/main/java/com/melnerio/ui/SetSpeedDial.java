/*
 * Runs the screen that adds, edits or removes one speed dial entry: a digit bound to a name and a
 * phone number. onCreate wires views and listeners, injects its collaborators, reads optional
 * "digit", "name" and "number" extras, and switches to edit mode with a delete button when all
 * three are present. Each edit of the number field runs updateCountry, which looks up the country,
 * shows its flag, reformats the text and dims or lights the save area. Save and delete go through
 * changeSpeedDial, which validates input, then setSpeedDial sends the request. Other code drives
 * the screen afterwards through the static handler, whose messages handleMessage turns into hiding
 * spinners, showing an error or finishing.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.ContactClass;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.model.SpeedDialClass;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.CustomTextInputLayout;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.SetSpeedDialBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class SetSpeedDial extends AppCompatActivity implements Handler.Callback {

    /**
     * Published so code outside this activity can post ManageSpeedDials message codes to the live
     * screen; onDestroy sets it back to null only while it still points at this instance's
     * ownHandler.
     */
    public static Handler handler;
    private Handler ownHandler;
    @Inject
    ApiCalls apiCalls;
    @Inject
    Connectivity connectivity;
    AutoCompleteTextView nameET;
    AutoCompleteTextView numberET;
    Button saveBtn;
    Button deleteBtn;
    CustomTextInputLayout nameTIL;
    CustomTextInputLayout numberTIL;
    /**
     * Tracks whether the soft keyboard was already seen open, so the layout listener scrolls once
     * per opening rather than on every layout pass.
     */
    boolean keyPadOpened = false;
    String name = "";
    String number = "";
    @Inject
    ManageCountries countriesManager;
    /**
     * Country name from the last lookup that found a country; changeSpeedDial treats an empty
     * value as an invalid number.
     */
    String currentCountry = "";
    ImageView countryFlagImg;
    ProgressBar savePB;
    ProgressBar removePB;
    RelativeLayout saveRL;
    @Inject
    ManageSpeedDials speedDialsManager;
    ScrollView scrollView;
    /**
     * Digit being assigned; when no "digit" extra arrives it is filled from the first free digit
     * reported by the speed dial manager.
     */
    String digit = "";
    TextView digitTV;
    @Inject
    ManageNumbers numbersManager;
    @Inject
    ManageUI UIManager;
    @Inject
    WriteLog writeLog;
    @Inject
    Useful useful;
    RelativeLayout header;
    @Inject
    GtmUtils gtmUtils;
    RelativeLayout deleteBtnContainer;
    TextView addFromContactsTV;
    private SetSpeedDialBinding binding;
    private ActivityResultLauncher<Intent> mResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SetSpeedDialBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        nameET = binding.setSdAutocompleteName;
        numberET = binding.setSdAutocompleteNumber;
        saveBtn = binding.setSdBtnSave;
        deleteBtn = binding.setSdBtnDelete;
        nameTIL = binding.setSdNameContainer;
        numberTIL = binding.setSdNumberContainer;
        countryFlagImg = binding.setSdFlag;
        savePB = binding.setSdBtnSaveSpinner;
        removePB = binding.setSdBtnRemoveSpinner;
        saveRL = binding.setSdSaveBtnContainer;
        scrollView = binding.parentScrollView;
        digitTV = binding.setSdDigit;
        addFromContactsTV = binding.setSdAddFromContacts;
        header = binding.setSdHeader;
        deleteBtnContainer = binding.setSdBtnDeleteContainer;

        // Listeners are attached before injection, which works because no click or text event can
        // be delivered until onCreate has returned and the injected fields are set.
        setListeners();

        DaggerBuilder.getDaggerComponent(this).inject(this);

        mResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled picker returns without data, so only RESULT_OK is read; the
                        // first selected contact fills both fields and the cursor moves to the end
                        // of the number.
                        if (result.getResultCode() != Activity.RESULT_OK)
                            return;
                        String listString = result.getData().getStringExtra("selectedContacts");
                        Type listType = new TypeToken<ContactClass[]>() {
                        }.getType();
                        ContactClass[] contacts = new Gson().fromJson(listString, listType);
                        if (contacts.length > 0) {
                            nameET.setText(contacts[0].getName());
                            numberET.setText(contacts[0].getDefNumber());
                            numberET.requestFocus();
                            numberET.setSelection(numberET.getText().length());
                        }
                    }
                });

        // Bound to the current thread's looper, which is the main thread here, so posted messages
        // touch views on the UI thread.
        handler = ownHandler = new Handler(Looper.myLooper(), this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            digit = extras.getString("digit", "");
            name = extras.getString("name");
            number = extras.getString("number");
        }

        String screenTitle = getString(R.string.add_to_speed_dial);
        // Edit mode needs all three values; with only some of them the screen stays in "add" mode
        // and the delete button stays hidden.
        if (!name.equals("") && !number.equals("") && !digit.equals("")) {
            screenTitle = getString(R.string.edit_speed_dial);
            deleteBtnContainer.setVisibility(View.VISIBLE);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(screenTitle);
        }

        if (name.equals(""))
            nameET.requestFocus();
        else
            numberET.requestFocus();

        // Filling the number field below fires the TextWatcher, so updateCountry runs twice for an
        // incoming number, once from the watcher and once directly.
        nameET.setText(name);

        if (number.length() > 0) {
            // Longer incoming numbers are cut to their first 24 characters before being shown.
            if (number.length() >= 24)
                number = number.substring(0, 24);
            numberET.setText(number);
            updateCountry(number);
            // Starts the save area fully lit for an incoming number; updateCountry may then set it
            // back to half opacity.
            saveRL.setAlpha(1);
        }

        if (digit.equals(""))
            digit = speedDialsManager.getFirstFreeSpeedDialDigit(this);
        digitTV.setText(digit);

        String addFromContacts = "+ " + getString(R.string.add_from_contacts);
        addFromContactsTV.setText(addFromContacts);

        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With the header gone, the keyboard check and auto scroll are skipped entirely.
                if (header.getVisibility() == View.GONE)
                    return;
                Rect rect = new Rect();
                scrollView.getWindowVisibleDisplayFrame(rect);

                int screenHeight = scrollView.getRootView().getHeight();

                // rect.bottom is the position above soft keypad or device button.
                // if keypad is shown, the rect.bottom is smaller than that before.
                int keypadHeight = screenHeight - rect.bottom;

                int[] nameETPosition = {0, 0};
                nameET.getLocationOnScreen(nameETPosition);
                int scrollByHeight = nameETPosition[1] / 2;

                // The keyboard counts as open when the hidden strip exceeds 15% of the root
                // height, e.g. root 2000 px and visible bottom 1200 px give 800 px, above 300, so
                // it is open. With the name field at y = 600 the view then scrolls to 300, half
                // its screen position.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    if (!keyPadOpened) {
                        scrollView.smoothScrollTo(0, scrollByHeight);
                        keyPadOpened = true;
                    }
                } else {
                    // keyboard is closed
                    keyPadOpened = false;
                }
            }
        });

        numberET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The keyboard's Done key presses save only when the save area is fully lit,
                    // that is an international number was recognised; otherwise Done is consumed
                    // and does nothing.
                    if (saveRL.getAlpha() == 1)
                        saveBtn.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shared counter of started screens, raised here and lowered in onStop so the two stay
        // paired.
        MainActivity.activities++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(this, "set_speed_dial");
    }

    /**
     * Validates input, shows a spinner and hands off to setSpeedDial. Without a connection only an
     * alert is shown. For removal the name and number are reset to empty and no validation runs,
     * so the request carries just the digit. For saving, an empty name or a number outside 6 to 18
     * characters, or one with no recognised country, sets an error on the matching field and
     * stops. A number of 5 characters, for example, fails the length test.
     */
    public void changeSpeedDial(boolean remove) {
        if (!connectivity.isConnected(this)) {
            useful.showAlertDialog(this, getString(R.string.no_internet_msg));
        } else {
            boolean cancel;
            name = "";
            number = "";
            if (!remove) {
                number = numberET.getText().toString();
                name = nameET.getText().toString();
                cancel = true;
                if (name.equals("")) { // invalid name entered
                    nameTIL.setErrorEnabled(true);
                    nameTIL.setError(getString(R.string.invalid_name_entered));
                    nameET.requestFocus();
                } else if (number.length() < 6 || number.length() > 18 || currentCountry.equals("")) { // invalid number entered
                    numberTIL.setErrorEnabled(true);
                    numberTIL.setError(getString(R.string.invalid_number_entered));
                    numberET.requestFocus();
                } else
                    cancel = false;
                if (cancel)
                    return;
                savePB.setVisibility(View.VISIBLE);
            } else
                removePB.setVisibility(View.VISIBLE);
            // Clearing both errors here means a successful attempt removes messages left by an
            // earlier failed one.
            nameTIL.setErrorEnabled(false);
            numberTIL.setErrorEnabled(false);

            setSpeedDial(remove);
        }
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread. A
     * result hands a new SpeedDialClass built from the current digit, name and number, plus the
     * remove flag, to the speed dial manager. An error passes HIDE_PROGRESS_BAR to the manager,
     * which is the code handleMessage maps to hideProgressBar, and logs the failure message.
     */
    public void setSpeedDial(boolean remove) {
        apiCalls.setSpeedDial(new SpeedDialClass(digit, name, number), this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        speedDialsManager.successfullySetSpeedDialNotifier(new SpeedDialClass(digit, name, number), remove, SetSpeedDial.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        speedDialsManager.updateSetSpeedDialScreen(ManageSpeedDials.HIDE_PROGRESS_BAR);
                        apiCalls.logOnFailureRequests("setSpeedDial", e.getMessage(), SetSpeedDial.this);
                        writeLog.printLog(SetSpeedDial.this, "OnError called for method " + "setSpeedDial" + " with error: " + e.getMessage(), getClass());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Hides both spinners regardless of which action started one.
     */
    public void hideProgressBar() {
        savePB.setVisibility(View.GONE);
        removePB.setVisibility(View.GONE);
    }

    /**
     * Leaves the flag, text and save area untouched when no country matches or the matched name is
     * empty. Otherwise it resolves the flag drawable by its resource name and rewrites the field
     * with the formatted number. That setText fires the TextWatcher and re-enters this method; the
     * equality check stops a rewrite once the text already matches its formatted form.
     */
    private void updateCountry(String number) {
        CountryCodeClass country = countriesManager.getCountryByNumber(number, this);

        if (country == null)
            return;

        currentCountry = country.getName();

        if (currentCountry.equals(""))
            return;

        int resID = getResources().getIdentifier(country.getFlag(), "drawable", getPackageName());
        countryFlagImg.setImageResource(resID);

        String formattedNumber = numbersManager.formatNumber(number);
        if (!formattedNumber.equals(number)) {
            numberET.setText(formattedNumber);
            numberET.setSelection(numberET.getText().length());
        }

        // International numbers light the save area fully and others dim it to half, which gates
        // the Done key action.
        if (numbersManager.isInternationalNumber(number))
            saveRL.setAlpha(1);
        else
            saveRL.setAlpha((float) 0.5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 1 in the same way as the result launcher's callback, filling the
        // fields from the first contact returned.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String listString = data.getStringExtra("selectedContacts");
                Type listType = new TypeToken<ContactClass[]>() {
                }.getType();
                ContactClass[] contacts = new Gson().fromJson(listString, listType);
                if (contacts.length > 0) {
                    nameET.setText(contacts[0].getName());
                    numberET.setText(contacts[0].getDefNumber());
                    numberET.requestFocus();
                    numberET.setSelection(numberET.getText().length());
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItem = item.getItemId();
        switch (menuItem) {
            case android.R.id.home:
                UIManager.hideKeyBoard(this, nameET.getWindowToken());
                finish();
                break;
        }

        return true;
    }

    /**
     * Every message is reported as handled, including codes that match no case. SHOW_ERROR puts
     * the error on the number field when the views exist and falls back to an alert dialog
     * otherwise.
     */
    @Override
    public boolean handleMessage(Message m) {
        switch (m.what) {
            case ManageSpeedDials.HIDE_PROGRESS_BAR:
                hideProgressBar();
                break;

            case ManageSpeedDials.FINISH_ACTIVITY:
                finish();
                break;

            case ManageSpeedDials.SHOW_ERROR:
                if (numberET != null && numberTIL != null) {
                    numberTIL.setErrorEnabled(true);
                    numberTIL.setError(getString(R.string.invalid_number_entered));
                    numberET.requestFocus();
                } else {
                    useful.showAlertDialog(this, getString(R.string.invalid_number_entered));
                }
                break;
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.activities--;
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so none reach a destroyed activity.
        ownHandler.removeCallbacksAndMessages(null);
        // The comparison keeps a newer instance's handler in place when an older screen is
        // destroyed after it.
        if (handler == ownHandler)
            handler = null;
        super.onDestroy();
    }

    private void onClick_saveBtn() {
        UIManager.hideKeyBoard(this, nameET.getWindowToken());
        changeSpeedDial(false);
        writeLog.printLog(this, "set_sd_btn_save pressed.", getClass());
    }

    private void onClick_deleteBtn() {
        UIManager.hideKeyBoard(this, nameET.getWindowToken());
        changeSpeedDial(true);
        writeLog.printLog(this, "set_sd_tbn_delete pressed.", getClass());
    }

    private void onClick_addFromContacts() {
        // Asks the picker for a single contact; the result comes back through mResultLauncher.
        Intent contactsIntent = new Intent(this, ContactsPicker.class);
        contactsIntent.putExtra("multipleChoice", false);
        mResultLauncher.launch(contactsIntent);
        writeLog.printLog(this, "set_sd_add_from_contacts pressed.", getClass());
    }

    private void setListeners() {
        saveBtn.setOnClickListener(view -> {
            onClick_saveBtn();
        });

        deleteBtn.setOnClickListener(view -> {
            onClick_deleteBtn();
        });

        addFromContactsTV.setOnClickListener(view -> {
            onClick_addFromContacts();
        });

        // Every change to the number text re-runs the country lookup, so the flag, formatting and
        // save area follow typing.
        numberET.addTextChangedListener(myTextWatcher());
    }

    private TextWatcher myTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String number = editable.toString();
                updateCountry(number);
            }
        };
    }
}
