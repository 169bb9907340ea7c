/*
 * Binds the custom_tab layout, a RelativeLayout holding one ImageView and one TextView, into a
 * holder with a field for each. Both inflate overloads inflate the layout and delegate to bind,
 * which resolves the two children by id and throws if either is absent.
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

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabImageView;

  @NonNull
  public final TextView tabTextView;

  private CustomTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabImageView,
      @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.tabImageView = tabImageView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind always receives the layout's own root. It is then
    // attached by hand if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tabImageView is looked up before tabTextView, so when both are missing the error names
    // tabImageView.
    missingId: {
      id = R.id.tabImageView;
      ImageView tabImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabImageView == null) {
        break missingId;
      }

      id = R.id.tabTextView;
      TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      // The cast relies on the custom_tab root being a RelativeLayout.
      return new CustomTabBinding((RelativeLayout) rootView, tabImageView, tabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
