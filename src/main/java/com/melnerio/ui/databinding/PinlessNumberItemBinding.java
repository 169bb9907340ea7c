/*
 * Binds one pinless_number_item row and exposes its number text, flag and delete icons, and a
 * progress spinner. The row's root RelativeLayout is itself the mmItemContainer field, so only
 * four children are looked up by id. The inflate overloads yield a detached root, attach it only
 * on request, and delegate to bind. bind returns a complete binding or throws for the first
 * missing id.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

/**
 * A wrapper over a View with direct field access to its child views.
 */
public final class PinlessNumberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar deletePinlessSpinner;

  @NonNull
  public final RelativeLayout mmItemContainer;

  @NonNull
  public final ImageView ocDeletePinless;

  @NonNull
  public final ImageView ocPinlessFlag;

  @NonNull
  public final TextView ocPinlessNumber;

  private PinlessNumberItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar deletePinlessSpinner, @NonNull RelativeLayout mmItemContainer,
      @NonNull ImageView ocDeletePinless, @NonNull ImageView ocPinlessFlag,
      @NonNull TextView ocPinlessNumber) {
    this.rootView = rootView;
    this.deletePinlessSpinner = deletePinlessSpinner;
    this.mmItemContainer = mmItemContainer;
    this.ocDeletePinless = ocDeletePinless;
    this.ocPinlessFlag = ocPinlessFlag;
    this.ocPinlessNumber = ocPinlessNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinlessNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return PinlessNumberItemBinding.inflate(inflater, null, false);
  }

  /**
   * When rows are created for a RecyclerView, passing it as parent with attachToParent false gives
   * correct LayoutParams and leaves attaching to the RecyclerView.
   */
  @NonNull
  public static PinlessNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row root itself. The addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pinless_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PinlessNumberItemBinding.bind(root);
  }

  @NonNull
  public static PinlessNumberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delete_pinless_spinner;
      ProgressBar deletePinlessSpinner = ViewBindings.findChildViewById(rootView, id);
      if (deletePinlessSpinner == null) {
        break missingId;
      }

      // Taken from the root and cast only after the spinner lookup succeeds. This slot has no id
      // and cannot trigger the missing-view exception.
      RelativeLayout mmItemContainer = (RelativeLayout) rootView;

      id = R.id.oc_delete_pinless;
      ImageView ocDeletePinless = ViewBindings.findChildViewById(rootView, id);
      if (ocDeletePinless == null) {
        break missingId;
      }

      id = R.id.oc_pinless_flag;
      ImageView ocPinlessFlag = ViewBindings.findChildViewById(rootView, id);
      if (ocPinlessFlag == null) {
        break missingId;
      }

      id = R.id.oc_pinless_number;
      TextView ocPinlessNumber = ViewBindings.findChildViewById(rootView, id);
      if (ocPinlessNumber == null) {
        break missingId;
      }

      // mmItemContainer is passed both as the root and as the field of that name.
      return new PinlessNumberItemBinding(mmItemContainer, deletePinlessSpinner, mmItemContainer,
          ocDeletePinless, ocPinlessFlag, ocPinlessNumber);
    }
    // Example: a row layout lacking oc_pinless_flag passes the spinner and delete-icon checks,
    // breaks with id set to oc_pinless_flag, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
