/*
 * Binds the multiple_lines tree: a RelativeLayout root with eight required children, including a
 * Button, a RecyclerView, an ImageView, a ProgressBar and three further views. Callers get a
 * binding from inflate or by calling bind on a tree inflated elsewhere. bind checks the children
 * by ID in a fixed order and throws a NullPointerException naming the first one absent, so a
 * returned binding never holds a null field. The class sets no text, visibility or adapter;
 * callers do that through the public fields.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class MultipleLinesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button multipleLinesButton;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class the layout uses for
   * multiple_lines_button_border.
   */
  @NonNull
  public final View multipleLinesButtonBorder;

  @NonNull
  public final RelativeLayout multipleLinesButtonHolder;

  @NonNull
  public final TextView multipleLinesDescription;

  @NonNull
  public final TextView multipleLinesEmpty;

  @NonNull
  public final RecyclerView multipleLinesList;

  @NonNull
  public final ImageView multipleLinesLogo;

  @NonNull
  public final ProgressBar multipleLinesSpinner;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked for null.
   */
  private MultipleLinesBinding(@NonNull RelativeLayout rootView, @NonNull Button multipleLinesButton,
      @NonNull View multipleLinesButtonBorder, @NonNull RelativeLayout multipleLinesButtonHolder,
      @NonNull TextView multipleLinesDescription, @NonNull TextView multipleLinesEmpty,
      @NonNull RecyclerView multipleLinesList, @NonNull ImageView multipleLinesLogo,
      @NonNull ProgressBar multipleLinesSpinner) {
    this.rootView = rootView;
    this.multipleLinesButton = multipleLinesButton;
    this.multipleLinesButtonBorder = multipleLinesButtonBorder;
    this.multipleLinesButtonHolder = multipleLinesButtonHolder;
    this.multipleLinesDescription = multipleLinesDescription;
    this.multipleLinesEmpty = multipleLinesEmpty;
    this.multipleLinesList = multipleLinesList;
    this.multipleLinesLogo = multipleLinesLogo;
    this.multipleLinesSpinner = multipleLinesSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no LayoutParams from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, which would make it return parent instead of the
    // root; attaching is done by the branch below.
    View root = inflater.inflate(R.layout.multiple_lines, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleLinesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first missing ID in this order wins; for example, with multiple_lines_list and
    // multiple_lines_spinner both absent, the message names multiple_lines_list.
    missingId: {
      id = R.id.multiple_lines_button;
      Button multipleLinesButton = ViewBindings.findChildViewById(rootView, id);
      if (multipleLinesButton == null) {
        break missingId;
      }

      id = R.id.multiple_lines_button_border;
      View multipleLinesButtonBorder = ViewBindings.findChildViewById(rootView, id);
      if (multipleLinesButtonBorder == null) {
        break missingId;
      }

      id = R.id.multiple_lines_button_holder;
      RelativeLayout multipleLinesButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (multipleLinesButtonHolder == null) {
        break missingId;
      }

      id = R.id.multiple_lines_description;
      TextView multipleLinesDescription = ViewBindings.findChildViewById(rootView, id);
      if (multipleLinesDescription == null) {
        break missingId;
      }

      id = R.id.multiple_lines_empty;
      TextView multipleLinesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (multipleLinesEmpty == null) {
        break missingId;
      }

      id = R.id.multiple_lines_list;
      RecyclerView multipleLinesList = ViewBindings.findChildViewById(rootView, id);
      if (multipleLinesList == null) {
        break missingId;
      }

      id = R.id.multiple_lines_logo;
      ImageView multipleLinesLogo = ViewBindings.findChildViewById(rootView, id);
      if (multipleLinesLogo == null) {
        break missingId;
      }

      id = R.id.multiple_lines_spinner;
      ProgressBar multipleLinesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (multipleLinesSpinner == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new MultipleLinesBinding((RelativeLayout) rootView, multipleLinesButton,
          multipleLinesButtonBorder, multipleLinesButtonHolder, multipleLinesDescription,
          multipleLinesEmpty, multipleLinesList, multipleLinesLogo, multipleLinesSpinner);
    }
    // getResourceName turns the int ID kept in id into a name of the form package:id/entry, for
    // example one ending in id/multiple_lines_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
