package com.brateno.snake_land;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Profile's country list: one row per country with its flag and its name, the English title for
 * "en" and the translated value otherwise. Taps reach an ItemClickListener through
 * RankingTouchListener.
 */
public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    public final Context context;
    public final ArrayList<BaseActivity.Country> countries;
    public final String languageCode;

    public CountryAdapter(BaseActivity activity, ArrayList<BaseActivity.Country> countries) {
        this.context = activity;
        this.countries = countries;
        this.languageCode = activity.languageCode;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        BaseActivity.Country country = countries.get(position);
        // Flags are drawables named like the title, e.g. "United states" -> united_states.
        String flagName = country.englishName.toLowerCase(Locale.ROOT).replace(" ", "_");
        holder.flagView.setImageResource(context.getResources().getIdentifier(flagName, "drawable", context.getPackageName()));
        holder.nameView.setText(languageCode.equals("en") ? country.englishName : country.persianName);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flagView;
        public final TextView nameView;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.img_flag);
            nameView = itemView.findViewById(R.id.txt_country);
        }
    }

    /** Receives the tapped country's position. */
    public interface ItemClickListener extends RankingTouchListener.ItemClickListener {
    }
}
