/*
 * Inflates the start_up_slider_template layout and wraps its root with references to one image
 * view and two text views inside it. Both inflate overloads end in bind, which looks the three
 * children up by id in a fixed order. It builds an instance only when all three are found, and a
 * missing child makes bind throw a NullPointerException naming its id.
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

public final class StartUpSliderTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sliderIcon;

  @NonNull
  public final TextView sliderSubtitle;

  @NonNull
  public final TextView sliderTitle;

  private StartUpSliderTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sliderIcon, @NonNull TextView sliderSubtitle,
      @NonNull TextView sliderTitle) {
    this.rootView = rootView;
    this.sliderIcon = sliderIcon;
    this.sliderSubtitle = sliderSubtitle;
    this.sliderTitle = sliderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartUpSliderTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartUpSliderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can give the root layout params from it, and attaching
    // is done below. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.start_up_slider_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartUpSliderTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.slider_icon;
      ImageView sliderIcon = ViewBindings.findChildViewById(rootView, id);
      if (sliderIcon == null) {
        break missingId;
      }

      id = R.id.slider_subtitle;
      TextView sliderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderSubtitle == null) {
        break missingId;
      }

      id = R.id.slider_title;
      TextView sliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTitle == null) {
        break missingId;
      }

      return new StartUpSliderTemplateBinding((RelativeLayout) rootView, sliderIcon, sliderSubtitle,
          sliderTitle);
    }
    // Example: if slider_icon is found but slider_subtitle is not, id still holds
    // R.id.slider_subtitle at the break. That name is reported, and slider_title is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
