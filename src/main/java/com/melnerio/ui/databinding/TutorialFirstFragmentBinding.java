/*
 * Inflates the tutorial_first_fragment layout and binds its RelativeLayout root together with the
 * single text view footer_description, with bind throwing a NullPointerException naming that id if
 * the view is absent.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class TutorialFirstFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView in this layout, while the fourth and fifth fragment bindings take the same
   * footer_description id as a RelativeLayout. Each binding follows its own layout.
   */
  @NonNull
  public final TextView footerDescription;

  private TutorialFirstFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footerDescription) {
    this.rootView = rootView;
    this.footerDescription = footerDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws NullPointerException at the addView
    // below.
    View root = inflater.inflate(R.layout.tutorial_first_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFirstFragmentBinding bind(@NonNull View rootView) {
    // With only one lookup, id can hold nothing but R.id.footer_description when the error path
    // runs.
    int id;
    missingId: {
      id = R.id.footer_description;
      TextView footerDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerDescription == null) {
        break missingId;
      }

      return new TutorialFirstFragmentBinding((RelativeLayout) rootView, footerDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
