/*
 * Holds typed references to the seven child views of the custom_sms_list layout, whose root is a
 * RelativeLayout. These are a RecyclerView and a compose area made of an EditText message, a
 * length-count text, the composeSmsBtn TextView with its container, a border and an enclosing
 * container. The inflate overloads create the layout and pass its root to bind. bind finds each
 * view by id in a fixed order and throws for the first absent one.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class CustomSmsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View composeSmsBorder;

  @NonNull
  public final TextView composeSmsBtn;

  @NonNull
  public final RelativeLayout composeSmsBtnContainer;

  @NonNull
  public final RelativeLayout composeSmsContainer;

  @NonNull
  public final TextView composeSmsLengthCount;

  @NonNull
  public final EditText composeSmsMessage;

  @NonNull
  public final RecyclerView customSmsList;

  private CustomSmsListBinding(@NonNull RelativeLayout rootView, @NonNull View composeSmsBorder,
      @NonNull TextView composeSmsBtn, @NonNull RelativeLayout composeSmsBtnContainer,
      @NonNull RelativeLayout composeSmsContainer, @NonNull TextView composeSmsLengthCount,
      @NonNull EditText composeSmsMessage, @NonNull RecyclerView customSmsList) {
    this.rootView = rootView;
    this.composeSmsBorder = composeSmsBorder;
    this.composeSmsBtn = composeSmsBtn;
    this.composeSmsBtnContainer = composeSmsBtnContainer;
    this.composeSmsContainer = composeSmsContainer;
    this.composeSmsLengthCount = composeSmsLengthCount;
    this.composeSmsMessage = composeSmsMessage;
    this.customSmsList = customSmsList;
  }

  /**
   * Returns the RelativeLayout root given to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root is returned detached and without layout
   * parameters from a container.
   */
  @NonNull
  public static CustomSmsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSmsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflater always returns the layout
    // root, which bind requires, and not the parent.
    View root = inflater.inflate(R.layout.custom_sms_list, parent, false);
    // Attaching is done here instead. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSmsListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still identifies the view that was not
    // found.
    int id;
    // The first null leaves this block. For example, if custom_sms_list is missing, the six
    // compose lookups before it pass, and the break comes at the seventh with id equal to
    // R.id.custom_sms_list.
    missingId: {
      id = R.id.compose_sms_border;
      View composeSmsBorder = ViewBindings.findChildViewById(rootView, id);
      if (composeSmsBorder == null) {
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

      id = R.id.compose_sms_container;
      RelativeLayout composeSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeSmsContainer == null) {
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

      id = R.id.custom_sms_list;
      RecyclerView customSmsList = ViewBindings.findChildViewById(rootView, id);
      if (customSmsList == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new CustomSmsListBinding((RelativeLayout) rootView, composeSmsBorder, composeSmsBtn,
          composeSmsBtnContainer, composeSmsContainer, composeSmsLengthCount, composeSmsMessage,
          customSmsList);
    }
    // Turns the failing id into its package:type/entry resource name for the message. The absent
    // view is then reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
