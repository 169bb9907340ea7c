/*
 * Wraps the inflated offline_calling_countries layout so callers get its description TextView and
 * its country RecyclerView as typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree detached, attach it to the parent only on request, and hand it to bind. bind
 * resolves each required child by id and throws as soon as one is absent. The binding only holds
 * references to views it was built from and has no other state.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

/**
 * A wrapper over a View with direct field access to its child views.
 */
public final class OfflineCallingCountriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ocCountrySelectorDescription;

  @NonNull
  public final RecyclerView ocCountrySelectorList;

  private OfflineCallingCountriesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ocCountrySelectorDescription,
      @NonNull RecyclerView ocCountrySelectorList) {
    this.rootView = rootView;
    this.ocCountrySelectorDescription = ocCountrySelectorDescription;
    this.ocCountrySelectorList = ocCountrySelectorList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineCallingCountriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's XML
    // layout attributes are not applied until the caller adds the view somewhere.
    return OfflineCallingCountriesBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineCallingCountriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than the parent. The parent, if
    // given, still supplies LayoutParams. The addView below is the only attach step, so passing
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.offline_calling_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OfflineCallingCountriesBinding.bind(root);
  }

  @NonNull
  public static OfflineCallingCountriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are checked in this fixed order, so when several are missing only the first one's
    // id is reported.
    missingId: {
      id = R.id.oc_country_selector_description;
      TextView ocCountrySelectorDescription = ViewBindings.findChildViewById(rootView, id);
      if (ocCountrySelectorDescription == null) {
        break missingId;
      }

      id = R.id.oc_country_selector_list;
      RecyclerView ocCountrySelectorList = ViewBindings.findChildViewById(rootView, id);
      if (ocCountrySelectorList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a RelativeLayout
      // throws ClassCastException here.
      return new OfflineCallingCountriesBinding((RelativeLayout) rootView,
          ocCountrySelectorDescription, ocCountrySelectorList);
    }
    // getResourceName gives the package:type/entry form, so a missing list produces a message
    // ending in id/oc_country_selector_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
