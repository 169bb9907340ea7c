/*
 * Gives typed access to the views of the add_new_pinless layout, rooted in a RelativeLayout: a
 * text input inside a custom input layout and its container, a flag image, a description, a
 * button, a further RelativeLayout and a progress spinner. inflate builds the tree and hands it to
 * bind, which checks all eight children in a fixed order and fails on the first absent one. All
 * fields are final and set once in the private constructor, so a binding always refers to one
 * inflated tree.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melnerio.tools.CustomTextInputLayout;
import com.melnerio.ui.R;

public final class AddNewPinlessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button addPinlessButton;

    @NonNull
    public final TextView addPinlessDescription;

    @NonNull
    public final ImageView addPinlessFlag;

    @NonNull
    public final TextInputEditText addPinlessNumber;

    @NonNull
    public final RelativeLayout addPinlessNumberContainer;

    @NonNull
    public final CustomTextInputLayout addPinlessNumberLayout;

    @NonNull
    public final ProgressBar addPinlessSpinner;

    @NonNull
    public final RelativeLayout fpButtonHolder;

    /**
     * Private, so bind is the only way to build a binding, and every view passed in has already
     * been checked for null.
     */
    private AddNewPinlessBinding(@NonNull RelativeLayout rootView, @NonNull Button addPinlessButton,
                                 @NonNull TextView addPinlessDescription, @NonNull ImageView addPinlessFlag,
                                 @NonNull TextInputEditText addPinlessNumber,
                                 @NonNull RelativeLayout addPinlessNumberContainer,
                                 @NonNull CustomTextInputLayout addPinlessNumberLayout,
                                 @NonNull ProgressBar addPinlessSpinner,
                                 @NonNull RelativeLayout fpButtonHolder) {
        this.rootView = rootView;
        this.addPinlessButton = addPinlessButton;
        this.addPinlessDescription = addPinlessDescription;
        this.addPinlessFlag = addPinlessFlag;
        this.addPinlessNumber = addPinlessNumber;
        this.addPinlessNumberContainer = addPinlessNumberContainer;
        this.addPinlessNumberLayout = addPinlessNumberLayout;
        this.addPinlessSpinner = addPinlessSpinner;
        this.fpButtonHolder = fpButtonHolder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddNewPinlessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false to the inflater and adds the view itself when asked; a null
     * parent with attachToParent true throws at addView.
     */
    @NonNull
    public static AddNewPinlessBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_new_pinless, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddNewPinlessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // pointing at the missing view; for example, if the flag image is absent, the button and
        // description pass and the message names add_pinless_flag.
        missingId:
        {
            id = R.id.add_pinless_button;
            Button addPinlessButton = ViewBindings.findChildViewById(rootView, id);
            if (addPinlessButton == null) {
                break missingId;
            }

            id = R.id.add_pinless_description;
            TextView addPinlessDescription = ViewBindings.findChildViewById(rootView, id);
            if (addPinlessDescription == null) {
                break missingId;
            }

            id = R.id.add_pinless_flag;
            ImageView addPinlessFlag = ViewBindings.findChildViewById(rootView, id);
            if (addPinlessFlag == null) {
                break missingId;
            }

            id = R.id.add_pinless_number;
            TextInputEditText addPinlessNumber = ViewBindings.findChildViewById(rootView, id);
            if (addPinlessNumber == null) {
                break missingId;
            }

            id = R.id.add_pinless_number_container;
            RelativeLayout addPinlessNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (addPinlessNumberContainer == null) {
                break missingId;
            }

            id = R.id.add_pinless_number_layout;
            // The search returns whatever view has this id; if the layout placed a different
            // widget type there, the assignment fails with a ClassCastException rather than the
            // missing-view error.
            CustomTextInputLayout addPinlessNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (addPinlessNumberLayout == null) {
                break missingId;
            }

            id = R.id.add_pinless_spinner;
            ProgressBar addPinlessSpinner = ViewBindings.findChildViewById(rootView, id);
            if (addPinlessSpinner == null) {
                break missingId;
            }

            id = R.id.fp_button_holder;
            RelativeLayout fpButtonHolder = ViewBindings.findChildViewById(rootView, id);
            if (fpButtonHolder == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so the layout's outer element must be one.
            return new AddNewPinlessBinding((RelativeLayout) rootView, addPinlessButton,
                    addPinlessDescription, addPinlessFlag, addPinlessNumber, addPinlessNumberContainer,
                    addPinlessNumberLayout, addPinlessSpinner, fpButtonHolder);
        }
        // Reached only through a break, after a lookup has returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
