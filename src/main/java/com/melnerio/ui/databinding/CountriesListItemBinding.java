/*
 * Binds the countries_list_item layout, which has a RelativeLayout root, into final fields for two
 * image views, two text views and an inner RelativeLayout. Callers either use inflate, which
 * passes the new root to bind, or hand an existing root to bind directly. bind looks up each child
 * by id in a fixed order and throws a NullPointerException naming the first id that is absent.
 * Because the constructor is private and reached only from bind, every instance has all of its
 * fields set.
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

public final class CountriesListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView countryActive;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  /**
   * An inner container found by id, separate from rootView, which is the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout topContainer;

  private CountriesListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView countryActive, @NonNull TextView countryCode,
      @NonNull ImageView countryFlag, @NonNull TextView countryName,
      @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.countryActive = countryActive;
    this.countryCode = countryCode;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountriesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root and not parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.countries_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountriesListItemBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id survives the break. For example, a missing
    // country_flag leaves id at R.id.country_flag after country_active and country_code were
    // found, and the message names country_flag.
    int id;
    missingId: {
      id = R.id.country_active;
      ImageView countryActive = ViewBindings.findChildViewById(rootView, id);
      if (countryActive == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Casting rootView assumes a RelativeLayout root; any other root type throws
      // ClassCastException here.
      return new CountriesListItemBinding((RelativeLayout) rootView, countryActive, countryCode,
          countryFlag, countryName, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
