/*
 * Inflates the tutorial_fourth_fragment layout and wraps its RelativeLayout root with four views
 * found inside it: a RelativeLayout container, a plain View, an image view and a text view.
 * inflate produces the tree, and bind resolves the four children by id in a fixed order, building
 * the binding only once all are found. The first absent child makes bind throw a
 * NullPointerException with that id's resource name.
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

public final class TutorialFourthFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout footerDescription;

  /**
   * Declared as View, so whatever widget type slide4_divider has in the layout, bind accepts it.
   */
  @NonNull
  public final View slide4Divider;

  @NonNull
  public final ImageView slide4Imageview;

  @NonNull
  public final TextView tutorialSlide4Description1;

  private TutorialFourthFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footerDescription, @NonNull View slide4Divider,
      @NonNull ImageView slide4Imageview, @NonNull TextView tutorialSlide4Description1) {
    this.rootView = rootView;
    this.footerDescription = footerDescription;
    this.slide4Divider = slide4Divider;
    this.slide4Imageview = slide4Imageview;
    this.tutorialSlide4Description1 = tutorialSlide4Description1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFourthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFourthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The root itself is attached only by the
    // addView below.
    View root = inflater.inflate(R.layout.tutorial_fourth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFourthFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if footer_description and slide4_divider are found but slide4_imageview is not, the
    // block breaks with id set to R.id.slide4_imageview. tutorial_slide4_description1 is then
    // never searched.
    missingId: {
      id = R.id.footer_description;
      RelativeLayout footerDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerDescription == null) {
        break missingId;
      }

      id = R.id.slide4_divider;
      View slide4Divider = ViewBindings.findChildViewById(rootView, id);
      if (slide4Divider == null) {
        break missingId;
      }

      id = R.id.slide4_imageview;
      ImageView slide4Imageview = ViewBindings.findChildViewById(rootView, id);
      if (slide4Imageview == null) {
        break missingId;
      }

      id = R.id.tutorial_slide4_description1;
      TextView tutorialSlide4Description1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSlide4Description1 == null) {
        break missingId;
      }

      return new TutorialFourthFragmentBinding((RelativeLayout) rootView, footerDescription,
          slide4Divider, slide4Imageview, tutorialSlide4Description1);
    }
    // rootView's own resources resolve the id, giving its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
