/*
 * Shows one speed-dial entry passed in through Intent extras, and lets the user call it, text it,
 * call it offline or edit it. onCreate binds the views, attaches click listeners and injects the
 * managers. It then fills in the name, the formatted number, the flags, the rates and the
 * access-number texts, and shows or hides the offline row. The contact photo is looked up on a
 * worker thread and applied on the main thread. The click handlers read number, digit and smsRate
 * as onCreate left them, so they depend on onCreate having run.
 */
package com.melnerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.model.OfflineCallingCountry;
import com.melnerio.tools.Useful;
import com.melnerio.ui.databinding.SpeedDialMoreBinding;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class SpeedDialMore extends AppCompatActivity {

  @Inject ManageContacts contactsManager;
  @Inject ManageCountries countriesManager;
  @Inject GtmUtils gtmUtils;
  @Inject ManageNumbers numbersManager;
  @Inject ManageOfflineCalls offlineCallsManager;
  @Inject ManageSpeedDials speedDialsManager;
  @Inject ManageSms smsManager;
  @Inject Useful useful;

  private SpeedDialMoreBinding binding;
  /**
   * Written by the background lookup and read in the task posted back to the main thread. A value
   * of 0 means no contact matched, and then no photo is shown.
   */
  long mContactId;

  ImageView flag, smsImg, callImg, profileImg, offlineCallFlag, offlineCallImg;

  TextView numberTV, smsRateTV, callRateTV, numberTypeTV, nameTV,offlineNumberTV,countryDescriptionTV, offlineCallRateTV,
          offlineNumberTypeTV,accessNrDesc, sdm_offline_item_descriptionTV;

  RelativeLayout callRow, sdm_offline_nr;

  MenuItem editMI;

  String name, number, digit, flagRes, callRate, smsRate;
  int id;

  /**
   * Matches only the exact string "/sms". "0.05/sms" fails the whole-input match and is shown as
   * is, while "/sms" alone means there is no SMS rate.
   */
  Pattern smsRatePattern = Pattern.compile("^/sms$");

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = SpeedDialMoreBinding.inflate(getLayoutInflater());

    setContentView(binding.getRoot());

    flag                      = binding.sdmFlag;
    smsImg                    = binding.sdmSmsBtn;
    callImg                   = binding.sdmCallBtn;
    profileImg                = binding.sdmContactImg;
    offlineCallFlag           = binding.sdmOfflineFlag;
    offlineCallImg            = binding.sdmOfflineCallBtn;
    numberTV                  = binding.sdmNumber;
    smsRateTV                 = binding.sdmSmsRate;
    callRateTV                = binding.sdmCallRate;
    numberTypeTV              = binding.sdmNumberType;
    nameTV                    = binding.sdmContactName;
    offlineNumberTV           = binding.sdmOfflineNumber;
    countryDescriptionTV      = binding.sdmNumberAsterisk;
    offlineCallRateTV         = binding.sdmOfflineCallRate;
    offlineNumberTypeTV       = binding.sdmOfflineNumberType;
    accessNrDesc              = binding.sdmOfflineNumberAsterisk;
    sdm_offline_item_descriptionTV = binding.sdmOfflineItemDescription;
    sdm_offline_nr            = binding.sdmOfflineNr;
    callRow                   = binding.sdmNrContainer;

    // Listeners go on before injection. This works because the handlers touch the injected
    // managers only when tapped, and taps arrive after onCreate has returned.
    setListeners();

    // Must come before the first manager use, numbersManager.formatNumber below; otherwise those
    // fields are still null.
    DaggerBuilder.getDaggerComponent(this).inject(this);

    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      ab.setTitle(getString(R.string.speed_dial));
    }

    // Without extras every field stays null and id stays 0. The code below dereferences number and
    // smsRate, so callers must supply them.
    final Bundle extras = getIntent().getExtras();
    if (extras != null) {
      digit = extras.getString("digit");
      name = extras.getString("name");
      number = extras.getString("number");
      flagRes = extras.getString("flag");
      callRate = extras.getString("call_rate");
      smsRate = extras.getString("sms_rate");
      id = extras.getInt("id");
    }

    nameTV.setText(name);

    // An empty number leaves both number views unset. A longer number is cut to its first 24
    // characters, so a 30-character string keeps characters 0 to 23 before formatting.
    if (number.length() > 0) {
      if (number.length() >= 24) {
        number = number.substring(0, 24);
      }
      numberTV.setText(numbersManager.formatNumber(number));
      offlineNumberTV.setText(numbersManager.formatNumber(number));
    }

    final int resId = getResources().getIdentifier(flagRes, "drawable", getPackageName());
    flag.setImageResource(resId);

    final Matcher match = smsRatePattern.matcher(smsRate);

    // For "/sms" the SMS icon is greyed and "-" is shown. smsRate itself also becomes "-", which
    // onClick_sms checks before it allows sending.
    if (!match.matches()) {
      smsRateTV.setText(smsRate);
    } else {
      smsImg.setColorFilter(ContextCompat.getColor(this, R.color.gray));
      smsRateTV.setText("-");
      smsRate = "-";
    }

    callRateTV.setText(callRate);
    offlineCallRateTV.setText(callRate);

    // Flag of the selected offline calling country
    final OfflineCallingCountry countryObj = offlineCallsManager.getCurrentSelectedCountry(this);
    if (countryObj != null) {

      final String selectedCountryCode = countryObj.getCode();
      // Flag drawables are named "x_" plus the lower-cased code, so "DE" looks up "x_de".
      // Locale.ROOT keeps the lower-casing independent of the device language.
      final int countryRes = getResources()
              .getIdentifier("x_" + selectedCountryCode.toLowerCase(Locale.ROOT), "drawable",
                      this.getPackageName());
      offlineCallFlag.setImageResource(countryRes);
    

    } else {
      offlineCallFlag.setImageResource(R.drawable.unknown_flag);
    }

    numberTypeTV.setText(getResources().getString(R.string.speed_dial_more_nr_description,digit));
    offlineNumberTypeTV.setText(R.string.offline_calling);

    String name = getString(R.string.calling) + countriesManager.getCountryByNumber(number, this).getName();
    countryDescriptionTV.setText(name);

    final String accessNumber = speedDialsManager.getAccessNumberForSpeedDial(this,number);
    // digit must parse as an int, or Integer.parseInt throws here.
    accessNrDesc.setText(getString(R.string.speed_dial_more_call_offline, numbersManager.formatNumber(offlineCallsManager.getSpeedDialAccessNumber(this,Integer.parseInt(digit)))));

    // An access number specific to this speed dial takes priority. Without one, the residential
    // country's access number is shown with the default-number description.
    if (accessNumber != null) {
      accessNrDesc.setText(getString(R.string.speed_dial_more_call_offline, numbersManager.formatNumber(accessNumber)));
      sdm_offline_item_descriptionTV.setText(getString(R.string.offline_item_description_speed_dial, numbersManager.formatNumber(accessNumber)));

    } else {
      final OfflineCallingCountry residentialCountry = offlineCallsManager.getResidentialCountry(this);
      accessNrDesc.setText(getString(R.string.speed_dial_more_call_offline, numbersManager.formatNumber(residentialCountry.getAccess_number())));
      sdm_offline_item_descriptionTV.setText(R.string.offline_item_description_default_number);

    }

    // INVISIBLE, unlike GONE, keeps the offline row's space in the layout.
    if (!offlineCallsManager.isEnabled(this)) {
      sdm_offline_nr.setVisibility(View.INVISIBLE);
      sdm_offline_item_descriptionTV.setVisibility(View.INVISIBLE);

    } else {
      sdm_offline_nr.setVisibility(View.VISIBLE);
      sdm_offline_item_descriptionTV.setVisibility(View.VISIBLE);

    }

    displayProfileImageAsync(this);
  }

  /**
   * Runs the contact lookup on a new single-thread executor and posts the photo update to the main
   * looper, because views may only be changed there. Calling shutdown() right after execute()
   * still lets the queued task run, and then the thread ends.
   */
  private void displayProfileImageAsync(Context context) {
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    final Handler handler = new Handler(Looper.getMainLooper());
    executor.execute(() -> {
      if (context != null){
        mContactId = contactsManager.getContactIdByNumber(number, context);
      }
      handler.post(() -> {
        if (context != null && mContactId !=0) {
          contactsManager.displayProfileImage(mContactId, profileImg,true,context);
        }
      });
    });
    executor.shutdown();

  }

  /**
   * The menu is cleared and re-inflated on each prepare, so the menu_action item is not added
   * twice; the item is then relabelled as the edit action.
   */
  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    menu.clear();
    getMenuInflater().inflate(R.menu.menu_action, menu);
    editMI = menu.findItem(R.id.menu_item);
    editMI.setTitle(getString(R.string.edit_speed_dial_item));
    return super.onPrepareOptionsMenu(menu);
  }

  /**
   * Every item counts as handled. Home closes the screen, and the menu item opens the speed-dial
   * editor with the current digit, name and number.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      this.finish();
    } else if (itemId == R.id.menu_item) {
      this.speedDialsManager.openSetSpeedDial(this.digit, this.name, this.number, this);
    }
    return true;
  }

  /**
   * Places a normal call through Useful.makeCall with the source tag "SpeedDialMore"; the row
   * click does the same.
   */
  private void onClick_call() {
    this.useful.makeCall(this.number, "SpeedDialMore", this);
  }

  private void onClick_sms() {
    // smsRate is "-" when the rate extra was exactly "/sms", so such entries show a toast instead
    // of opening the SMS intent.
    if ((this.smsRate != null) && !this.smsRate.equals("-")) {
      final Intent sms = this.smsManager.getSmsIntentForNumber(this.number, this);
      startActivity(sms);
    } else {
      Toast.makeText(this, this.getString(R.string.unable_to_send_sms),
              Toast.LENGTH_LONG).show();
    }
  }

  private void onClick_rowCall() {
    this.useful.makeCall(this.number, "SpeedDialMore", this);
  }

  private void onClick_offlineRowCall() {
    // The analytics event is pushed on every tap, even when offline calling is unavailable or
    // disabled and nothing else happens.
    gtmUtils.pushCustomEvent("oc_speeddialmore_place_call", this);
    if (offlineCallsManager.hasOfflineCalling(this) && offlineCallsManager.isEnabled(this)) {
      // The confirmation screen always gets the number, and gets access_number only when this
      // digit has one.
      final String accessNumber = offlineCallsManager.getSpeedDialAccessNumber(SpeedDialMore.this, Integer.parseInt(digit));

      final Intent i = new Intent(SpeedDialMore.this,OfflineCallingConfirmation.class);
      i.putExtra("number",number);
      if (accessNumber != null){
        i.putExtra("access_number",accessNumber);
      }
      startActivity(i);

    }

  }

  /**
   * The offline call icon and the offline number text share one handler, so tapping either starts
   * the same offline-call flow.
   */
  private void setListeners() {

    callImg.setOnClickListener(view -> SpeedDialMore.this.onClick_call());

    smsImg.setOnClickListener(view -> SpeedDialMore.this.onClick_sms());

    callRow.setOnClickListener(view -> SpeedDialMore.this.onClick_rowCall());

    offlineCallImg.setOnClickListener(view -> SpeedDialMore.this.onClick_offlineRowCall());

    offlineNumberTV.setOnClickListener(view -> SpeedDialMore.this.onClick_offlineRowCall());
  }
}
