/*
 * Wraps the disclosure_dialog layout in a holder with a typed field per view. The layout is a
 * ConstraintLayout with a title, body text, an image, and accept and deny MaterialButtons. Both
 * inflate overloads end in bind, which resolves the five children by id in a fixed order. It
 * builds the holder only if all five exist; otherwise it throws a NullPointerException naming the
 * first id not found.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melnerio.ui.R;

public final class DisclosureDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptBtn;

  @NonNull
  public final ImageView contactsImage;

  @NonNull
  public final MaterialButton denyBtn;

  @NonNull
  public final TextView disclosureText;

  @NonNull
  public final TextView disclosureTitle;

  private DisclosureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptBtn, @NonNull ImageView contactsImage,
      @NonNull MaterialButton denyBtn, @NonNull TextView disclosureText,
      @NonNull TextView disclosureTitle) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.contactsImage = contactsImage;
    this.denyBtn = denyBtn;
    this.disclosureText = disclosureText;
    this.disclosureTitle = disclosureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclosureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclosureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, which bind
    // needs. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.disclosure_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclosureDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order: accept button, image, deny button, text, title. id always holds the
    // last one tried, so a dialog missing both buttons reports accept_btn.
    missingId: {
      id = R.id.accept_btn;
      MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.contacts_image;
      ImageView contactsImage = ViewBindings.findChildViewById(rootView, id);
      if (contactsImage == null) {
        break missingId;
      }

      id = R.id.deny_btn;
      MaterialButton denyBtn = ViewBindings.findChildViewById(rootView, id);
      if (denyBtn == null) {
        break missingId;
      }

      id = R.id.disclosure_text;
      TextView disclosureText = ViewBindings.findChildViewById(rootView, id);
      if (disclosureText == null) {
        break missingId;
      }

      id = R.id.disclosure_title;
      TextView disclosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclosureTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the disclosure_dialog root is not a ConstraintLayout.
      return new DisclosureDialogBinding((ConstraintLayout) rootView, acceptBtn, contactsImage,
          denyBtn, disclosureText, disclosureTitle);
    }
    // Reachable only through a break; the resource name makes the missing id readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
