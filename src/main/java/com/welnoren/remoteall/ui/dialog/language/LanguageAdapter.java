/*
 * Binds a list of languages to radio-button rows and keeps one selected key shared by all rows.
 * The key is compared ignoring case, so "EN" and "en" check the same row. setData replaces the
 * list and the key together. A tap stores the new key, rebinds every row so only one button stays
 * checked, then tells the listener.
 */
package com.welnoren.remoteall.ui.dialog.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.databinding.ItemLanguageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the language dialog: a name and a radio button that is checked for the saved key. A tap
 * on the row or its button reports that language to the listener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    public Context context;
    public List<ObjectLanguage> data;
    /**
     * Empty by default, so no row is checked until setData or a tap sets a key; a row whose key is
     * null never matches.
     */
    public String selectedKey = "";
    public IItemCountry mListener;

    public LanguageAdapter(Context context, List<ObjectLanguage> data) {
        this.context = context;
        // A null list becomes empty so getItemCount and onBindViewHolder can index it without null
        // checks.
        this.data = data != null ? data : new ArrayList<>();
    }

    public void setListener(IItemCountry mListener) {
        this.mListener = mListener;
    }

    /**
     * Replaces the rows and marks the one whose key equals selectedKey, ignoring case.
     */
    public void setData(List<ObjectLanguage> data, String selectedKey) {
        this.data = data != null ? data : new ArrayList<>();
        this.selectedKey = selectedKey == null ? "" : selectedKey;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        ObjectLanguage language = data.get(position);
        holder.binding.tvName.setText(language.getName());
        holder.binding.rbChecked.setChecked(language.getKey() != null && language.getKey().equalsIgnoreCase(selectedKey));
        View.OnClickListener click = v -> {
            // The position is read at click time rather than taken from the bind, because rows can
            // move after binding. NO_POSITION means the row is no longer in the adapter, so the
            // tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selectedKey = data.get(pos).getKey();
            // A full refresh is needed to clear the check on the previously selected row, which
            // this row's listener cannot reach.
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.setOnclickItem(pos, data.get(pos));
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.binding.rbChecked.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class LanguageHolder extends RecyclerView.ViewHolder {
        public final ItemLanguageBinding binding;

        public LanguageHolder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface IItemCountry {
        void setOnclickItem(int position, ObjectLanguage objectLanguage);
    }
}
