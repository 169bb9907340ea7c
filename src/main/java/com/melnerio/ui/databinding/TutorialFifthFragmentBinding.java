/*
 * Inflates the tutorial_fifth_fragment layout and wraps its RelativeLayout root with five child
 * views: a RelativeLayout container, a plain View, an image view and two text views. Both inflate
 * overloads finish in bind, which looks the children up in a fixed order and builds the binding
 * only when all five are found. A missing child ends bind with a NullPointerException naming its
 * id.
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

public final class TutorialFifthFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout footerDescription;

  /**
   * Typed as plain View, so bind accepts any kind of view carrying slide5_divider, and callers get
   * no subtype-specific methods.
   */
  @NonNull
  public final View slide5Divider;

  @NonNull
  public final ImageView slide5Imageview;

  @NonNull
  public final TextView tutorialSlide5Text1;

  @NonNull
  public final TextView tutorialSlide5Text2;

  private TutorialFifthFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footerDescription, @NonNull View slide5Divider,
      @NonNull ImageView slide5Imageview, @NonNull TextView tutorialSlide5Text1,
      @NonNull TextView tutorialSlide5Text2) {
    this.rootView = rootView;
    this.footerDescription = footerDescription;
    this.slide5Divider = slide5Divider;
    this.slide5Imageview = slide5Imageview;
    this.tutorialSlide5Text1 = tutorialSlide5Text1;
    this.tutorialSlide5Text2 = tutorialSlide5Text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFifthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no container layout params. To show it, getRoot has to
    // be added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFifthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_fifth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFifthFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return below. Lookups after the failing one never run, so only one
    // missing id is reported even if several are absent.
    missingId: {
      id = R.id.footer_description;
      RelativeLayout footerDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerDescription == null) {
        break missingId;
      }

      id = R.id.slide5_divider;
      View slide5Divider = ViewBindings.findChildViewById(rootView, id);
      if (slide5Divider == null) {
        break missingId;
      }

      id = R.id.slide5_imageview;
      ImageView slide5Imageview = ViewBindings.findChildViewById(rootView, id);
      if (slide5Imageview == null) {
        break missingId;
      }

      id = R.id.tutorial_slide5_text1;
      TextView tutorialSlide5Text1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSlide5Text1 == null) {
        break missingId;
      }

      id = R.id.tutorial_slide5_text2;
      TextView tutorialSlide5Text2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSlide5Text2 == null) {
        break missingId;
      }

      // All five references are non-null here. The cast needs the layout root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new TutorialFifthFragmentBinding((RelativeLayout) rootView, footerDescription,
          slide5Divider, slide5Imageview, tutorialSlide5Text1, tutorialSlide5Text2);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
