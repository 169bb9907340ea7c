/*
 * Declares the data-binding holder for the dial_pad layout. It exposes twenty-five public view
 * fields and one bindable DialPad variable. The view fields are the header, flag and country name,
 * the balance and add-to-contacts labels, the dialed-number EditText, a delete control, twelve
 * KeyPadDigitView keys, and call and sms icons. The class is abstract: a concrete subclass
 * supplies the views to the constructor and implements setActivity. The static inflate and bind
 * methods pass R.layout.dial_pad to ViewDataBinding, which returns the binding for that layout, so
 * callers work only with this type.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnerio.tools.KeyPadDigitView;
import com.melnerio.ui.DialPad;
import com.melnerio.ui.R;

public abstract class DialPadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView call;

  @NonNull
  public final RelativeLayout delNum;

  @NonNull
  public final TextView dialPadAddToContacts;

  @NonNull
  public final TextView dialPadCountryName;

  @NonNull
  public final KeyPadDigitView dialPadDigit0;

  @NonNull
  public final ImageView dialPadFlag;

  @NonNull
  public final RelativeLayout dialPadHeader;

  @NonNull
  public final LinearLayout dialPadKeyboard;

  @NonNull
  public final LinearLayout dialPadMainContainer;

  @NonNull
  public final TextView dialPadShowBalance;

  @NonNull
  public final EditText dialedNumber;

  @NonNull
  public final KeyPadDigitView keyDigitEight;

  @NonNull
  public final KeyPadDigitView keyDigitFive;

  @NonNull
  public final KeyPadDigitView keyDigitFour;

  @NonNull
  public final KeyPadDigitView keyDigitHash;

  @NonNull
  public final KeyPadDigitView keyDigitNine;

  @NonNull
  public final KeyPadDigitView keyDigitOne;

  @NonNull
  public final KeyPadDigitView keyDigitSeven;

  @NonNull
  public final KeyPadDigitView keyDigitSix;

  @NonNull
  public final KeyPadDigitView keyDigitStar;

  @NonNull
  public final KeyPadDigitView keyDigitThree;

  @NonNull
  public final KeyPadDigitView keyDigitTwo;

  @NonNull
  public final LinearLayout keypadLinearLayout;

  @NonNull
  public final LinearLayout numberHolder;

  @NonNull
  public final ImageView sms;

  /**
   * Backing field for the bindable activity variable. It is written by the subclass's setActivity
   * and read by getActivity, and stays null until a caller sets it.
   */
  @Bindable
  protected DialPad mActivity;

  /**
   * Stores each view it is given without further lookup. _localFieldCount tells ViewDataBinding
   * how many observable fields the binding tracks.
   */
  protected DialPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView call, RelativeLayout delNum, TextView dialPadAddToContacts,
      TextView dialPadCountryName, KeyPadDigitView dialPadDigit0, ImageView dialPadFlag,
      RelativeLayout dialPadHeader, LinearLayout dialPadKeyboard,
      LinearLayout dialPadMainContainer, TextView dialPadShowBalance, EditText dialedNumber,
      KeyPadDigitView keyDigitEight, KeyPadDigitView keyDigitFive, KeyPadDigitView keyDigitFour,
      KeyPadDigitView keyDigitHash, KeyPadDigitView keyDigitNine, KeyPadDigitView keyDigitOne,
      KeyPadDigitView keyDigitSeven, KeyPadDigitView keyDigitSix, KeyPadDigitView keyDigitStar,
      KeyPadDigitView keyDigitThree, KeyPadDigitView keyDigitTwo, LinearLayout keypadLinearLayout,
      LinearLayout numberHolder, ImageView sms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.delNum = delNum;
    this.dialPadAddToContacts = dialPadAddToContacts;
    this.dialPadCountryName = dialPadCountryName;
    this.dialPadDigit0 = dialPadDigit0;
    this.dialPadFlag = dialPadFlag;
    this.dialPadHeader = dialPadHeader;
    this.dialPadKeyboard = dialPadKeyboard;
    this.dialPadMainContainer = dialPadMainContainer;
    this.dialPadShowBalance = dialPadShowBalance;
    this.dialedNumber = dialedNumber;
    this.keyDigitEight = keyDigitEight;
    this.keyDigitFive = keyDigitFive;
    this.keyDigitFour = keyDigitFour;
    this.keyDigitHash = keyDigitHash;
    this.keyDigitNine = keyDigitNine;
    this.keyDigitOne = keyDigitOne;
    this.keyDigitSeven = keyDigitSeven;
    this.keyDigitSix = keyDigitSix;
    this.keyDigitStar = keyDigitStar;
    this.keyDigitThree = keyDigitThree;
    this.keyDigitTwo = keyDigitTwo;
    this.keypadLinearLayout = keypadLinearLayout;
    this.numberHolder = numberHolder;
    this.sms = sms;
  }

  /**
   * Implemented by the concrete binding; a null argument clears the stored activity.
   */
  public abstract void setActivity(@Nullable DialPad activity);

  @Nullable
  public DialPad getActivity() {
    return mActivity;
  }

  @NonNull
  public static DialPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dial_pad and returns its binding. When attachToRoot is
    // false, root only supplies layout params.
    return ViewDataBinding.<DialPadBinding>inflateInternal(inflater, R.layout.dial_pad, root, attachToRoot, component);
  }

  @NonNull
  public static DialPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and gets no parent layout params.
    return ViewDataBinding.<DialPadBinding>inflateInternal(inflater, R.layout.dial_pad, null, false, component);
  }

  public static DialPadBinding bind(@NonNull View view) {
    // Binds a view already inflated from dial_pad, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialPadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding DataBindingUtil creates for the view. The cast holds
    // only when that id maps to a DialPadBinding subclass.
    return (DialPadBinding)bind(component, view, R.layout.dial_pad);
  }
}
