/*
 * Binds the countries_list_fragment layout, whose RelativeLayout root holds an empty-state text
 * view, a RecyclerView and a search bar, into final fields. inflate creates the root and passes it
 * to bind, which looks up each child by id and throws an exception naming the first one not found.
 * The private constructor runs only once every lookup has succeeded.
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

public final class CountriesListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countriesLvEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout searchBar;

  private CountriesListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countriesLvEmpty, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout searchBar) {
    this.rootView = rootView;
    this.countriesLvEmpty = countriesLvEmpty;
    this.recycler = recycler;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountriesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountriesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root stays the layout itself; attaching is done by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.countries_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountriesListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: countries_lv_empty, then recycler, then search_bar. If
    // recycler is absent, id stays at R.id.recycler and the message names it, even if search_bar
    // is also missing.
    missingId: {
      id = R.id.countries_lv_empty;
      TextView countriesLvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (countriesLvEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CountriesListFragmentBinding((RelativeLayout) rootView, countriesLvEmpty,
          recycler, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
