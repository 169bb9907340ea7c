/*
 * Builds the searchable country list. The constructor fills the injected managers.
 * getBaseFragmentView then loads distinct countries into a vertical RecyclerView with dividers,
 * scrolls near the default country, and swaps the list for a no-internet message when offline.
 * filterAdapter passes the base class's search text to the adapter's filter.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.AbstractClasses.BaseSearchClass;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.CountriesAdapter;
import com.melnerio.managers.ManageCountries;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.ui.databinding.CountriesListFragmentBinding;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class CountriesListFragment extends BaseSearchClass {

    @Inject
    ManageCountries countriesManager;
    @Inject
    Connectivity connectivity;
    CountriesAdapter countriesAdapter;
    RecyclerView recyclerView;
    TextView emptyTV;
    private CountriesListFragmentBinding binding;

    /**
     * Injection runs in the constructor, so both managers are set before getBaseFragmentView reads
     * them.
     */
    public CountriesListFragment(Context context) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_parent;
    }

    @Override
    protected Activity getActivityFromContext(Context context) {
        // Throws ClassCastException unless the context is a CountriesList activity.
        return (CountriesList) context;
    }

    @Override
    protected void filterAdapter(String searchText) {
        // The adapter exists only after getBaseFragmentView has run, so search text arriving
        // earlier is dropped.
        if (countriesAdapter != null) {
            countriesAdapter.getFilter().filter(searchText);
        }
    }

    @Override
    public View getBaseFragmentView(LayoutInflater inflater, ViewGroup container) {
        binding = CountriesListFragmentBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        recyclerView = binding.recycler;
        emptyTV = binding.countriesLvEmpty;
        List<CountryCodeClass> countryList = countriesManager.getDistinctCountries(mContext);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        // requireNonNull turns a missing divider drawable into an immediate NullPointerException.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(requireActivity(), R.drawable.new_divider)));
        recyclerView.addItemDecoration(divider);
        countriesAdapter = new CountriesAdapter(countryList, mActivity);
        recyclerView.setAdapter(countriesAdapter);
        // Only the list entry's code is lowercased, so a match needs this value to be lowercase
        // already.
        String currentCountryCode = countriesManager.getDefaultCountryCode(mContext);
        // Scroll so the default country shows a few rows below the top of the list
        for (int i = 1; i < countryList.size(); i++) {
            String code = countryList.get(i).getCode().toLowerCase(Locale.ROOT);
            if (code.equals(currentCountryCode)) {
                int position = i;
                // Keeps up to three rows above the match. A match at index 5 scrolls to position
                // 2, while a match at index 2 stays at 2.
                if (i > 3) {
                    position = i - 3;
                }
                Objects.requireNonNull(recyclerView.getLayoutManager()).scrollToPosition(position);
                break;
            }
        }

        // The adapter is still filled when offline. Only visibility changes, so the list is hidden
        // rather than emptied.
        if (!connectivity.isConnected(mContext)) {
            recyclerView.setVisibility(View.GONE);
            emptyTV.setVisibility(View.VISIBLE);
            emptyTV.setText(R.string.no_internet_msg);
        }
        return rootView;
    }
}
