/*
 * Holds typed references to the nine child views of the currencies_list_item layout. Its root is a
 * RelativeLayout with code, id, name and line texts, a check-mark image, two nested row layouts,
 * and top and bottom borders. Instances come from inflate, which creates the layout and hands its
 * root to bind, or from calling bind on a root inflated elsewhere. bind finds every view by id in
 * a fixed order and throws for the first one that is absent, so a returned binding always has all
 * nine fields set.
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

public final class CurrenciesListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final TextView currenciesCode;

  @NonNull
  public final TextView currenciesId;

  @NonNull
  public final TextView currenciesLine;

  @NonNull
  public final TextView currenciesName;

  @NonNull
  public final ImageView currencyCheckMark;

  @NonNull
  public final RelativeLayout currencyRow;

  @NonNull
  public final RelativeLayout currencyRowContainer;

  @NonNull
  public final View topBorder;

  /**
   * Private, so bind is the only path in. It stores references without copying views, so changes
   * made through a field show in the displayed hierarchy.
   */
  private CurrenciesListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomBorder, @NonNull TextView currenciesCode, @NonNull TextView currenciesId,
      @NonNull TextView currenciesLine, @NonNull TextView currenciesName,
      @NonNull ImageView currencyCheckMark, @NonNull RelativeLayout currencyRow,
      @NonNull RelativeLayout currencyRowContainer, @NonNull View topBorder) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.currenciesCode = currenciesCode;
    this.currenciesId = currenciesId;
    this.currenciesLine = currenciesLine;
    this.currenciesName = currenciesName;
    this.currencyCheckMark = currencyCheckMark;
    this.currencyRow = currencyRow;
    this.currencyRowContainer = currencyRowContainer;
    this.topBorder = topBorder;
  }

  /**
   * Returns the root RelativeLayout given to bind. That root is the object a caller would attach
   * or hand to a list as the item view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrenciesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when the caller asks to attach. The given parent then
   * only supplies layout parameters, and bind receives the item root instead of the parent.
   */
  @NonNull
  public static CurrenciesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.currencies_list_item, parent, false);
    // Adding happens here only on request. A null parent with attachToParent true throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the root's descendants through ViewBindings.findChildViewById, so the root
   * itself is never matched against these ids.
   */
  @NonNull
  public static CurrenciesListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind. For example, if
    // currency_row_container is absent, seven lookups pass, the eighth breaks with id equal to
    // R.id.currency_row_container, and top_border is never searched.
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.currencies_code;
      TextView currenciesCode = ViewBindings.findChildViewById(rootView, id);
      if (currenciesCode == null) {
        break missingId;
      }

      id = R.id.currencies_id;
      TextView currenciesId = ViewBindings.findChildViewById(rootView, id);
      if (currenciesId == null) {
        break missingId;
      }

      id = R.id.currencies_line;
      TextView currenciesLine = ViewBindings.findChildViewById(rootView, id);
      if (currenciesLine == null) {
        break missingId;
      }

      id = R.id.currencies_name;
      TextView currenciesName = ViewBindings.findChildViewById(rootView, id);
      if (currenciesName == null) {
        break missingId;
      }

      id = R.id.currency_check_mark;
      ImageView currencyCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (currencyCheckMark == null) {
        break missingId;
      }

      id = R.id.currency_row;
      RelativeLayout currencyRow = ViewBindings.findChildViewById(rootView, id);
      if (currencyRow == null) {
        break missingId;
      }

      id = R.id.currency_row_container;
      RelativeLayout currencyRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (currencyRowContainer == null) {
        break missingId;
      }

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // This line is reached only when all nine views were found. The root is cast to
      // RelativeLayout at this point, so a root of another type fails with ClassCastException
      // here.
      return new CurrenciesListItemBinding((RelativeLayout) rootView, bottomBorder, currenciesCode,
          currenciesId, currenciesLine, currenciesName, currencyCheckMark, currencyRow,
          currencyRowContainer, topBorder);
    }
    // Converts the failing numeric id to its package:type/entry resource name, so the thrown
    // NullPointerException names the absent view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
