/*
 * Binds the views of the speed_dial_picker_list_item layout to one object whose public final
 * fields give typed access to its child views. Both inflate overloads end in bind, and so does any
 * caller that already holds an inflated root. bind looks up each required id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Only when every lookup
 * succeeds does it build the instance around a root that must be a LinearLayout.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class SpeedDialPickerListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sdCheckBox;

  @NonNull
  public final TextView sdDigit;

  @NonNull
  public final View sdDivider;

  @NonNull
  public final ImageView sdFlag;

  @NonNull
  public final ImageView sdIcon;

  @NonNull
  public final TextView sdName;

  @NonNull
  public final RelativeLayout sdNameAndNumberContainer;

  @NonNull
  public final TextView sdNumber;

  @NonNull
  public final TextView sdRate;

  @NonNull
  public final RelativeLayout sdRateAndCheckBox;

  @NonNull
  public final RelativeLayout sdRateContainer;

  @NonNull
  public final ImageView sdSmsIcon;

  /**
   * Private, so every instance comes from bind after all twelve child views have been found
   * non-null.
   */
  private SpeedDialPickerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox sdCheckBox, @NonNull TextView sdDigit, @NonNull View sdDivider,
      @NonNull ImageView sdFlag, @NonNull ImageView sdIcon, @NonNull TextView sdName,
      @NonNull RelativeLayout sdNameAndNumberContainer, @NonNull TextView sdNumber,
      @NonNull TextView sdRate, @NonNull RelativeLayout sdRateAndCheckBox,
      @NonNull RelativeLayout sdRateContainer, @NonNull ImageView sdSmsIcon) {
    this.rootView = rootView;
    this.sdCheckBox = sdCheckBox;
    this.sdDigit = sdDigit;
    this.sdDivider = sdDivider;
    this.sdFlag = sdFlag;
    this.sdIcon = sdIcon;
    this.sdName = sdName;
    this.sdNameAndNumberContainer = sdNameAndNumberContainer;
    this.sdNumber = sdNumber;
    this.sdRate = sdRate;
    this.sdRateAndCheckBox = sdRateAndCheckBox;
    this.sdRateContainer = sdRateContainer;
    this.sdSmsIcon = sdSmsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedDialPickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedDialPickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. Attaching happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.speed_dial_picker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedDialPickerListItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break out of the labeled block it still holds the
    // identifier that was not found.
    int id;
    missingId: {
      id = R.id.sd_check_box;
      // Lookups run in field order, so if sd_check_box and sd_digit were both absent, only
      // sd_check_box would be named in the exception.
      CheckBox sdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sdCheckBox == null) {
        break missingId;
      }

      id = R.id.sd_digit;
      TextView sdDigit = ViewBindings.findChildViewById(rootView, id);
      if (sdDigit == null) {
        break missingId;
      }

      id = R.id.sd_divider;
      View sdDivider = ViewBindings.findChildViewById(rootView, id);
      if (sdDivider == null) {
        break missingId;
      }

      id = R.id.sd_flag;
      ImageView sdFlag = ViewBindings.findChildViewById(rootView, id);
      if (sdFlag == null) {
        break missingId;
      }

      id = R.id.sd_icon;
      ImageView sdIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdIcon == null) {
        break missingId;
      }

      id = R.id.sd_name;
      TextView sdName = ViewBindings.findChildViewById(rootView, id);
      if (sdName == null) {
        break missingId;
      }

      id = R.id.sd_name_and_number_container;
      RelativeLayout sdNameAndNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdNameAndNumberContainer == null) {
        break missingId;
      }

      id = R.id.sd_number;
      TextView sdNumber = ViewBindings.findChildViewById(rootView, id);
      if (sdNumber == null) {
        break missingId;
      }

      id = R.id.sd_rate;
      TextView sdRate = ViewBindings.findChildViewById(rootView, id);
      if (sdRate == null) {
        break missingId;
      }

      id = R.id.sd_rate_and_check_box;
      RelativeLayout sdRateAndCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sdRateAndCheckBox == null) {
        break missingId;
      }

      id = R.id.sd_rate_container;
      RelativeLayout sdRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdRateContainer == null) {
        break missingId;
      }

      id = R.id.sd_sms_icon;
      ImageView sdSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdSmsIcon == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new SpeedDialPickerListItemBinding((LinearLayout) rootView, sdCheckBox, sdDigit,
          sdDivider, sdFlag, sdIcon, sdName, sdNameAndNumberContainer, sdNumber, sdRate,
          sdRateAndCheckBox, sdRateContainer, sdSmsIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
