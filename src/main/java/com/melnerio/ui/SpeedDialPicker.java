/*
 * Lists the stored speed dials that have a non-empty name and returns the user's choice to the
 * calling activity. loadAdapter filters the entries into a SpeedDialPickerAdapter, which tracks
 * the selection. The action bar's menu item returns that selection as JSON with RESULT_OK, while
 * the home button returns RESULT_CANCELED.
 */
package com.melnerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.SpeedDialPickerAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.SpeedDialClass;
import com.melnerio.ui.databinding.SpeedDialPickerBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpeedDialPicker extends AppCompatActivity {

  @Inject GtmUtils gtmUtils;
  @Inject ManageSpeedDials speedDialsManager;
  @Inject ManageUI UIManager;
  private SpeedDialPickerBinding binding = null;

  SpeedDialPickerAdapter speedDialPickerAdapter;
  ListView speedDialsLV;
  TextView emptyTV;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = SpeedDialPickerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    emptyTV = binding.emptySdList;
    speedDialsLV = binding.mainSdList;

    DaggerBuilder.getDaggerComponent(this).inject(this);

    ActionBar ab = getSupportActionBar();

    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      ab.setTitle(R.string.speed_dial);
    }
    // The empty view shows whenever the adapter has no rows, including when every stored speed
    // dial has an empty name.
    speedDialsLV.setEmptyView(emptyTV);
    loadAdapter();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Pushed on every resume, so each return to this screen counts as another open.
    gtmUtils.pushOpenScreenEvent(this, "speed_dial_picker_list");
  }

  public void loadAdapter() {
    final List<SpeedDialClass> speedDialList = this.speedDialsManager.getAllSpeedDials(this);

    final ArrayList<SpeedDialClass> speedDialListOK = new ArrayList<>();

    for (final SpeedDialClass sdc: speedDialList) {
      // Entries named "" are dropped before the adapter is built, so they can never be selected or
      // returned.
      if (!sdc.getName().equals("")) {
        speedDialListOK.add(sdc);
      }
    }

    speedDialPickerAdapter = new SpeedDialPickerAdapter(this, R.layout.speed_dial_picker_list_item, speedDialListOK);
    speedDialsLV.setAdapter(this.speedDialPickerAdapter);
  }

  /**
   * Hides the keyboard, sets the result and finishes. On cancel the result intent carries no
   * extras; otherwise "selectedContacts" holds the adapter's selection serialized by Gson.
   */
  public void sendSelectedContacts(boolean cancel) {
    UIManager.hideKeyBoard(this,speedDialsLV.getWindowToken());

    final Intent i = new Intent();
    if (cancel) {
      setResult(RESULT_CANCELED,i);
    } else {
      i.putExtra("selectedContacts", new Gson().toJson(speedDialPickerAdapter.getSelectedContacts()));
      setResult(RESULT_OK,i);
    }
    finish();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    menu.clear();
    getMenuInflater().inflate(R.menu.menu_action, menu);
    MenuItem editMI = menu.findItem(R.id.menu_item);
    editMI.setTitle(getString(R.string.btn_add));
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    final int itemId = item.getItemId();
    // Home cancels and the add item confirms; both close the screen through sendSelectedContacts.
    if (itemId == android.R.id.home) {
      sendSelectedContacts(true);
    } else if (itemId == R.id.menu_item) {
      sendSelectedContacts(false);
    }
    return true;
  }
}
