/*
 * Concrete binding for dial_pad. It maps the 26 views of the layout into an array once, hands 25
 * of them to the parent constructor, and keeps the root LinearLayout itself. No expression reads
 * any variable, so the dirty flag only records whether a pass is pending: invalidateAll sets it,
 * executeBindings clears it, and no view is written. setVariable accepts one variable, the DialPad
 * activity.
 */
package com.melnerio.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnerio.ui.R;

public class DialPadBindingImpl extends DialPadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so ids occupy slots 1 through 25, and the constructor reads them back by those
        // indices. For example, R.id.call goes to slot 25 and becomes the parent's first argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dial_pad_header, 1);
        sViewsWithIds.put(R.id.dial_pad_flag, 2);
        sViewsWithIds.put(R.id.dial_pad_country_name, 3);
        sViewsWithIds.put(R.id.dial_pad_add_to_contacts, 4);
        sViewsWithIds.put(R.id.dial_pad_show_balance, 5);
        sViewsWithIds.put(R.id.dial_pad_main_container, 6);
        sViewsWithIds.put(R.id.dial_pad_keyboard, 7);
        sViewsWithIds.put(R.id.number_holder, 8);
        sViewsWithIds.put(R.id.dialed_number, 9);
        sViewsWithIds.put(R.id.del_num, 10);
        sViewsWithIds.put(R.id.keypad_linear_layout, 11);
        sViewsWithIds.put(R.id.keyDigitOne, 12);
        sViewsWithIds.put(R.id.keyDigitTwo, 13);
        sViewsWithIds.put(R.id.keyDigitThree, 14);
        sViewsWithIds.put(R.id.keyDigitFour, 15);
        sViewsWithIds.put(R.id.keyDigitFive, 16);
        sViewsWithIds.put(R.id.keyDigitSix, 17);
        sViewsWithIds.put(R.id.keyDigitSeven, 18);
        sViewsWithIds.put(R.id.keyDigitEight, 19);
        sViewsWithIds.put(R.id.keyDigitNine, 20);
        sViewsWithIds.put(R.id.keyDigitStar, 21);
        sViewsWithIds.put(R.id.dial_pad_digit0, 22);
        sViewsWithIds.put(R.id.keyDigitHash, 23);
        sViewsWithIds.put(R.id.sms, 24);
        sViewsWithIds.put(R.id.call, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: the root plus the 25 mapped ids. sIncludes is null because no
        // included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds and each cast must match the view's type in the
        // layout. The arguments follow the parent constructor's parameter order, not slot order.
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.melnerio.tools.KeyPadDigitView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (com.melnerio.tools.KeyPadDigitView) bindings[19]
            , (com.melnerio.tools.KeyPadDigitView) bindings[16]
            , (com.melnerio.tools.KeyPadDigitView) bindings[15]
            , (com.melnerio.tools.KeyPadDigitView) bindings[23]
            , (com.melnerio.tools.KeyPadDigitView) bindings[20]
            , (com.melnerio.tools.KeyPadDigitView) bindings[12]
            , (com.melnerio.tools.KeyPadDigitView) bindings[18]
            , (com.melnerio.tools.KeyPadDigitView) bindings[17]
            , (com.melnerio.tools.KeyPadDigitView) bindings[21]
            , (com.melnerio.tools.KeyPadDigitView) bindings[14]
            , (com.melnerio.tools.KeyPadDigitView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[24]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks bindings as pending and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every write to mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised and routed to setActivity; its value must be a DialPad
        // or null, otherwise the cast throws. Any other id returns false.
        if (1 == variableId) {
            setActivity((com.melnerio.ui.DialPad) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melnerio.ui.DialPad Activity) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
