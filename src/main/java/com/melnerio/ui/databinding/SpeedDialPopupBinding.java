/*
 * Gives typed access to the views of the speed_dial_popup layout, whose root must be a
 * RelativeLayout. The inflate overloads inflate that layout and hand the root to bind. bind can
 * also be called directly with a root that is already inflated. bind checks the eighteen required
 * child views one after another and stops at the first missing one. It reports that id by resource
 * name in a NullPointerException; otherwise it passes every found view to the private constructor.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class SpeedDialPopupBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind; returned by getRoot so callers can install it as the
   * content of a dialog or window.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sdContentLayout;

  @NonNull
  public final RelativeLayout sdDialogAccessNumberContainer;

  @NonNull
  public final RelativeLayout sdDialogCallContainer;

  @NonNull
  public final ImageView sdDialogCallIcon;

  @NonNull
  public final TextView sdDialogCallOptionLabel;

  @NonNull
  public final TextView sdDialogCallOptionNr;

  @NonNull
  public final RelativeLayout sdDialogCallRowLayout;

  /**
   * A Button with its own id, distinct from the RelativeLayout in sdDialogCancelButton below; both
   * must be present for bind to succeed.
   */
  @NonNull
  public final Button sdDialogCancelBtn;

  /**
   * Holds the sd_dialog_cancel_button container, which is a different view and type from
   * sdDialogCancelBtn despite the similar name.
   */
  @NonNull
  public final RelativeLayout sdDialogCancelButton;

  @NonNull
  public final RelativeLayout sdDialogDesc;

  /**
   * The three divider fields map to three separate ids, sd_dialog_divider, sd_dialog_divider1 and
   * sd_dialog_divider3; each is looked up and required on its own.
   */
  @NonNull
  public final View sdDialogDivider;

  @NonNull
  public final View sdDialogDivider1;

  @NonNull
  public final View sdDialogDivider3;

  @NonNull
  public final TextView sdDialogName;

  @NonNull
  public final TextView sdDialogNameLabel;

  @NonNull
  public final TextView sdDialogNr;

  @NonNull
  public final ImageView sdDialogProfileContactImg;

  @NonNull
  public final TextView sdInternetOption;

  /**
   * Private; the only caller is bind, which has already checked every argument against null.
   */
  private SpeedDialPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sdContentLayout,
      @NonNull RelativeLayout sdDialogAccessNumberContainer,
      @NonNull RelativeLayout sdDialogCallContainer, @NonNull ImageView sdDialogCallIcon,
      @NonNull TextView sdDialogCallOptionLabel, @NonNull TextView sdDialogCallOptionNr,
      @NonNull RelativeLayout sdDialogCallRowLayout, @NonNull Button sdDialogCancelBtn,
      @NonNull RelativeLayout sdDialogCancelButton, @NonNull RelativeLayout sdDialogDesc,
      @NonNull View sdDialogDivider, @NonNull View sdDialogDivider1, @NonNull View sdDialogDivider3,
      @NonNull TextView sdDialogName, @NonNull TextView sdDialogNameLabel,
      @NonNull TextView sdDialogNr, @NonNull ImageView sdDialogProfileContactImg,
      @NonNull TextView sdInternetOption) {
    this.rootView = rootView;
    this.sdContentLayout = sdContentLayout;
    this.sdDialogAccessNumberContainer = sdDialogAccessNumberContainer;
    this.sdDialogCallContainer = sdDialogCallContainer;
    this.sdDialogCallIcon = sdDialogCallIcon;
    this.sdDialogCallOptionLabel = sdDialogCallOptionLabel;
    this.sdDialogCallOptionNr = sdDialogCallOptionNr;
    this.sdDialogCallRowLayout = sdDialogCallRowLayout;
    this.sdDialogCancelBtn = sdDialogCancelBtn;
    this.sdDialogCancelButton = sdDialogCancelButton;
    this.sdDialogDesc = sdDialogDesc;
    this.sdDialogDivider = sdDialogDivider;
    this.sdDialogDivider1 = sdDialogDivider1;
    this.sdDialogDivider3 = sdDialogDivider3;
    this.sdDialogName = sdDialogName;
    this.sdDialogNameLabel = sdDialogNameLabel;
    this.sdDialogNr = sdDialogNr;
    this.sdDialogProfileContactImg = sdDialogProfileContactImg;
    this.sdInternetOption = sdInternetOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedDialPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller decides later where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedDialPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater only borrows layout params from
    // parent. The explicit addView below does the attaching, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.speed_dial_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedDialPopupBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so the failure path below can report exactly which
    // view was missing.
    int id;
    missingId: {
      // Each findChildViewById searches below rootView. The first null result breaks out of the
      // block, and later ids are never checked, so the exception names one missing id even when
      // several are absent.
      id = R.id.sd_content_layout;
      RelativeLayout sdContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdContentLayout == null) {
        break missingId;
      }

      id = R.id.sd_dialog_access_number_container;
      RelativeLayout sdDialogAccessNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogAccessNumberContainer == null) {
        break missingId;
      }

      id = R.id.sd_dialog_call_container;
      RelativeLayout sdDialogCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogCallContainer == null) {
        break missingId;
      }

      id = R.id.sd_dialog_call_icon;
      ImageView sdDialogCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogCallIcon == null) {
        break missingId;
      }

      id = R.id.sd_dialog_call_option_label;
      TextView sdDialogCallOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogCallOptionLabel == null) {
        break missingId;
      }

      id = R.id.sd_dialog_call_option_nr;
      TextView sdDialogCallOptionNr = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogCallOptionNr == null) {
        break missingId;
      }

      id = R.id.sd_dialog_call_row_layout;
      RelativeLayout sdDialogCallRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogCallRowLayout == null) {
        break missingId;
      }

      // The Button and the RelativeLayout for cancel are fetched under different ids, so a layout
      // that keeps only one of them still fails here.
      id = R.id.sd_dialog_cancel_btn;
      Button sdDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.sd_dialog_cancel_button;
      RelativeLayout sdDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.sd_dialog_desc;
      RelativeLayout sdDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogDesc == null) {
        break missingId;
      }

      id = R.id.sd_dialog_divider;
      View sdDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogDivider == null) {
        break missingId;
      }

      id = R.id.sd_dialog_divider1;
      View sdDialogDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogDivider1 == null) {
        break missingId;
      }

      id = R.id.sd_dialog_divider3;
      View sdDialogDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogDivider3 == null) {
        break missingId;
      }

      id = R.id.sd_dialog_name;
      TextView sdDialogName = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogName == null) {
        break missingId;
      }

      id = R.id.sd_dialog_name_label;
      TextView sdDialogNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogNameLabel == null) {
        break missingId;
      }

      id = R.id.sd_dialog_nr;
      TextView sdDialogNr = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogNr == null) {
        break missingId;
      }

      id = R.id.sd_dialog_profile_contact_img;
      ImageView sdDialogProfileContactImg = ViewBindings.findChildViewById(rootView, id);
      if (sdDialogProfileContactImg == null) {
        break missingId;
      }

      id = R.id.sd_internet_option;
      TextView sdInternetOption = ViewBindings.findChildViewById(rootView, id);
      if (sdInternetOption == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new SpeedDialPopupBinding((RelativeLayout) rootView, sdContentLayout,
          sdDialogAccessNumberContainer, sdDialogCallContainer, sdDialogCallIcon,
          sdDialogCallOptionLabel, sdDialogCallOptionNr, sdDialogCallRowLayout, sdDialogCancelBtn,
          sdDialogCancelButton, sdDialogDesc, sdDialogDivider, sdDialogDivider1, sdDialogDivider3,
          sdDialogName, sdDialogNameLabel, sdDialogNr, sdDialogProfileContactImg, sdInternetOption);
    }
    // Only the labeled-block breaks lead here; id then holds the failed identifier, and
    // getResourceName expands it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
