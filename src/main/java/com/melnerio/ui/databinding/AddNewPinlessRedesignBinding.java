/*
 * Gives typed access to the views of the add_new_pinless_redesign layout, rooted in a
 * ConstraintLayout, with six required children: a MaterialButton, a description text, a flag
 * image, a text input inside a custom input layout and a progress spinner. Compared with
 * AddNewPinlessBinding it has no number container or extra RelativeLayout, and the button is a
 * MaterialButton. inflate builds the tree and calls bind, which checks each child in order and
 * throws naming the first one missing.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melnerio.tools.CustomTextInputLayout;
import com.melnerio.ui.R;

public final class AddNewPinlessRedesignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addPinlessButton;

    @NonNull
    public final TextView addPinlessDescription;

    @NonNull
    public final ImageView addPinlessFlag;

    @NonNull
    public final TextInputEditText addPinlessNumber;

    @NonNull
    public final CustomTextInputLayout addPinlessNumberLayout;

    @NonNull
    public final ProgressBar addPinlessSpinner;

    /**
     * Private, so a binding only comes from bind, after every child passed here was found.
     */
    private AddNewPinlessRedesignBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull MaterialButton addPinlessButton,
                                         @NonNull TextView addPinlessDescription, @NonNull ImageView addPinlessFlag,
                                         @NonNull TextInputEditText addPinlessNumber,
                                         @NonNull CustomTextInputLayout addPinlessNumberLayout,
                                         @NonNull ProgressBar addPinlessSpinner) {
        this.rootView = rootView;
        this.addPinlessButton = addPinlessButton;
        this.addPinlessDescription = addPinlessDescription;
        this.addPinlessFlag = addPinlessFlag;
        this.addPinlessNumber = addPinlessNumber;
        this.addPinlessNumberLayout = addPinlessNumberLayout;
        this.addPinlessSpinner = addPinlessSpinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddNewPinlessRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to the parent afterwards only if attachToParent is
     * true; that case needs a non-null parent.
     */
    @NonNull
    public static AddNewPinlessRedesignBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_new_pinless_redesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddNewPinlessRedesignBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // One error path serves all six lookups: a null result breaks out with id still holding
        // the id that failed, for example add_pinless_number_layout if that is the first absent
        // view.
        missingId:
        {
            id = R.id.add_pinless_button;
            // The same id names as in add_new_pinless resolve to a different widget type here, so
            // the type each binding expects comes from its own layout.
            MaterialButton addPinlessButton = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.add_pinless_number_layout;
            CustomTextInputLayout addPinlessNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (addPinlessNumberLayout == null) {
                break missingId;
            }

            id = R.id.add_pinless_spinner;
            ProgressBar addPinlessSpinner = ViewBindings.findChildViewById(rootView, id);
            if (addPinlessSpinner == null) {
                break missingId;
            }

            // The cast requires the layout's outer element to be a ConstraintLayout.
            return new AddNewPinlessRedesignBinding((ConstraintLayout) rootView, addPinlessButton,
                    addPinlessDescription, addPinlessFlag, addPinlessNumber, addPinlessNumberLayout,
                    addPinlessSpinner);
        }
        // The resource name makes the exception message readable instead of showing the raw
        // numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
