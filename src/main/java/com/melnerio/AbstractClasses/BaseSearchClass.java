/*
 * Base fragment that adds a search field to a view built by a subclass. onCreateView asks the
 * subclass for the layout, finds the search and close icons, the input and the side index, and
 * wires their listeners. Each text change calls filterAdapter with the full text and shows the
 * close icon in place of the search icon while text is present. Closing the search clears the
 * text, which refilters with an empty string, then hides the keyboard.
 */
package com.melnerio.AbstractClasses;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnerio.managers.ManageUI;
import com.melnerio.ui.databinding.SearchLayoutBinding;
import com.pingo.ui.R;

import javax.inject.Inject;

public abstract class BaseSearchClass extends Fragment {
    String whoClosedSideIndex = "no_one";
    ImageView searchIconImg;
    ImageView closeIconImg;
    EditText inputSearchET;
    LinearLayout sideIndexLL;
    private View indexView;
    private SearchLayoutBinding binding;
    @Inject
    ManageUI UIManage;
    /**
     * Null until onAttach, which the fragment lifecycle runs before onCreateView.
     */
    public Context mContext;
    public Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Subclasses decide how the Activity is derived from the context.
        mActivity = this.getActivityFromContext(context);
    }

    protected abstract Activity getActivityFromContext(Context mContext);

    protected abstract int getLayoutResourceId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The subclass view must contain views with the search_icon, close_search, search_input
        // and sideIndex ids. Otherwise the lookups below return null and setListeners fails.
        indexView = getBaseFragmentView(inflater, container);

        searchIconImg = indexView.findViewById(R.id.search_icon);
        closeIconImg = indexView.findViewById(R.id.close_search);
        inputSearchET = indexView.findViewById(R.id.search_input);
        sideIndexLL = indexView.findViewById(R.id.sideIndex);

        setListeners();

        inputSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Parsed as (key event present and Enter) or IME Done. Returning false leaves the
                // editor's default action handling in place.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    UIManage.hideKeyBoard(mContext, inputSearchET.getWindowToken());
                }
                return false;
            }
        });
        return indexView;
    }

    protected abstract View getBaseFragmentView(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup container);

    protected View getIndexView() {
        return this.indexView;
    }

    private void onClick_closeSearch() {
        // Clearing the text fires the text watcher, so the list is refiltered with an empty string
        // and the icons swap back before the keyboard is hidden.
        inputSearchET.setText("");
        UIManage.hideKeyBoard(mContext, inputSearchET.getWindowToken());
        // The side index is shown again only when this class's own record says the search listener
        // hid it.
        if(whoClosedSideIndex.equals("input_search_listener")){
            sideIndexLL.setVisibility(View.VISIBLE);
        }
    }

    private void onFocusChanged_search(boolean hasFocus) {
        if (hasFocus) {
            UIManage.hideKeyBoard(mContext, inputSearchET.getWindowToken());
        }
    }

    private void afterTextChanged_search(CharSequence charSequence) {
        // Filtering runs on every edit, with the whole current text rather than only the changed
        // part.
        filterAdapter(charSequence.toString());

        if (charSequence.length() > 0) {
            closeIconImg.setVisibility(View.VISIBLE);
            searchIconImg.setVisibility(View.GONE);
        } else {
            searchIconImg.setVisibility(View.VISIBLE);
            closeIconImg.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        closeIconImg.setOnClickListener(view -> onClick_closeSearch());

        inputSearchET.setOnFocusChangeListener(focusChangeListener());

        inputSearchET.addTextChangedListener(myTextWatcher());
    }

    private View.OnFocusChangeListener focusChangeListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                onFocusChanged_search(hasFocus);
            }
        };
    }

    /**
     * Listening for text changes (e.g. characters) in the search field.
     */
    private TextWatcher myTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing to do
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                afterTextChanged_search(charSequence);
            }
        };
    }

    /**
     * Filters the displayed list by the search text.
     *
     * @param text     - search text
     */
    protected abstract void filterAdapter(String text);
}
