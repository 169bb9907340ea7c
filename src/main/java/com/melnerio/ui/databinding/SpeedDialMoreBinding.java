/*
 * Binds the speed_dial_more layout to typed fields. Both inflate methods inflate the layout
 * without attaching it, add it to the parent by hand when asked, and hand the root to bind. bind
 * looks up nineteen child views by id in a fixed order and stops at the first one it cannot find.
 * The private constructor runs only after all nineteen are found, so every public field of a built
 * binding is non-null. getRoot returns the same RelativeLayout that bind was given.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

/**
 * Holds the views of R.layout.speed_dial_more. Only bind constructs it, after every lookup has
 * succeeded.
 */
public final class SpeedDialMoreBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands it out unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view below is the descendant of rootView with the matching sdm_ id. Its type is
   * fixed by the variable it is assigned to in bind, so a view of another class under that id
   * fails there, not here.
   */
  @NonNull
  public final ImageView sdmCallBtn;

  @NonNull
  public final TextView sdmCallRate;

  @NonNull
  public final ImageView sdmContactImg;

  @NonNull
  public final TextView sdmContactName;

  @NonNull
  public final ImageView sdmFlag;

  /**
   * One of two RelativeLayout children; the other is sdmOfflineNr, and both are looked up like the
   * rest.
   */
  @NonNull
  public final RelativeLayout sdmNrContainer;

  @NonNull
  public final TextView sdmNumber;

  @NonNull
  public final TextView sdmNumberAsterisk;

  @NonNull
  public final TextView sdmNumberType;

  @NonNull
  public final ImageView sdmOfflineCallBtn;

  @NonNull
  public final TextView sdmOfflineCallRate;

  @NonNull
  public final ImageView sdmOfflineFlag;

  @NonNull
  public final TextView sdmOfflineItemDescription;

  @NonNull
  public final RelativeLayout sdmOfflineNr;

  @NonNull
  public final TextView sdmOfflineNumber;

  @NonNull
  public final TextView sdmOfflineNumberAsterisk;

  @NonNull
  public final TextView sdmOfflineNumberType;

  @NonNull
  public final ImageView sdmSmsBtn;

  @NonNull
  public final TextView sdmSmsRate;

  /**
   * Only bind calls this, passing the views in the same order as the fields are declared.
   */
  private SpeedDialMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sdmCallBtn,
      @NonNull TextView sdmCallRate, @NonNull ImageView sdmContactImg,
      @NonNull TextView sdmContactName, @NonNull ImageView sdmFlag,
      @NonNull RelativeLayout sdmNrContainer, @NonNull TextView sdmNumber,
      @NonNull TextView sdmNumberAsterisk, @NonNull TextView sdmNumberType,
      @NonNull ImageView sdmOfflineCallBtn, @NonNull TextView sdmOfflineCallRate,
      @NonNull ImageView sdmOfflineFlag, @NonNull TextView sdmOfflineItemDescription,
      @NonNull RelativeLayout sdmOfflineNr, @NonNull TextView sdmOfflineNumber,
      @NonNull TextView sdmOfflineNumberAsterisk, @NonNull TextView sdmOfflineNumberType,
      @NonNull ImageView sdmSmsBtn, @NonNull TextView sdmSmsRate) {
    // No checks are needed here because bind has already rejected any missing view before calling.
    this.rootView = rootView;
    this.sdmCallBtn = sdmCallBtn;
    this.sdmCallRate = sdmCallRate;
    this.sdmContactImg = sdmContactImg;
    this.sdmContactName = sdmContactName;
    this.sdmFlag = sdmFlag;
    this.sdmNrContainer = sdmNrContainer;
    this.sdmNumber = sdmNumber;
    this.sdmNumberAsterisk = sdmNumberAsterisk;
    this.sdmNumberType = sdmNumberType;
    this.sdmOfflineCallBtn = sdmOfflineCallBtn;
    this.sdmOfflineCallRate = sdmOfflineCallRate;
    this.sdmOfflineFlag = sdmOfflineFlag;
    this.sdmOfflineItemDescription = sdmOfflineItemDescription;
    this.sdmOfflineNr = sdmOfflineNr;
    this.sdmOfflineNumber = sdmOfflineNumber;
    this.sdmOfflineNumberAsterisk = sdmOfflineNumberAsterisk;
    this.sdmOfflineNumberType = sdmOfflineNumberType;
    this.sdmSmsBtn = sdmSmsBtn;
    this.sdmSmsRate = sdmSmsRate;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's LayoutParams from, so the
   * root's layout_ attributes are not applied.
   */
  @NonNull
  public static SpeedDialMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedDialMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.speed_dial_more, parent, false);
    // The root is added to the parent before bind runs; bind searches only under root, so
    // attaching does not change what it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in turn. Throws NullPointerException naming the first missing
   * id, and ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static SpeedDialMoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any break leaves this block and skips the return, reaching the throw below; only running
    // through all nineteen lookups returns a binding.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both sdm_flag and sdm_sms_btn are absent, the break happens at sdm_flag, and id still
      // holds that id.
      id = R.id.sdm_call_btn;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The unchecked generic result is checked against ImageView on assignment, which
      // throws ClassCastException if the view is of another type.
      ImageView sdmCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdmCallBtn == null) {
        break missingId;
      }

      id = R.id.sdm_call_rate;
      TextView sdmCallRate = ViewBindings.findChildViewById(rootView, id);
      if (sdmCallRate == null) {
        break missingId;
      }

      id = R.id.sdm_contact_img;
      ImageView sdmContactImg = ViewBindings.findChildViewById(rootView, id);
      if (sdmContactImg == null) {
        break missingId;
      }

      id = R.id.sdm_contact_name;
      TextView sdmContactName = ViewBindings.findChildViewById(rootView, id);
      if (sdmContactName == null) {
        break missingId;
      }

      id = R.id.sdm_flag;
      ImageView sdmFlag = ViewBindings.findChildViewById(rootView, id);
      if (sdmFlag == null) {
        break missingId;
      }

      id = R.id.sdm_nr_container;
      // Same lookup, but the view must be a RelativeLayout.
      RelativeLayout sdmNrContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdmNrContainer == null) {
        break missingId;
      }

      id = R.id.sdm_number;
      TextView sdmNumber = ViewBindings.findChildViewById(rootView, id);
      if (sdmNumber == null) {
        break missingId;
      }

      id = R.id.sdm_number_asterisk;
      TextView sdmNumberAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (sdmNumberAsterisk == null) {
        break missingId;
      }

      id = R.id.sdm_number_type;
      TextView sdmNumberType = ViewBindings.findChildViewById(rootView, id);
      if (sdmNumberType == null) {
        break missingId;
      }

      id = R.id.sdm_offline_call_btn;
      ImageView sdmOfflineCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdmOfflineCallBtn == null) {
        break missingId;
      }

      id = R.id.sdm_offline_call_rate;
      TextView sdmOfflineCallRate = ViewBindings.findChildViewById(rootView, id);
      if (sdmOfflineCallRate == null) {
        break missingId;
      }

      id = R.id.sdm_offline_flag;
      ImageView sdmOfflineFlag = ViewBindings.findChildViewById(rootView, id);
      if (sdmOfflineFlag == null) {
        break missingId;
      }

      id = R.id.sdm_offline_item_description;
      TextView sdmOfflineItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (sdmOfflineItemDescription == null) {
        break missingId;
      }

      id = R.id.sdm_offline_nr;
      RelativeLayout sdmOfflineNr = ViewBindings.findChildViewById(rootView, id);
      if (sdmOfflineNr == null) {
        break missingId;
      }

      id = R.id.sdm_offline_number;
      TextView sdmOfflineNumber = ViewBindings.findChildViewById(rootView, id);
      if (sdmOfflineNumber == null) {
        break missingId;
      }

      id = R.id.sdm_offline_number_asterisk;
      TextView sdmOfflineNumberAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (sdmOfflineNumberAsterisk == null) {
        break missingId;
      }

      id = R.id.sdm_offline_number_type;
      TextView sdmOfflineNumberType = ViewBindings.findChildViewById(rootView, id);
      if (sdmOfflineNumberType == null) {
        break missingId;
      }

      id = R.id.sdm_sms_btn;
      ImageView sdmSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdmSmsBtn == null) {
        break missingId;
      }

      id = R.id.sdm_sms_rate;
      TextView sdmSmsRate = ViewBindings.findChildViewById(rootView, id);
      if (sdmSmsRate == null) {
        break missingId;
      }

      // This cast is the only check of the root's own type; a root that is not a RelativeLayout
      // throws ClassCastException here, after all children were found.
      return new SpeedDialMoreBinding((RelativeLayout) rootView, sdmCallBtn, sdmCallRate,
          sdmContactImg, sdmContactName, sdmFlag, sdmNrContainer, sdmNumber, sdmNumberAsterisk,
          sdmNumberType, sdmOfflineCallBtn, sdmOfflineCallRate, sdmOfflineFlag,
          sdmOfflineItemDescription, sdmOfflineNr, sdmOfflineNumber, sdmOfflineNumberAsterisk,
          sdmOfflineNumberType, sdmSmsBtn, sdmSmsRate);
    }
    // getResourceName turns the int id into package:type/name form, for example ending in
    // :id/sdm_sms_rate when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
