/*
 * Gives typed access to the views of the start_up layout. Both inflate overloads and direct calls
 * pass the root to bind. bind looks up each required child id in turn and throws a
 * NullPointerException naming the first one it cannot find. Its root is a LinearLayout that also
 * serves as mainContainer, so that field and getRoot return the same view. The remaining fields
 * are children of that root, each of which bind checks before building the instance.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnerio.tools.CustomViewPager;
import com.melnerio.ui.R;

public final class StartUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button caButton;

  @NonNull
  public final TabLayout dots;

  @NonNull
  public final RelativeLayout editStoreContainer;

  @NonNull
  public final TextInputEditText editStoreId;

  @NonNull
  public final TextInputLayout inputStore;

  @NonNull
  public final TextView liGeneralDesc;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logo;

  /**
   * Not a separate child: bind fills it with the root view itself, so writes through mainContainer
   * affect getRoot as well.
   */
  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Typed as CustomViewPager, so bind only succeeds when the view under R.id.pager is that class
   * or a subclass.
   */
  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final MaterialButton sandboxBtn;

  @NonNull
  public final RelativeLayout sandboxContainer;

  @NonNull
  public final MaterialButton saveStoreBtn;

  @NonNull
  public final RelativeLayout suCreateAccContainer;

  @NonNull
  public final RelativeLayout suLoginContainer;

  @NonNull
  public final RelativeLayout viewPagerContainer;

  /**
   * Private; bind is the single caller and supplies every view non-null, with mainContainer and
   * rootView being the same object.
   */
  private StartUpBinding(@NonNull LinearLayout rootView, @NonNull Button caButton,
      @NonNull TabLayout dots, @NonNull RelativeLayout editStoreContainer,
      @NonNull TextInputEditText editStoreId, @NonNull TextInputLayout inputStore,
      @NonNull TextView liGeneralDesc, @NonNull Button loginButton, @NonNull ImageView logo,
      @NonNull LinearLayout mainContainer, @NonNull CustomViewPager pager,
      @NonNull MaterialButton sandboxBtn, @NonNull RelativeLayout sandboxContainer,
      @NonNull MaterialButton saveStoreBtn, @NonNull RelativeLayout suCreateAccContainer,
      @NonNull RelativeLayout suLoginContainer, @NonNull RelativeLayout viewPagerContainer) {
    this.rootView = rootView;
    this.caButton = caButton;
    this.dots = dots;
    this.editStoreContainer = editStoreContainer;
    this.editStoreId = editStoreId;
    this.inputStore = inputStore;
    this.liGeneralDesc = liGeneralDesc;
    this.loginButton = loginButton;
    this.logo = logo;
    this.mainContainer = mainContainer;
    this.pager = pager;
    this.sandboxBtn = sandboxBtn;
    this.sandboxContainer = sandboxContainer;
    this.saveStoreBtn = saveStoreBtn;
    this.suCreateAccContainer = suCreateAccContainer;
    this.suLoginContainer = suLoginContainer;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only for layout params, with attachToRoot false. Attaching
    // is done by the explicit addView below, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.start_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartUpBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it identifies the missing view, and only
    // the first missing one in this order is reported.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, so a view with this id placed
      // outside the root cannot satisfy the check.
      id = R.id.ca_button;
      Button caButton = ViewBindings.findChildViewById(rootView, id);
      if (caButton == null) {
        break missingId;
      }

      id = R.id.dots;
      TabLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.edit_store_container;
      RelativeLayout editStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (editStoreContainer == null) {
        break missingId;
      }

      id = R.id.edit_store_id;
      TextInputEditText editStoreId = ViewBindings.findChildViewById(rootView, id);
      if (editStoreId == null) {
        break missingId;
      }

      id = R.id.input_store;
      TextInputLayout inputStore = ViewBindings.findChildViewById(rootView, id);
      if (inputStore == null) {
        break missingId;
      }

      id = R.id.li_general_desc;
      TextView liGeneralDesc = ViewBindings.findChildViewById(rootView, id);
      if (liGeneralDesc == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No lookup and no id update here, so the cast throws ClassCastException when the root is
      // not a LinearLayout. If the next lookup fails, id already holds R.id.pager, so the message
      // stays correct.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sandbox_btn;
      MaterialButton sandboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (sandboxBtn == null) {
        break missingId;
      }

      id = R.id.sandbox_container;
      RelativeLayout sandboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (sandboxContainer == null) {
        break missingId;
      }

      id = R.id.save_store_btn;
      MaterialButton saveStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveStoreBtn == null) {
        break missingId;
      }

      id = R.id.su_create_acc_container;
      RelativeLayout suCreateAccContainer = ViewBindings.findChildViewById(rootView, id);
      if (suCreateAccContainer == null) {
        break missingId;
      }

      id = R.id.su_login_container;
      RelativeLayout suLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (suLoginContainer == null) {
        break missingId;
      }

      id = R.id.view_pager_container;
      RelativeLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups succeed; the root is cast again for the
      // private field.
      return new StartUpBinding((LinearLayout) rootView, caButton, dots, editStoreContainer,
          editStoreId, inputStore, liGeneralDesc, loginButton, logo, mainContainer, pager,
          sandboxBtn, sandboxContainer, saveStoreBtn, suCreateAccContainer, suLoginContainer,
          viewPagerContainer);
    }
    // Only a break from the labeled block reaches this point; getResourceName turns the stored id
    // into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
