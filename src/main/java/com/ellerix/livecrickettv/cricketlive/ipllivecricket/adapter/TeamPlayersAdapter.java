/*
 * Shows a list of player-name strings, one item_team_player row each, with a single view type and
 * no click handling. The list is kept by reference, so the adapter must be notified after it
 * changes.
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

import java.util.ArrayList;

/**
 * One row per player of a team, showing the player's name.
 */
public class TeamPlayersAdapter extends RecyclerView.Adapter<TeamPlayersAdapter.PlayerViewHolder> {

    public Activity activity;
    public ArrayList<String> players;

    public TeamPlayersAdapter(Activity activity, ArrayList<String> players) {
        this.activity = activity;
        this.players = players;
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayerViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_team_player, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {
        // Each string is shown exactly as given, with no formatting.
        holder.tvPlayerName.setText(players.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return players == null ? 0 : players.size();
    }

    public static class PlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPlayerName;

        /**
         * The name view is looked up once, so rebinding a recycled row needs no search.
         */
        public PlayerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPlayerName = itemView.findViewById(R.id.tvPlayerName);
        }
    }
}
