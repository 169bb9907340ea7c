/*
 * Wraps the offline_calling_confirmation layout, whose top-level view is a RelativeLayout, in an
 * object holding typed references to sixteen views inside it, including Buttons, a ProgressBar, an
 * ImageView and TextViews. inflate creates the tree, adds it to a parent when asked, and passes it
 * to bind. bind looks up each id in a fixed order and constructs the instance only when all of
 * them exist. Otherwise it throws a NullPointerException naming the first missing id. Fields are
 * final and set once by the private constructor.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class OfflineCallingConfirmationBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. The layout's top-level element must be a RelativeLayout,
   * because bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, because its id name sorts before every oc_confirmation id.
   */
  @NonNull
  public final RelativeLayout mPermissionBottomContainers;

  @NonNull
  public final TextView ocConfirmationAn;

  @NonNull
  public final LinearLayout ocConfirmationButtons;

  /**
   * Button fields need a Button or a subclass under their ids, or the cast in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button ocConfirmationCall;

  @NonNull
  public final RelativeLayout ocConfirmationCallContainer;

  @NonNull
  public final Button ocConfirmationCancel;

  @NonNull
  public final TextView ocConfirmationError;

  @NonNull
  public final TextView ocConfirmationFee;

  @NonNull
  public final ImageView ocConfirmationIcon;

  @NonNull
  public final TextView ocConfirmationName;

  @NonNull
  public final TextView ocConfirmationNumber;

  @NonNull
  public final Button ocConfirmationSettings;

  @NonNull
  public final RelativeLayout ocConfirmationSettingsContainer;

  /**
   * Stored as found. bind does not change its visibility or progress.
   */
  @NonNull
  public final ProgressBar ocConfirmationSpinner;

  @NonNull
  public final TextView ocConfirmationTitle;

  @NonNull
  public final TextView ocConfirmationViaAn;

  /**
   * Only bind calls this. Arguments are matched to fields by position, and several share a type
   * (TextView, Button, RelativeLayout), so a reordering would silently bind the wrong view.
   */
  private OfflineCallingConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mPermissionBottomContainers, @NonNull TextView ocConfirmationAn,
      @NonNull LinearLayout ocConfirmationButtons, @NonNull Button ocConfirmationCall,
      @NonNull RelativeLayout ocConfirmationCallContainer, @NonNull Button ocConfirmationCancel,
      @NonNull TextView ocConfirmationError, @NonNull TextView ocConfirmationFee,
      @NonNull ImageView ocConfirmationIcon, @NonNull TextView ocConfirmationName,
      @NonNull TextView ocConfirmationNumber, @NonNull Button ocConfirmationSettings,
      @NonNull RelativeLayout ocConfirmationSettingsContainer,
      @NonNull ProgressBar ocConfirmationSpinner, @NonNull TextView ocConfirmationTitle,
      @NonNull TextView ocConfirmationViaAn) {
    this.rootView = rootView;
    this.mPermissionBottomContainers = mPermissionBottomContainers;
    this.ocConfirmationAn = ocConfirmationAn;
    this.ocConfirmationButtons = ocConfirmationButtons;
    this.ocConfirmationCall = ocConfirmationCall;
    this.ocConfirmationCallContainer = ocConfirmationCallContainer;
    this.ocConfirmationCancel = ocConfirmationCancel;
    this.ocConfirmationError = ocConfirmationError;
    this.ocConfirmationFee = ocConfirmationFee;
    this.ocConfirmationIcon = ocConfirmationIcon;
    this.ocConfirmationName = ocConfirmationName;
    this.ocConfirmationNumber = ocConfirmationNumber;
    this.ocConfirmationSettings = ocConfirmationSettings;
    this.ocConfirmationSettingsContainer = ocConfirmationSettingsContainer;
    this.ocConfirmationSpinner = ocConfirmationSpinner;
    this.ocConfirmationTitle = ocConfirmationTitle;
    this.ocConfirmationViaAn = ocConfirmationViaAn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineCallingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned tree is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineCallingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters here. The attach flag is forced to
    // false, and attaching is done by the code below.
    View root = inflater.inflate(R.layout.offline_calling_confirmation, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static OfflineCallingConfirmationBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is assigned before each search, so breaking out leaves it naming the first absent view,
    // and later ids are not searched. Example: if oc_confirmation_fee is absent, the exception
    // names it, and the ids from oc_confirmation_icon onward are skipped.
    missingId: {
      id = R.id.mPermission_bottom_containers;
      // Returns null when no view under rootView has this id. A view with the id but of another
      // class fails with ClassCastException instead.
      RelativeLayout mPermissionBottomContainers = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionBottomContainers == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_an;
      TextView ocConfirmationAn = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationAn == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_buttons;
      LinearLayout ocConfirmationButtons = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationButtons == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_call;
      // The view under oc_confirmation_call must be a Button. A plain TextView there would fail
      // the cast.
      Button ocConfirmationCall = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationCall == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_call_container;
      RelativeLayout ocConfirmationCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationCallContainer == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_cancel;
      Button ocConfirmationCancel = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationCancel == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_error;
      TextView ocConfirmationError = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationError == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_fee;
      TextView ocConfirmationFee = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationFee == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_icon;
      ImageView ocConfirmationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationIcon == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_name;
      TextView ocConfirmationName = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationName == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_number;
      TextView ocConfirmationNumber = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationNumber == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_settings;
      Button ocConfirmationSettings = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationSettings == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_settings_container;
      RelativeLayout ocConfirmationSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationSettingsContainer == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_spinner;
      // Requires a ProgressBar or a subclass under oc_confirmation_spinner.
      ProgressBar ocConfirmationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationSpinner == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_title;
      TextView ocConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.oc_confirmation_via_an;
      // Final lookup. Getting past it means all sixteen ids were found.
      TextView ocConfirmationViaAn = ViewBindings.findChildViewById(rootView, id);
      if (ocConfirmationViaAn == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type throws
      // ClassCastException at this point.
      return new OfflineCallingConfirmationBinding((RelativeLayout) rootView,
          mPermissionBottomContainers, ocConfirmationAn, ocConfirmationButtons, ocConfirmationCall,
          ocConfirmationCallContainer, ocConfirmationCancel, ocConfirmationError, ocConfirmationFee,
          ocConfirmationIcon, ocConfirmationName, ocConfirmationNumber, ocConfirmationSettings,
          ocConfirmationSettingsContainer, ocConfirmationSpinner, ocConfirmationTitle,
          ocConfirmationViaAn);
    }
    // Converts the id left by the break into its package:type/entry resource name, so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
