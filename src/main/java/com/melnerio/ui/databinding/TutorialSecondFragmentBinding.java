/*
 * Inflates the tutorial_second_fragment layout and wraps its RelativeLayout root with five child
 * views: a RelativeLayout, a LinearLayout, two text views and an image view. The two inflate
 * overloads differ only in whether a parent is given, and both pass the tree to bind. bind
 * resolves the children by id in a fixed order and returns a binding only when all five are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class TutorialSecondFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView tutorialFbImageview;

  @NonNull
  public final LinearLayout tutorialSocialContainer;

  private TutorialSecondFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footerContainer, @NonNull TextView headerDescription,
      @NonNull TextView text, @NonNull ImageView tutorialFbImageview,
      @NonNull LinearLayout tutorialSocialContainer) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.headerDescription = headerDescription;
    this.text = text;
    this.tutorialFbImageview = tutorialFbImageview;
    this.tutorialSocialContainer = tutorialSocialContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_second_fragment, parent, false);
    // Adding here rather than through the inflater still leaves bind working on the layout root. A
    // null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSecondFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields are declared, so the first missing view in that
    // order is the one reported.
    missingId: {
      id = R.id.footer_container;
      RelativeLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_description;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tutorial_fb_imageview;
      ImageView tutorialFbImageview = ViewBindings.findChildViewById(rootView, id);
      if (tutorialFbImageview == null) {
        break missingId;
      }

      id = R.id.tutorial_social_container;
      LinearLayout tutorialSocialContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSocialContainer == null) {
        break missingId;
      }

      // Each argument has been null-checked above. The root is cast to RelativeLayout, which
      // throws ClassCastException for any other root type.
      return new TutorialSecondFragmentBinding((RelativeLayout) rootView, footerContainer,
          headerDescription, text, tutorialFbImageview, tutorialSocialContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
