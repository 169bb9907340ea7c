/*
 * Wraps the views of the tutorial_sixth_fragment layout in a typed holder. The inflate overloads
 * build the view tree and hand its root to bind, which looks up a button, a footer container and a
 * text view by id and passes them, with the root, to the private constructor. Since bind is the
 * only caller of that constructor, every field of a returned binding is non-null.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class TutorialSixthFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueToUseAppBtn;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final TextView text;

  private TutorialSixthFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueToUseAppBtn, @NonNull RelativeLayout footerContainer,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.continueToUseAppBtn = continueToUseAppBtn;
    this.footerContainer = footerContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSixthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSixthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout params from it, while false stops the
    // inflater from attaching, so bind always receives the layout's own root. Attaching happens
    // just below, and a true attachToParent needs a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.tutorial_sixth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSixthFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the constructor and lands on the throw with id still
    // holding the lookup that failed. For example, with footer_container absent the message ends
    // in id/footer_container.
    missingId: {
      id = R.id.continue_to_use_app_btn;
      Button continueToUseAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueToUseAppBtn == null) {
        break missingId;
      }

      id = R.id.footer_container;
      RelativeLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // If the bound view's root is not a RelativeLayout, this cast throws ClassCastException, and
      // only after all three lookups have succeeded.
      return new TutorialSixthFragmentBinding((RelativeLayout) rootView, continueToUseAppBtn,
          footerContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
