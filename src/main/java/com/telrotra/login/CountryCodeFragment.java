/*
 * Shows a searchable list of countries sorted by display name, and passes the tapped one to the
 * hosting CountryCodeActivity. onViewCreated builds the adapter over an empty list. It then starts
 * a background load that turns each CountryModel constant into a Country, sorts the results and
 * hands them to the adapter on the main thread. After every edit, the search field's text goes to
 * the adapter's updateCountries. loginSetup is injected in onAttach, which runs before
 * onViewCreated reads it.
 */
package com.telrotra.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrotra.login.sdk.LoginSetup;
import com.telrotra.login.ui.BaseFragment;
import com.telrotra.login.ui.custom.CountrySearchEditText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CountryCodeFragment extends BaseFragment {
    @BindView(R2.id.country_code_picker)
    RecyclerView recyclerView;
    @BindView(R2.id.search_field)
    CountrySearchEditText searchField;
    @Inject
    LoginSetup loginSetup;

    private CountryAdapter countryAdapter;
    private List<Country> loadedCountries = new ArrayList<>();

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return bindLayout(inflater, R.layout.fragment_country_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
        setUpSearchView();
    }

    private void setUpSearchView() {
        searchField.setProperMode(loginSetup.getLoginType());
        searchField.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // countryAdapter is never null here, because onViewCreated runs setUpViews before
                // setUpSearchView. The whole current text is passed, so clearing the field passes
                // an empty string.
                countryAdapter.updateCountries(editable.toString());
            }
        });
    }

    @Override
    public void onHuaweiDevice() {
        searchField.getEditText().setHint(R.string.search_countries_regions);
    }

    private void setUpViews() {
        // The flag is false when there is no arguments bundle, for example when the fragment was
        // created without newInstance.
        countryAdapter = new CountryAdapter(loadedCountries, getArguments() != null && getArguments().getBoolean("showCallingCode"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(countryAdapter);
        // The load is asynchronous, so the list stays empty until onSuccess delivers the sorted
        // countries.
        getAllCountries();

        countryAdapter.setOnItemClickListener((position, item) -> {
            // The null check covers a click that arrives after the fragment is detached. The cast
            // throws ClassCastException if the host is any other activity.
            if (getActivity() != null) ((CountryCodeActivity) getActivity()).changeCountry(item);
        });
    }

    private void getAllCountries() {
        // String.compareTo orders by UTF-16 code unit, so with German names "Österreich" (U+00D6)
        // sorts after "Zypern". Constants that share a calling code, such as US, CA and PR with 1,
        // each become a separate entry.
        Observable.fromArray(CountryModel.values())
                .subscribeOn(Schedulers.newThread())
                .map(model -> new Country(model.getCountryFlag(), model.getCountryName(), String.valueOf(model.getCountryCode())))
                .toSortedList((country, that) -> country.getCountryName().compareTo(that.getCountryName()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSingleObserver<List<Country>>() {
                    @Override
                    public void onSuccess(List<Country> value) {
                        countryAdapter.showCountries(value);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach. If there is no core subcomponent, loginSetup is
        // left unset.
        if (getCoreSubcomponent() != null) getCoreSubcomponent().inject(this);
        super.onAttach(context);
    }

    /**
     * The flag is stored in the arguments Bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static CountryCodeFragment newInstance(boolean showCallingCode) {
        Bundle args = new Bundle();
        CountryCodeFragment fragment = new CountryCodeFragment();
        args.putBoolean("showCallingCode", showCallingCode);
        fragment.setArguments(args);
        return fragment;
    }
}
