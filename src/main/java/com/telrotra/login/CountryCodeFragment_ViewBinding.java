/*
 * Butter Knife binding that finds the RecyclerView and search field in the inflated view and
 * assigns them to the fragment's package-private fields. findRequiredViewAsType throws if an id is
 * missing or the view has the wrong type.
 */
package com.telrotra.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotra.login.ui.custom.CountrySearchEditText;

public class CountryCodeFragment_ViewBinding implements Unbinder {
  private CountryCodeFragment target;

  public CountryCodeFragment_ViewBinding(CountryCodeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'recyclerView'", RecyclerView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", CountrySearchEditText.class);
  }

  @Override
  public void unbind() {
    CountryCodeFragment target = this.target;
    // unbind clears target first, so a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchField = null;
  }
}
