/*
 * Inflates the tutorial layout and wraps its RelativeLayout root with references to a TabLayout, a
 * ViewPager and a text view inside it. inflate builds the tree, and bind finds the three children
 * by id in a fixed order, building the binding only if all exist. This class does not connect the
 * tab layout to the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnerio.ui.R;

public final class TutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout dots;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView skipTutorial;

  private TutorialBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout dots,
      @NonNull ViewPager pager, @NonNull TextView skipTutorial) {
    this.rootView = rootView;
    this.dots = dots;
    this.pager = pager;
    this.skipTutorial = skipTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it, while the attach
    // decision stays with the check below.
    View root = inflater.inflate(R.layout.tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dots;
      TabLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skip_tutorial;
      TextView skipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (skipTutorial == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every child check and fails only at this cast,
      // with ClassCastException.
      return new TutorialBinding((RelativeLayout) rootView, dots, pager, skipTutorial);
    }
    // If pager is missing, dots was already found but is dropped, and the message names pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
