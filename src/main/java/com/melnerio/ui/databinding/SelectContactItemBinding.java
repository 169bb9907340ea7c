/*
 * Holds typed references to one select_contact_item row: a phone icon, a divider view, and the
 * number and number-type text views under a RelativeLayout root. inflate creates the row and
 * forwards its root to bind; bind resolves the four children in order and builds the binding
 * through the private constructor, or throws a NullPointerException naming the first child it
 * could not find.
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

public final class SelectContactItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contactPhoneIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberType;

  private SelectContactItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contactPhoneIcon, @NonNull View divider, @NonNull TextView number,
      @NonNull TextView numberType) {
    this.rootView = rootView;
    this.contactPhoneIcon = contactPhoneIcon;
    this.divider = divider;
    this.number = number;
    this.numberType = numberType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the row's layout params from it while leaving
    // attachment to the check below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.select_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectContactItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if number exists but number_type does not, the three earlier checks pass, id
    // ends as R.id.number_type, and the message names it.
    missingId: {
      id = R.id.contact_phone_icon;
      ImageView contactPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_type;
      TextView numberType = ViewBindings.findChildViewById(rootView, id);
      if (numberType == null) {
        break missingId;
      }

      return new SelectContactItemBinding((RelativeLayout) rootView, contactPhoneIcon, divider,
          number, numberType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
