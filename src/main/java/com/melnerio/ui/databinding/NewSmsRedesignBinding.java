/*
 * Wraps the new_sms_redesign layout in an object that holds typed references to its views, so
 * callers read fields instead of repeating lookups. Callers either call inflate, which builds the
 * view tree and passes it to bind, or call bind on a tree they already have. bind looks up each
 * required view under the root in a fixed order and builds an instance only when every lookup
 * succeeds. The first id that cannot be found ends the search with a NullPointerException naming
 * that id. Every field is final and set once in the private constructor, so an instance always
 * points at the same views.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.melnerio.ui.R;

public final class NewSmsRedesignBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. Its declared type means the layout's top-level
   * element must be a RelativeLayout, or bind's casts fail.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView composeSmsBtn;

  @NonNull
  public final RelativeLayout composeSmsBtnContainer;

  @NonNull
  public final TextView composeSmsLengthCount;

  @NonNull
  public final EditText composeSmsMessage;

  @NonNull
  public final ScrollView editNumber;

  @NonNull
  public final TextView hintText;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RelativeLayout newSmsBottomContainer;

  @NonNull
  public final View newSmsDivider;

  @NonNull
  public final ConstraintLayout newSmsDst;

  private NewSmsRedesignBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull TextView composeSmsBtn, @NonNull RelativeLayout composeSmsBtnContainer,
      @NonNull TextView composeSmsLengthCount, @NonNull EditText composeSmsMessage,
      @NonNull ScrollView editNumber, @NonNull TextView hintText,
      @NonNull RelativeLayout mainContainer, @NonNull RelativeLayout newSmsBottomContainer,
      @NonNull View newSmsDivider, @NonNull ConstraintLayout newSmsDst) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.composeSmsBtn = composeSmsBtn;
    this.composeSmsBtnContainer = composeSmsBtnContainer;
    this.composeSmsLengthCount = composeSmsLengthCount;
    this.composeSmsMessage = composeSmsMessage;
    this.editNumber = editNumber;
    this.hintText = hintText;
    this.mainContainer = mainContainer;
    this.newSmsBottomContainer = newSmsBottomContainer;
    this.newSmsDivider = newSmsDivider;
    this.newSmsDst = newSmsDst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSmsRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the tree comes back detached, and its root gets no
    // layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSmsRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it can supply layout parameters for the
    // root while the root stays detached; attaching happens separately below.
    View root = inflater.inflate(R.layout.new_sms_redesign, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing view throws while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static NewSmsRedesignBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before it searches, so leaving this labeled block leaves id naming the
    // first absent view, and later ids go unchecked. Ids are checked in alphabetical order of
    // their names. Example: if chip_group is present but compose_sms_btn is absent, id equals
    // R.id.compose_sms_btn at the break.
    missingId: {
      id = R.id.chip_group;
      // findChildViewById returns null when nothing under rootView has this id. A view that has
      // the id but another type fails with ClassCastException at this assignment instead.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.compose_sms_btn;
      TextView composeSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (composeSmsBtn == null) {
        break missingId;
      }

      id = R.id.compose_sms_btn_container;
      RelativeLayout composeSmsBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeSmsBtnContainer == null) {
        break missingId;
      }

      id = R.id.compose_sms_length_count;
      TextView composeSmsLengthCount = ViewBindings.findChildViewById(rootView, id);
      if (composeSmsLengthCount == null) {
        break missingId;
      }

      id = R.id.compose_sms_message;
      EditText composeSmsMessage = ViewBindings.findChildViewById(rootView, id);
      if (composeSmsMessage == null) {
        break missingId;
      }

      id = R.id.edit_number;
      ScrollView editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. A root that is not a RelativeLayout
      // throws ClassCastException at this point, before the remaining ids are checked.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.new_sms_bottom_container;
      RelativeLayout newSmsBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (newSmsBottomContainer == null) {
        break missingId;
      }

      id = R.id.new_sms_divider;
      View newSmsDivider = ViewBindings.findChildViewById(rootView, id);
      if (newSmsDivider == null) {
        break missingId;
      }

      id = R.id.new_sms_dst;
      ConstraintLayout newSmsDst = ViewBindings.findChildViewById(rootView, id);
      if (newSmsDst == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast again for the private field,
      // so rootView and mainContainer refer to one object.
      return new NewSmsRedesignBinding((RelativeLayout) rootView, chipGroup, composeSmsBtn,
          composeSmsBtnContainer, composeSmsLengthCount, composeSmsMessage, editNumber, hintText,
          mainContainer, newSmsBottomContainer, newSmsDivider, newSmsDst);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
