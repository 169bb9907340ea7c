/*
 * Wraps one inflated microphone_permission_redesigned tree and exposes its root ConstraintLayout
 * plus eleven child views as final fields. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated tree to bind. Both paths end in bind, which
 * looks each child up by ID, stops at the first one that is absent and throws a
 * NullPointerException naming it. The private constructor only stores references, so an instance
 * exists only after every lookup has succeeded, and none of its fields is null.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melnerio.ui.R;

public final class MicrophonePermissionRedesignedBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cPermissionDescription;

  @NonNull
  public final TextView cPermissionSettingsDescription;

  @NonNull
  public final TextView cPermissionSettingsTitle;

  @NonNull
  public final TextView cPermissionTitle;

  @NonNull
  public final CardView mPermissionBottomContainers;

  @NonNull
  public final MaterialButton mPermissionBtnAllowContainer;

  @NonNull
  public final MaterialButton mPermissionBtnSettingsContainer;

  @NonNull
  public final ConstraintLayout mPermissionRationalContainer;

  @NonNull
  public final CardView mPermissionSettingsContainer;

  @NonNull
  public final ImageView redRoundedMicro;

  @NonNull
  public final Guideline verticalGuide;

  private MicrophonePermissionRedesignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cPermissionDescription, @NonNull TextView cPermissionSettingsDescription,
      @NonNull TextView cPermissionSettingsTitle, @NonNull TextView cPermissionTitle,
      @NonNull CardView mPermissionBottomContainers,
      @NonNull MaterialButton mPermissionBtnAllowContainer,
      @NonNull MaterialButton mPermissionBtnSettingsContainer,
      @NonNull ConstraintLayout mPermissionRationalContainer,
      @NonNull CardView mPermissionSettingsContainer, @NonNull ImageView redRoundedMicro,
      @NonNull Guideline verticalGuide) {
    this.rootView = rootView;
    this.cPermissionDescription = cPermissionDescription;
    this.cPermissionSettingsDescription = cPermissionSettingsDescription;
    this.cPermissionSettingsTitle = cPermissionSettingsTitle;
    this.cPermissionTitle = cPermissionTitle;
    this.mPermissionBottomContainers = mPermissionBottomContainers;
    this.mPermissionBtnAllowContainer = mPermissionBtnAllowContainer;
    this.mPermissionBtnSettingsContainer = mPermissionBtnSettingsContainer;
    this.mPermissionRationalContainer = mPermissionRationalContainer;
    this.mPermissionSettingsContainer = mPermissionSettingsContainer;
    this.redRoundedMicro = redRoundedMicro;
    this.verticalGuide = verticalGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root is
   * detached and the caller must place it.
   */
  @NonNull
  public static MicrophonePermissionRedesignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicrophonePermissionRedesignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type for the root, while
    // false keeps it unattached until the branch below.
    View root = inflater.inflate(R.layout.microphone_permission_redesigned, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; bind runs after attaching, so it sees the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, not only one made by inflate; the root is cast to
   * ConstraintLayout only after all lookups pass, so a root of another type throws
   * ClassCastException even when every child is found.
   */
  @NonNull
  public static MicrophonePermissionRedesignedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the missing view; the
    // block ends in a return, so the code after it runs only on a break.
    missingId: {
      // Lookups stop at the first gap, so if both cPermission_title and vertical_guide were
      // absent, only cPermission_title would be reported.
      id = R.id.cPermission_description;
      TextView cPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (cPermissionDescription == null) {
        break missingId;
      }

      id = R.id.cPermission_settings_description;
      TextView cPermissionSettingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (cPermissionSettingsDescription == null) {
        break missingId;
      }

      id = R.id.cPermission_settings_title;
      TextView cPermissionSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cPermissionSettingsTitle == null) {
        break missingId;
      }

      id = R.id.cPermission_title;
      TextView cPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cPermissionTitle == null) {
        break missingId;
      }

      id = R.id.mPermission_bottom_containers;
      CardView mPermissionBottomContainers = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionBottomContainers == null) {
        break missingId;
      }

      id = R.id.mPermission_btn_allow_container;
      MaterialButton mPermissionBtnAllowContainer = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionBtnAllowContainer == null) {
        break missingId;
      }

      id = R.id.mPermission_btn_settings_container;
      MaterialButton mPermissionBtnSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionBtnSettingsContainer == null) {
        break missingId;
      }

      id = R.id.mPermission_rational_container;
      ConstraintLayout mPermissionRationalContainer = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionRationalContainer == null) {
        break missingId;
      }

      id = R.id.mPermission_settings_container;
      CardView mPermissionSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionSettingsContainer == null) {
        break missingId;
      }

      id = R.id.red_rounded_micro;
      ImageView redRoundedMicro = ViewBindings.findChildViewById(rootView, id);
      if (redRoundedMicro == null) {
        break missingId;
      }

      id = R.id.vertical_guide;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root is not searched for but
      // cast, since it is the view passed in.
      return new MicrophonePermissionRedesignedBinding((ConstraintLayout) rootView,
          cPermissionDescription, cPermissionSettingsDescription, cPermissionSettingsTitle,
          cPermissionTitle, mPermissionBottomContainers, mPermissionBtnAllowContainer,
          mPermissionBtnSettingsContainer, mPermissionRationalContainer,
          mPermissionSettingsContainer, redRoundedMicro, verticalGuide);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry, for example one
    // ending in id/vertical_guide when the guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block, and a layout that
    // lacks a required view fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
