/*
 * Binds CompletedMatchDataModel series rows to a RecyclerView and mixes in native-ad rows. Ad rows
 * reuse MatchesAdapter's item_match_ad layout, AdViewHolder and bindAd, so they behave the same in
 * both lists. Series rows show only the title, and a tap reports the holder's current adapter
 * position with no key.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchDataModel;

import java.util.ArrayList;

/**
 * Rows of completed series, each showing its title. A row of type "1" is a native-ad slot, filled
 * as in MatchesAdapter; a tap on a series row reports its position.
 */
public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_SERIES = 0;
    public static final int TYPE_AD = 1;

    public Activity activity;
    public ArrayList<CompletedMatchDataModel> seriesList;
    public OnItemClickListener listener;
    public RecyclerView recyclerView;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SeriesAdapter(Activity activity, ArrayList<CompletedMatchDataModel> seriesList, OnItemClickListener listener, RecyclerView recyclerView) {
        this.activity = activity;
        this.seriesList = seriesList;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Only "1" gives TYPE_AD; because the literal is checked first, a null type reads as a
        // series row instead of throwing.
        return "1".equals(seriesList.get(position).getType()) ? TYPE_AD : TYPE_SERIES;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_AD) {
            // The holder class is MatchesAdapter's, so the instanceof test in onBindViewHolder
            // must check that same class.
            return new MatchesAdapter.AdViewHolder(inflater.inflate(R.layout.item_match_ad, parent, false));
        }
        return new SeriesViewHolder(inflater.inflate(R.layout.item_series, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MatchesAdapter.AdViewHolder) {
            MatchesAdapter.bindAd(activity, (MatchesAdapter.AdViewHolder) holder);
            return;
        }
        // This cast holds only because onCreateViewHolder makes SeriesViewHolder for every non-ad
        // type.
        SeriesViewHolder seriesHolder = (SeriesViewHolder) holder;
        seriesHolder.tvSeriesTitle.setText(seriesList.get(position).getTitle());
        // Set on every bind because holders are recycled; the lambda captures the holder, not the
        // bind position.
        seriesHolder.itemView.setOnClickListener(view -> {
            // Read at tap time because rows may have moved; NO_POSITION (-1) means the row is
            // going away and the tap is ignored.
            int adapterPosition = seriesHolder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, which keeps the indexing in the other methods from running.
        return seriesList == null ? 0 : seriesList.size();
    }

    public static class SeriesViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSeriesTitle;

        public SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSeriesTitle = itemView.findViewById(R.id.tvSeriesTitle);
        }
    }
}
