/*
 * Shows a list of countries in a RecyclerView and filters it by name. countryModels is the list
 * currently shown, allCountries is the full list set by showCountries, and filteredList is a
 * reused buffer for search results. updateCountries points countryModels at one of the other two
 * and redraws every row. A tap on a row goes to the optional OnItemClickListener with that row's
 * position and Country.
 */
package com.telrotra.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private OnItemClickListener onItemClickListener;

    private List<Country> countryModels;

    private List<Country> allCountries = new ArrayList<>();

    private List<Country> filteredList = new ArrayList<>();

    private boolean showCallingCode;

    //region Constructors
    public CountryAdapter(List<Country> countryModels, boolean showCallingCode){
        this.showCallingCode = showCallingCode;
        // The constructor list is shown but not stored in allCountries, so filtering only sees
        // countries passed to showCountries. Until that call allCountries is empty, and any query,
        // even an empty one, leaves the list empty.
        this.countryModels = countryModels;
    }
    //endregion

    //region RecyclerView
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_picker, parent, false);
        return new CountryHolder(view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Country country = countryModels.get(position);
        ((CountryHolder) holder).render(country);
        // position and country are captured at bind time, so the listener reports the values the
        // row was last bound with. A tap with no listener set is ignored.
        holder.itemView.setOnClickListener(view -> {
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(position, country);
            }
        });
    }

    @Override public int getItemCount()
    {
        return countryModels.size();
    }
    // endregion

    // region Public Methods
    /*Render the countries on the adapter*/
    public void showCountries(List<Country> countryModels){
        this.countryModels = countryModels;
        // allCountries becomes the same list object the caller passed in, not a copy. Later
        // changes the caller makes to that list also change what filtering searches.
        allCountries = countryModels;
        notifyDataSetChanged();
    }

    /**
     * Update the countries list on the adapter
     * @param query searched country on the adapter
     */
    public void updateCountries(String query){
        // query must not be null. Clearing filteredList is fine even while it is the list on
        // screen, because notifyDataSetChanged below redraws from the refilled list. Example: with
        // India, Indonesia and Peru loaded, "IND" and each name are lowercased, so India and
        // Indonesia match; an empty query shows all three again.
        filteredList.clear();
        if (query.length() == 0) {
            countryModels = allCountries;
        } else {
            for (Country country : allCountries) {
                if (country.getCountryName().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(country);
                }
            }
            countryModels = filteredList;
        }
        notifyDataSetChanged();
    }

    /**
     * Interface callback for when an adapter item is tapped
     * @param onItemClickListener callback listener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    // endregion

    class CountryHolder extends RecyclerView.ViewHolder{
        private final ImageView flagImage;
        private final TextView countryName;
        private final TextView countryCode;

        public CountryHolder(View view)
        {
            super(view);
            flagImage = (ImageView) view.findViewById(R.id.img_country_flag);
            countryName = (TextView) view.findViewById(R.id.txt_country_name);
            countryCode = (TextView) view.findViewById(R.id.txt_country_code);
        }

        private void render(Country country){
            // Hide the calling code if needed
            if(!showCallingCode){
                countryCode.setVisibility(View.GONE);
            }

            flagImage.setImageResource(country.getCountryFlag());
            countryName.setText(country.getCountryName());
            // A country code of 44 gives "( +44 )".
            String code = "( +"+country.getCountryCode()+" )";
            countryCode.setText(code);
        }
    }

    /*Interface click listener*/
    public interface OnItemClickListener{
        void onItemClick(int position, Country country);
    }
}
