/*
 * Binds the order_status layout and exposes the header, status, invoice, totals, error text,
 * icons, divider and button inside it. The root also serves as the orderStatusParent field.
 * inflate produces the root detached from any parent, attaches it on request, and always ends in
 * bind. bind casts the root first, then resolves fourteen children in a fixed order. It either
 * returns a complete binding or throws NullPointerException naming the first id it could not find.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

/**
 * A wrapper over a View with direct field access to its child views.
 */
public final class OrderStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same view as rootView. bind fills it from the root itself, so it needs no id lookup.
   */
  @NonNull
  public final RelativeLayout orderStatusParent;

  /**
   * Despite the name, the view with this id must be a RelativeLayout or a subclass.
   * welcomeBtn1Text is the field typed Button.
   */
  @NonNull
  public final RelativeLayout osButton;

  @NonNull
  public final RelativeLayout osContainer;

  /**
   * Typed as plain View, so any widget with this id satisfies the binding, and only its presence
   * is checked.
   */
  @NonNull
  public final View osDivider;

  @NonNull
  public final TextView osErrorMessage;

  @NonNull
  public final TextView osHeader;

  @NonNull
  public final ImageView osIcon;

  @NonNull
  public final TextView osInvoice;

  @NonNull
  public final ImageView osLogout;

  @NonNull
  public final TextView osProductName;

  @NonNull
  public final TextView osStatus;

  @NonNull
  public final TextView osTotal;

  @NonNull
  public final RelativeLayout osTotalContainer;

  @NonNull
  public final TextView voiceOrderValue;

  @NonNull
  public final Button welcomeBtn1Text;

  /**
   * bind passes the same root reference for the first two parameters.
   */
  private OrderStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout orderStatusParent, @NonNull RelativeLayout osButton,
      @NonNull RelativeLayout osContainer, @NonNull View osDivider,
      @NonNull TextView osErrorMessage, @NonNull TextView osHeader, @NonNull ImageView osIcon,
      @NonNull TextView osInvoice, @NonNull ImageView osLogout, @NonNull TextView osProductName,
      @NonNull TextView osStatus, @NonNull TextView osTotal,
      @NonNull RelativeLayout osTotalContainer, @NonNull TextView voiceOrderValue,
      @NonNull Button welcomeBtn1Text) {
    this.rootView = rootView;
    this.orderStatusParent = orderStatusParent;
    this.osButton = osButton;
    this.osContainer = osContainer;
    this.osDivider = osDivider;
    this.osErrorMessage = osErrorMessage;
    this.osHeader = osHeader;
    this.osIcon = osIcon;
    this.osInvoice = osInvoice;
    this.osLogout = osLogout;
    this.osProductName = osProductName;
    this.osStatus = osStatus;
    this.osTotal = osTotal;
    this.osTotalContainer = osTotalContainer;
    this.voiceOrderValue = voiceOrderValue;
    this.welcomeBtn1Text = welcomeBtn1Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return OrderStatusBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent. attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OrderStatusBinding.bind(root);
  }

  @NonNull
  public static OrderStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child exists. It also means this slot can never reach
      // the missing-view path.
      RelativeLayout orderStatusParent = (RelativeLayout) rootView;

      id = R.id.os_button;
      RelativeLayout osButton = ViewBindings.findChildViewById(rootView, id);
      if (osButton == null) {
        break missingId;
      }

      id = R.id.os_container;
      RelativeLayout osContainer = ViewBindings.findChildViewById(rootView, id);
      if (osContainer == null) {
        break missingId;
      }

      id = R.id.os_divider;
      View osDivider = ViewBindings.findChildViewById(rootView, id);
      if (osDivider == null) {
        break missingId;
      }

      id = R.id.os_error_message;
      TextView osErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (osErrorMessage == null) {
        break missingId;
      }

      id = R.id.os_header;
      TextView osHeader = ViewBindings.findChildViewById(rootView, id);
      if (osHeader == null) {
        break missingId;
      }

      id = R.id.os_icon;
      ImageView osIcon = ViewBindings.findChildViewById(rootView, id);
      if (osIcon == null) {
        break missingId;
      }

      id = R.id.os_invoice;
      TextView osInvoice = ViewBindings.findChildViewById(rootView, id);
      if (osInvoice == null) {
        break missingId;
      }

      id = R.id.os_logout;
      ImageView osLogout = ViewBindings.findChildViewById(rootView, id);
      if (osLogout == null) {
        break missingId;
      }

      id = R.id.os_product_name;
      TextView osProductName = ViewBindings.findChildViewById(rootView, id);
      if (osProductName == null) {
        break missingId;
      }

      id = R.id.os_status;
      TextView osStatus = ViewBindings.findChildViewById(rootView, id);
      if (osStatus == null) {
        break missingId;
      }

      id = R.id.os_total;
      TextView osTotal = ViewBindings.findChildViewById(rootView, id);
      if (osTotal == null) {
        break missingId;
      }

      id = R.id.os_total_container;
      RelativeLayout osTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (osTotalContainer == null) {
        break missingId;
      }

      id = R.id.voice_order_value;
      TextView voiceOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (voiceOrderValue == null) {
        break missingId;
      }

      // The last check. If only welcome_btn_1_text is absent, the thirteen earlier lookups succeed
      // and the exception reports this id. A view with this id that is not a Button throws
      // ClassCastException instead.
      id = R.id.welcome_btn_1_text;
      Button welcomeBtn1Text = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBtn1Text == null) {
        break missingId;
      }

      // orderStatusParent fills both rootView and its own field.
      return new OrderStatusBinding(orderStatusParent, orderStatusParent, osButton, osContainer,
          osDivider, osErrorMessage, osHeader, osIcon, osInvoice, osLogout, osProductName,
          osStatus, osTotal, osTotalContainer, voiceOrderValue, welcomeBtn1Text);
    }
    // The id still holds the last value assigned before the break, so the message names the first
    // missing child in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
