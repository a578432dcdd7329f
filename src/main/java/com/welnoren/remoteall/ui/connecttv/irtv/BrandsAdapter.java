/*
 * Lists brand names in a RecyclerView and narrows them by a typed query through Filterable. tvs is
 * the list shown, and each filter pass rewrites it in place. tvsFull is a copy taken at
 * construction, and every pass searches it, so clearing the query brings all brands back. getItem
 * reads the filtered list, so a position maps to the row the user sees.
 */
package com.welnoren.remoteall.ui.connecttv.irtv;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.AcViewHolder> implements Filterable {

    public ArrayList<String> tvs;
    public ArrayList<String> tvsFull;
    public Activity activity;


    public BrandsAdapter(Activity activity, ArrayList<String> tvs) {
        this.activity = activity;

        this.tvs = tvs;
        // Copy taken before any filtering; filtering never changes it.
        tvsFull = new ArrayList<>(tvs);
    }


    @Override
    public AcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lg, parent, false);
        return new AcViewHolder(v);
    }


    @Override
    public void onBindViewHolder(AcViewHolder holder, int position) {
        String bName = tvs.get(position);
        holder.ac_name.setText(bName);
    }

    @Override
    public int getItemCount() {
        return this.tvs.size();
    }

    public String getItem(int position) {
        return tvs.get(position);
    }


    public static class AcViewHolder extends RecyclerView.ViewHolder {
        public TextView ac_name;

        public AcViewHolder(View itemView) {
            super(itemView);
            ac_name = itemView.findViewById(R.id.aoc);
        }
    }


    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    public Filter exampleFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Case-insensitive substring match on the trimmed query: "  SAM" becomes "sam" and
            // keeps every brand whose lower-cased name contains it. A null or empty query returns
            // all brands. A query of only spaces trims to "", which every name contains, so it
            // also returns all.
            ArrayList<String> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(tvsFull);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (String item : tvsFull) {
                    if (item.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list's contents in place, so the list passed to the constructor
            // changes with it.
            tvs.clear();
            tvs.addAll((ArrayList) results.values);
            notifyDataSetChanged();
        }
    };

}
