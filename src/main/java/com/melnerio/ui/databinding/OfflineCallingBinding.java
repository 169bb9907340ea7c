/*
 * Wraps the offline_calling layout, whose top-level view is a NestedScrollView, in an object
 * holding typed references to 27 views inside it. inflate builds the tree, optionally adds it to a
 * parent and then passes it to bind; callers that already have a tree call bind directly. bind
 * looks up the ids one by one and creates the instance only after all of them are found. If any id
 * is missing, the search stops at that id and a NullPointerException naming it is thrown. All
 * fields are final and assigned once in the private constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class OfflineCallingBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. The NestedScrollView type means the layout's top-level
   * element must be that class, or bind's final cast fails.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView ocCountryAn;

  @NonNull
  public final RelativeLayout ocCountryAnContainer;

  @NonNull
  public final TextView ocCountryAnError;

  @NonNull
  public final TextView ocCountryAnTitle;

  @NonNull
  public final ImageView ocCountryArrow;

  @NonNull
  public final RelativeLayout ocCountryContainer;

  @NonNull
  public final TextView ocCountryDescription;

  /**
   * Typed as plain View, so any view class declared under oc_country_divider is accepted.
   */
  @NonNull
  public final View ocCountryDivider;

  @NonNull
  public final ImageView ocCountryFlag;

  @NonNull
  public final TextView ocCountryName;

  @NonNull
  public final RelativeLayout ocCountrySelector;

  @NonNull
  public final TextView ocCountryTitle;

  @NonNull
  public final TextView ocNumberAddNew;

  @NonNull
  public final RelativeLayout ocNumberAddNewContainer;

  @NonNull
  public final ImageView ocNumberArrow;

  @NonNull
  public final RelativeLayout ocNumberContainer;

  @NonNull
  public final TextView ocNumberDescription;

  @NonNull
  public final View ocNumberDivider;

  @NonNull
  public final TextView ocNumberEmptyList;

  @NonNull
  public final TextView ocNumberTitle;

  /**
   * bind only stores this reference and sets no adapter or layout manager, so the list shows
   * nothing until the caller configures it.
   */
  @NonNull
  public final RecyclerView ocNumbersList;

  @NonNull
  public final RelativeLayout ocStatusContainer;

  @NonNull
  public final View ocStatusDivider;

  @NonNull
  public final TextView ocStatusState;

  /**
   * Typed as the appcompat SwitchCompat, so the layout must declare that class or a subclass under
   * oc_status_switch.
   */
  @NonNull
  public final SwitchCompat ocStatusSwitch;

  @NonNull
  public final TextView ocStatusTitle;

  @NonNull
  public final RelativeLayout pinlessNumbersContainer;

  /**
   * Private, so bind is the only way to get an instance. Parameters follow the field order, and
   * bind passes them in that same order. Swapping two arguments of the same type, such as two of
   * the many TextViews, would wire a field to the wrong view with no error.
   */
  private OfflineCallingBinding(@NonNull NestedScrollView rootView, @NonNull TextView ocCountryAn,
      @NonNull RelativeLayout ocCountryAnContainer, @NonNull TextView ocCountryAnError,
      @NonNull TextView ocCountryAnTitle, @NonNull ImageView ocCountryArrow,
      @NonNull RelativeLayout ocCountryContainer, @NonNull TextView ocCountryDescription,
      @NonNull View ocCountryDivider, @NonNull ImageView ocCountryFlag,
      @NonNull TextView ocCountryName, @NonNull RelativeLayout ocCountrySelector,
      @NonNull TextView ocCountryTitle, @NonNull TextView ocNumberAddNew,
      @NonNull RelativeLayout ocNumberAddNewContainer, @NonNull ImageView ocNumberArrow,
      @NonNull RelativeLayout ocNumberContainer, @NonNull TextView ocNumberDescription,
      @NonNull View ocNumberDivider, @NonNull TextView ocNumberEmptyList,
      @NonNull TextView ocNumberTitle, @NonNull RecyclerView ocNumbersList,
      @NonNull RelativeLayout ocStatusContainer, @NonNull View ocStatusDivider,
      @NonNull TextView ocStatusState, @NonNull SwitchCompat ocStatusSwitch,
      @NonNull TextView ocStatusTitle, @NonNull RelativeLayout pinlessNumbersContainer) {
    this.rootView = rootView;
    this.ocCountryAn = ocCountryAn;
    this.ocCountryAnContainer = ocCountryAnContainer;
    this.ocCountryAnError = ocCountryAnError;
    this.ocCountryAnTitle = ocCountryAnTitle;
    this.ocCountryArrow = ocCountryArrow;
    this.ocCountryContainer = ocCountryContainer;
    this.ocCountryDescription = ocCountryDescription;
    this.ocCountryDivider = ocCountryDivider;
    this.ocCountryFlag = ocCountryFlag;
    this.ocCountryName = ocCountryName;
    this.ocCountrySelector = ocCountrySelector;
    this.ocCountryTitle = ocCountryTitle;
    this.ocNumberAddNew = ocNumberAddNew;
    this.ocNumberAddNewContainer = ocNumberAddNewContainer;
    this.ocNumberArrow = ocNumberArrow;
    this.ocNumberContainer = ocNumberContainer;
    this.ocNumberDescription = ocNumberDescription;
    this.ocNumberDivider = ocNumberDivider;
    this.ocNumberEmptyList = ocNumberEmptyList;
    this.ocNumberTitle = ocNumberTitle;
    this.ocNumbersList = ocNumbersList;
    this.ocStatusContainer = ocStatusContainer;
    this.ocStatusDivider = ocStatusDivider;
    this.ocStatusState = ocStatusState;
    this.ocStatusSwitch = ocStatusSwitch;
    this.ocStatusTitle = ocStatusTitle;
    this.pinlessNumbersContainer = pinlessNumbersContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object bind received, typed as NestedScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static OfflineCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller gets a detached tree and adds getRoot()
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply the root's layout parameters while
    // keeping the root detached. The optional attach is done explicitly below.
    View root = inflater.inflate(R.layout.offline_calling, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing view throws after the tree has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static OfflineCallingBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Every step assigns id before its search, so a break out of this labeled block leaves id
    // holding the first absent view's id. Ids run in alphabetical order of their names, so the
    // reported id is the alphabetically first missing one. Example: if only oc_number_arrow and
    // oc_status_title are absent, the exception names oc_number_arrow and oc_status_title is never
    // searched.
    missingId: {
      id = R.id.oc_country_an;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // A match of the wrong type fails with ClassCastException at this assignment, not with the
      // missing-view exception.
      TextView ocCountryAn = ViewBindings.findChildViewById(rootView, id);
      if (ocCountryAn == null) {
        break missingId;
      }

      id = R.id.oc_country_an_container;
      RelativeLayout ocCountryAnContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocCountryAnContainer == null) {
        break missingId;
      }

      id = R.id.oc_country_an_error;
      TextView ocCountryAnError = ViewBindings.findChildViewById(rootView, id);
      if (ocCountryAnError == null) {
        break missingId;
      }

      id = R.id.oc_country_an_title;
      TextView ocCountryAnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ocCountryAnTitle == null) {
        break missingId;
      }

      id = R.id.oc_country_arrow;
      ImageView ocCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ocCountryArrow == null) {
        break missingId;
      }

      id = R.id.oc_country_container;
      RelativeLayout ocCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocCountryContainer == null) {
        break missingId;
      }

      id = R.id.oc_country_description;
      TextView ocCountryDescription = ViewBindings.findChildViewById(rootView, id);
      if (ocCountryDescription == null) {
        break missingId;
      }

      id = R.id.oc_country_divider;
      // A plain View target, so only absence stops the search here, never the view's class.
      View ocCountryDivider = ViewBindings.findChildViewById(rootView, id);
      if (ocCountryDivider == null) {
        break missingId;
      }

      id = R.id.oc_country_flag;
      ImageView ocCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ocCountryFlag == null) {
        break missingId;
      }

      id = R.id.oc_country_name;
      TextView ocCountryName = ViewBindings.findChildViewById(rootView, id);
      if (ocCountryName == null) {
        break missingId;
      }

      id = R.id.oc_country_selector;
      RelativeLayout ocCountrySelector = ViewBindings.findChildViewById(rootView, id);
      if (ocCountrySelector == null) {
        break missingId;
      }

      id = R.id.oc_country_title;
      TextView ocCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ocCountryTitle == null) {
        break missingId;
      }

      id = R.id.oc_number_add_new;
      TextView ocNumberAddNew = ViewBindings.findChildViewById(rootView, id);
      if (ocNumberAddNew == null) {
        break missingId;
      }

      id = R.id.oc_number_add_new_container;
      RelativeLayout ocNumberAddNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocNumberAddNewContainer == null) {
        break missingId;
      }

      id = R.id.oc_number_arrow;
      ImageView ocNumberArrow = ViewBindings.findChildViewById(rootView, id);
      if (ocNumberArrow == null) {
        break missingId;
      }

      id = R.id.oc_number_container;
      RelativeLayout ocNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocNumberContainer == null) {
        break missingId;
      }

      id = R.id.oc_number_description;
      TextView ocNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (ocNumberDescription == null) {
        break missingId;
      }

      id = R.id.oc_number_divider;
      View ocNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (ocNumberDivider == null) {
        break missingId;
      }

      id = R.id.oc_number_empty_list;
      TextView ocNumberEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ocNumberEmptyList == null) {
        break missingId;
      }

      id = R.id.oc_number_title;
      TextView ocNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (ocNumberTitle == null) {
        break missingId;
      }

      id = R.id.oc_numbers_list;
      // A view with this id must be a RecyclerView or a subclass, or the assignment throws
      // ClassCastException.
      RecyclerView ocNumbersList = ViewBindings.findChildViewById(rootView, id);
      if (ocNumbersList == null) {
        break missingId;
      }

      id = R.id.oc_status_container;
      RelativeLayout ocStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocStatusContainer == null) {
        break missingId;
      }

      id = R.id.oc_status_divider;
      View ocStatusDivider = ViewBindings.findChildViewById(rootView, id);
      if (ocStatusDivider == null) {
        break missingId;
      }

      id = R.id.oc_status_state;
      TextView ocStatusState = ViewBindings.findChildViewById(rootView, id);
      if (ocStatusState == null) {
        break missingId;
      }

      id = R.id.oc_status_switch;
      // A plain Switch or CompoundButton under this id would fail the cast here, because
      // SwitchCompat is the required type.
      SwitchCompat ocStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ocStatusSwitch == null) {
        break missingId;
      }

      id = R.id.oc_status_title;
      TextView ocStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (ocStatusTitle == null) {
        break missingId;
      }

      id = R.id.pinless_numbers_container;
      // Last lookup. Passing it means every required id was found.
      RelativeLayout pinlessNumbersContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinlessNumbersContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups. A root that is not a NestedScrollView
      // therefore throws ClassCastException only once every child is present.
      return new OfflineCallingBinding((NestedScrollView) rootView, ocCountryAn, ocCountryAnContainer,
          ocCountryAnError, ocCountryAnTitle, ocCountryArrow, ocCountryContainer, ocCountryDescription,
          ocCountryDivider, ocCountryFlag, ocCountryName, ocCountrySelector, ocCountryTitle,
          ocNumberAddNew, ocNumberAddNewContainer, ocNumberArrow, ocNumberContainer, ocNumberDescription,
          ocNumberDivider, ocNumberEmptyList, ocNumberTitle, ocNumbersList, ocStatusContainer,
          ocStatusDivider, ocStatusState, ocStatusSwitch, ocStatusTitle, pinlessNumbersContainer);
    }
    // getResourceName converts the numeric id left by the break into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
