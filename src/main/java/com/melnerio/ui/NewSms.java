/*
 * Screen for writing one SMS to one or more recipients, each shown as a removable chip. Recipients
 * come from the launch intent's "number" extra or from picker activities whose results arrive
 * through the result launcher, and every one passes through addChip. addChip stores the chip's
 * formatted number in mChipNumber under the chip's generated view id, and the chip's close
 * listener removes that entry again. sendSMS reads only that map, checks every number, then sends
 * the body to each. onCreate reads binding after super.onCreate, so it relies on getViewBinding
 * having already run by then.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.melnerio.AbstractClasses.ComposeNewSms;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageSms;
import com.melnerio.model.ContactClass;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.retrofit.ContactClassDeserializer;
import com.melnerio.tools.CircleTransform;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.NewSmsRedesignBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class NewSms extends ComposeNewSms {

    boolean addedThroughComma = false;
    boolean chipAdded = false;
    boolean returnedFromPicker = false;

    private final int mSpannedLength = 0;
    private final int mChipLength = 7;
    /**
     * Recipient numbers keyed by chip view id. addChip writes an entry, the close listener removes
     * it by the same id, and sendSMS uses only the values, so this map rather than the visible
     * chips decides who receives the message.
     */
    private final Map<Integer, String> mChipNumber = new HashMap<>();
    String currentTypedNumber;
    TextView hintTv;
    ChipGroup chipGroup;
    ScrollView scrollView;
    private ActivityResultLauncher<Intent> mActivityResultLauncher;
    private NewSmsRedesignBinding binding;

    @Inject
    ManageContacts contactsManager;
    @Inject
    GtmUtils gtmUtils;
    @Inject
    ManageCountries countriesManager;
    @Inject
    ManageNumbers numbersManager;
    @Inject
    ManageSms smsManager;
    @Inject
    Useful useful;
    @Inject
    WriteLog writeLog;

    @Override
    protected View getViewBinding() {
        // The binding is kept in a field because onCreate later pulls the chip group, scroll view
        // and hint text out of it.
        binding = NewSmsRedesignBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chipGroup = binding.chipGroup;
        scrollView = binding.editNumber;
        hintTv = binding.hintText;
        // Injection has to come before the extras handling below, which already calls writeLog,
        // countriesManager, numbersManager and contactsManager.
        DaggerBuilder.getDaggerComponent(this).inject(this);
        // AndroidX requires launchers to be registered before the activity reaches STARTED, so
        // this cannot be moved into a click handler. Both picker intents in
        // showSelectContactsOptions go through this one launcher, so they share the callback.
        mActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // There are no request codes
                            Intent data = result.getData();
                            if (data != null) {
                                // The picker returns its choice as a JSON array of contacts, read
                                // back with the project's ContactClass deserializer.
                                String json = data.getStringExtra("selectedContacts");
                                Log.d("NEWSMS", "The selected contacts are: " + json);
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.registerTypeAdapter(ContactClass.class, new ContactClassDeserializer());
                                Gson gson = gsonBuilder.create();
                                Type listType = new TypeToken<ContactClass[]>() {
                                }.getType();
                                ContactClass[] contacts = gson.fromJson(json, listType);
                                // Each picked contact becomes one chip labelled with its name and
                                // carrying its default number.
                                for (ContactClass cc : contacts) {
                                    addChip(cc.getName(), NewSms.this, cc.getDefNumber());
                                }
                                returnedFromPicker = true;
                                bodyET.requestFocus();
                            }
                        }

                    }
                });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            String number = extras.getString("number");
            String contentSms = extras.getString("content_sms");

            writeLog.printLog(this, "Intent received number: " + number, this.getClass());

            // SMS content wins over number: when both extras are present, the body is filled and
            // the number is ignored, so no chip is added.
            if (contentSms != null && !contentSms.equals("")) {
                bodyET.setText(contentSms);

            } else if (number != null && !number.equals("")) {
                // The default country is the parsing region unless the number is international and
                // a country with a non-empty name can be found for it.
                CountryCodeClass country = countriesManager.getDefaultCountry(this);

                if (numbersManager.isInternationalNumber(number)) {
                    CountryCodeClass countryByNumber = countriesManager.getCountryByNumber(number, this);

                    if (countryByNumber != null && !countryByNumber.getName().equals("")) {
                        country = countryByNumber;
                    }
                }

                String formattedNumber;
                String name;

                PhoneNumberUtil phoneUtil;

                try {
                    phoneUtil = PhoneNumberUtil.getInstance();
                    // The cleaned number is parsed with the country code as region and formatted
                    // INTERNATIONAL, e.g. "+<code> <groups>". The '+' is then removed and
                    // numbersManager's international prefix for the raw number is put in its
                    // place.
                    PhoneNumber phoneNumber = phoneUtil.parse(numbersManager.cleanNumber(number), country.getCode());
                    formattedNumber = numbersManager.getInternationalPrefix(number)
                            + phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).replaceAll("[+]", "");

                    ContactClass contact = contactsManager.getContactDetailsByNumber(formattedNumber, this);

                    name = contact.getName();

                    // A contact without a name falls back to the formatted number as the chip
                    // label.
                    name = (name == null) || name.equalsIgnoreCase("") ? formattedNumber : name;

                    writeLog.printLog(this, "Formatted number is:" + formattedNumber, this.getClass());

                    addChip(name, this, formattedNumber);
                    bodyET.requestFocus();
                } catch (NumberParseException npe) {
                    writeLog.printLog(this, npe.toString(), this.getClass());
                }
            } else {
                // Reached only when both extras are null or empty.
                chipGroup.requestFocus();
            }
        }
        binding.newSmsDst.setOnClickListener(view -> {
            showSelectContactsOptions();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(this, "new_sms");
    }

    @Override
    protected void sendSMS(String body) {
        // With no chips the user gets an alert and the screen stays open.
        if (mChipNumber.size() < 1) {
            useful.showAlertDialog(this, getString(R.string.empty_number_sms_alert));
            return;
        }
        // Values come out in HashMap order, not in the order the chips were added.
        Collection<String> tempPhoneNumbers = mChipNumber.values();

        ArrayList<String> phoneNumbers = new ArrayList<>(tempPhoneNumbers);

        // Every number is checked before any is sent, so one invalid recipient blocks the whole
        // send. The check uses the cleanIntNumber form, but the loop below sends the stored form.
        for (int i = 0; i < phoneNumbers.size(); i++) {
            String number = numbersManager.cleanIntNumber(phoneNumbers.get(i));

            if (!numbersManager.isInternationalNumber(number)) {
                useful.showAlertDialog(this, getString(R.string.invalid_numbers_msg));
                return;
            }
        }

        for (int i = 0; i < phoneNumbers.size(); i++) {
            String number = phoneNumbers.get(i);

            smsManager.sendSms(number, body, this);
        }

        //open the conversation screen when there is a single recipient
        if (phoneNumbers.size() == 1) {
            Intent intent = new Intent(this, CustomSmsList.class);
            // The conversation screen is opened with the cleaned number, not the stored formatted
            // one.
            intent.putExtra("number", numbersManager.cleanNumber(phoneNumbers.get(0)));
            startActivity(intent);
        }

        // Reached after every send; the early returns above keep the screen open so the user can
        // correct the recipients.
        finish();
    }



    private void addChip(String title, Context context, String number) {
        // The first chip swaps the hint for the scrollable chip area; the close listener swaps
        // them back when the last chip is removed.
        hintTv.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        Chip chip = new Chip(this);
        chip.setText(title);
        chip.setChipBackgroundColorResource(R.color.gray_very_light);
        chip.setCloseIconVisible(true);

        // setTextAppearance(int) exists only from API 23, and LOLLIPOP_MR1 is 22, so "greater
        // than" means 23 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
            chip.setTextAppearance(R.style.ChipTextApperance);
        // The generated id serves as the chip's view id and as its key in mChipNumber, which is
        // how removal finds the matching number.
        int viewId = ViewCompat.generateViewId();
        chip.setId(viewId);

        chip.setEnsureMinTouchTargetSize(false);
        // The photo URI is looked up with the number as given, while the map stores the
        // formatNumber form.
        Uri profileUri = contactsManager.getContactUriByNumber(number, this);

        setCloseListener(chip);
        String standardizedNumber = numbersManager.formatNumber(number);
        mChipNumber.put(viewId, standardizedNumber);

        Target target = getTargetOfPicasso(chip);
        // Picasso holds a Target only weakly, so keeping it as the chip's tag stops it being
        // collected before the image arrives.
        chip.setTag(target);
        // The circular contact icon serves as both placeholder and error image, so a chip always
        // gets an icon.
        Picasso.get().load(profileUri).transform(new CircleTransform())
                .error(R.drawable.ic_contact_circle)
                .placeholder(R.drawable.ic_contact_circle)
                .into(target);
        chipGroup.addView(chip);

        Log.d("NEWSMS", "PhoneNumber Map size is " + mChipNumber.size() + " last number is " + mChipNumber.get(viewId));
    }

    /**
     * Removes the chip, restores the hint once no chips remain, and drops the chip's number by its
     * id so sendSMS no longer sees it.
     */
    private void setCloseListener(final Chip chip) {
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroup.removeView(chip);
                if (chipGroup.getChildCount() == 0) {
                    scrollView.setVisibility(View.GONE);
                    hintTv.setVisibility(View.VISIBLE);
                }
                mChipNumber.remove(chip.getId());
            }
        });
    }

    /**
     * Builds the Picasso target for one chip, putting whichever drawable each callback supplies
     * into that chip's icon: the loaded bitmap, the error image or the placeholder.
     */
    private Target getTargetOfPicasso(final Chip targetChip) {
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                Drawable contactImage = new BitmapDrawable(getResources(), bitmap);
                targetChip.setChipIcon(contactImage);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                targetChip.setChipIcon(errorDrawable);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

                targetChip.setChipIcon(placeHolderDrawable);
            }
        };
    }

    @Override
    protected void showSelectContactsOptions() {

        final ViewGroup nullParent = findViewById(R.id.main_container);
        // The container only supplies layout parameters; attachToRoot is false because the view is
        // handed to the dialog.
        final View aView = LayoutInflater.from(NewSms.this).inflate(R.layout.select_contacts_options, nullParent, false);
        final Dialog alertDialogOptions = new Dialog(NewSms.this);
        if (alertDialogOptions.getWindow() != null) {
            alertDialogOptions.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        alertDialogOptions.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogOptions.setContentView(aView);
        alertDialogOptions.setCancelable(true);
        alertDialogOptions.show();
        final TextView cancel = aView.findViewById(R.id.sco_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogOptions.cancel();
            }
        });

        final RelativeLayout fromSpeedDialList = aView.findViewById(R.id.sco_from_speed_dial_list);
        fromSpeedDialList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the picker starts; its result returns through the
                // shared launcher callback.
                alertDialogOptions.cancel();
                Intent intent = new Intent(NewSms.this, SpeedDialPicker.class);
                mActivityResultLauncher.launch(intent);

            }
        });

        final RelativeLayout fromContactsList = aView.findViewById(R.id.sco_from_contacts_list);
        fromContactsList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialogOptions.cancel();
                Intent intent = new Intent(NewSms.this, ContactsPicker.class);
                // Only the contacts picker is asked for multiple choice; the callback handles any
                // number of returned contacts either way.
                intent.putExtra("multipleChoice", true);
                mActivityResultLauncher.launch(intent);
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This method runs each time the menu is prepared, so inflating only when the item is
        // missing avoids duplicate items.
        if (menu.findItem(R.id.menu_item) == null) {
            getMenuInflater().inflate(R.menu.menu_action, menu);
        }
        MenuItem item_contacts = menu.findItem(R.id.menu_item);
        item_contacts.setIcon(R.drawable.add_contacts);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected Activity getLocalActivity() {
        return this;
    }
}
