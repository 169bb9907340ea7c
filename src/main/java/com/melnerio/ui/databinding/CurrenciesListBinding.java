/*
 * Holds typed references to the seven child views of the currencies_list layout, whose root is a
 * RelativeLayout. These are a RecyclerView, an empty-list text, an info text, and a save button
 * together with its holder, its border and a progress spinner. The inflate overloads create the
 * layout and pass its root to bind. bind finds each view by id in a fixed order, then either
 * builds the binding or throws for the first view that is absent.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class CurrenciesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currenciesEmptyList;

  @NonNull
  public final RecyclerView currenciesList;

  @NonNull
  public final View currencyButtonBorder;

  @NonNull
  public final RelativeLayout currencyButtonHolder;

  @NonNull
  public final TextView currencyInfo;

  @NonNull
  public final Button currencySaveButton;

  @NonNull
  public final ProgressBar currencySpinner;

  private CurrenciesListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currenciesEmptyList, @NonNull RecyclerView currenciesList,
      @NonNull View currencyButtonBorder, @NonNull RelativeLayout currencyButtonHolder,
      @NonNull TextView currencyInfo, @NonNull Button currencySaveButton,
      @NonNull ProgressBar currencySpinner) {
    this.rootView = rootView;
    this.currenciesEmptyList = currenciesEmptyList;
    this.currenciesList = currenciesList;
    this.currencyButtonBorder = currencyButtonBorder;
    this.currencyButtonHolder = currencyButtonHolder;
    this.currencyInfo = currencyInfo;
    this.currencySaveButton = currencySaveButton;
    this.currencySpinner = currencySpinner;
  }

  /**
   * Returns the RelativeLayout that was passed to bind. It is typed as RelativeLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrenciesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrenciesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters. Attaching is done by hand
    // below, so bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.currencies_list, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrenciesListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw after the block can name the lookup that
    // failed.
    int id;
    // The checks run in field order and the first null breaks out. For example, a layout without
    // currency_info passes four lookups, stops at the fifth, and never searches for the save
    // button or the spinner.
    missingId: {
      id = R.id.currencies_empty_list;
      TextView currenciesEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (currenciesEmptyList == null) {
        break missingId;
      }

      id = R.id.currencies_list;
      RecyclerView currenciesList = ViewBindings.findChildViewById(rootView, id);
      if (currenciesList == null) {
        break missingId;
      }

      id = R.id.currency_button_border;
      View currencyButtonBorder = ViewBindings.findChildViewById(rootView, id);
      if (currencyButtonBorder == null) {
        break missingId;
      }

      id = R.id.currency_button_holder;
      RelativeLayout currencyButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (currencyButtonHolder == null) {
        break missingId;
      }

      id = R.id.currency_info;
      TextView currencyInfo = ViewBindings.findChildViewById(rootView, id);
      if (currencyInfo == null) {
        break missingId;
      }

      id = R.id.currency_save_button;
      Button currencySaveButton = ViewBindings.findChildViewById(rootView, id);
      if (currencySaveButton == null) {
        break missingId;
      }

      id = R.id.currency_spinner;
      ProgressBar currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root that is not a RelativeLayout
      // but has every id fails with ClassCastException rather than with the missing-view error.
      return new CurrenciesListBinding((RelativeLayout) rootView, currenciesEmptyList,
          currenciesList, currencyButtonBorder, currencyButtonHolder, currencyInfo,
          currencySaveButton, currencySpinner);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message. The
    // absent view is then reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
