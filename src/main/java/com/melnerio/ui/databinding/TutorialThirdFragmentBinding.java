/*
 * Turns an inflated tutorial_third_fragment layout into a holder with typed fields for a footer
 * text, its container, a divider view and an image. Both inflate overloads end in bind, which
 * searches the root's descendants for each id in field order. It either passes all four views to
 * the private constructor or throws a NullPointerException naming the first id it could not find.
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

public final class TutorialThirdFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footerDescription;

  @NonNull
  public final RelativeLayout footerDescriptionContainer;

  @NonNull
  public final View slide3Divider;

  @NonNull
  public final ImageView slide3Imageview;

  private TutorialThirdFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footerDescription,
      @NonNull RelativeLayout footerDescriptionContainer, @NonNull View slide3Divider,
      @NonNull ImageView slide3Imageview) {
    this.rootView = rootView;
    this.footerDescription = footerDescription;
    this.footerDescriptionContainer = footerDescriptionContainer;
    this.slide3Divider = slide3Divider;
    this.slide3Imageview = slide3Imageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching even when attachToParent is true, so bind gets the
    // layout root rather than the parent. The manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_third_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialThirdFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, and each sets id before searching. If both footer_description
    // and slide3_divider are absent, the break happens at the first one, so only
    // footer_description is named.
    missingId: {
      id = R.id.footer_description;
      TextView footerDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerDescription == null) {
        break missingId;
      }

      id = R.id.footer_description_container;
      RelativeLayout footerDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.slide3_divider;
      View slide3Divider = ViewBindings.findChildViewById(rootView, id);
      if (slide3Divider == null) {
        break missingId;
      }

      id = R.id.slide3_imageview;
      ImageView slide3Imageview = ViewBindings.findChildViewById(rootView, id);
      if (slide3Imageview == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a RelativeLayout, which can only
      // happen after all four views were found.
      return new TutorialThirdFragmentBinding((RelativeLayout) rootView, footerDescription,
          footerDescriptionContainer, slide3Divider, slide3Imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
