/*
 * Binds a list of CompletedMatchesModel rows to a RecyclerView and picks, for each row, either a
 * match layout or a native-ad layout from the row's type. onCreateViewHolder and onBindViewHolder
 * both depend on getItemViewType. An AdViewHolder is created only for TYPE_AD, so the instanceof
 * check in onBindViewHolder sends ad rows to the static bindAd, which SeriesAdapter also calls.
 * Match rows fill six text views from the model and pass taps to the listener. The list is kept by
 * reference, not copied, so later changes to it show only after the adapter is notified.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.manager.NativeAdsManager;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdsDataModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.CompletedMatchesModel;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.AdsDataRepository;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils.PrefsHelper;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

/**
 * Rows of matches. A row of type "1" is a native-ad slot, any other row shows one match; a tap on
 * a match row reports Constants.itemClickKey and the row's position to the listener.
 */
public class MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType; onCreateViewHolder inflates the ad layout for 1
     * and the match layout for anything else.
     */
    public static final int TYPE_MATCH = 0;
    public static final int TYPE_AD = 1;

    /**
     * Used as the inflation context and handed to the native ad manager in bindAd.
     */
    public Activity activity;
    /**
     * May be null, in which case getItemCount reports 0 rows; getItemViewType and onBindViewHolder
     * index into it without a check, so every position they get must be in range.
     */
    public ArrayList<CompletedMatchesModel> matches;
    /**
     * Called without a null check when a match row is tapped, so it must be set before any tap.
     */
    public OnItemClickListener listener;
    public RecyclerView recyclerView;

    /**
     * From this adapter the key is always Constants.itemClickKey and the position is the row's
     * adapter position at tap time, which counts ad rows too.
     */
    public interface OnItemClickListener {
        void onItemClick(String key, int position);
    }

    public MatchesAdapter(Activity activity, ArrayList<CompletedMatchesModel> matches, OnItemClickListener listener, RecyclerView recyclerView) {
        this.activity = activity;
        this.matches = matches;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "1" gives TYPE_AD, so types "0" or "2" both give TYPE_MATCH;
        // calling equals on the literal keeps a null type from throwing.
        return "1".equals(matches.get(position).getType()) ? TYPE_AD : TYPE_MATCH;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without
        // attaching the view, which RecyclerView does itself.
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.item_match_ad, parent, false));
        }
        return new MatchViewHolder(inflater.inflate(R.layout.item_match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The return matters: without it an ad holder would fall through to the cast below and
        // throw ClassCastException.
        if (holder instanceof AdViewHolder) {
            bindAd(activity, (AdViewHolder) holder);
            return;
        }
        MatchViewHolder matchHolder = (MatchViewHolder) holder;
        // The bind position is right for reading data now; the click handler reads the position
        // again at tap time instead.
        CompletedMatchesModel match = matches.get(position);
        matchHolder.tvMatchName.setText(match.getMatchName());
        // team1/team2 are shown when present, otherwise t1Name/t2Name.
        matchHolder.tvTeam1.setText(PrefsHelper.isEmpty(match.getTeam1() + "") ? match.getT1Name() : match.getTeam1());
        matchHolder.tvTeam2.setText(PrefsHelper.isEmpty(match.getTeam2() + "") ? match.getT2Name() : match.getTeam2());
        matchHolder.tvDate.setText(match.getDate());
        matchHolder.tvTime.setText(match.getTime());
        matchHolder.tvStatus.setText(match.getStatus());
        // The listener is set again on every bind because holders are recycled; the lambda
        // captures the holder, not this bind's position.
        matchHolder.itemView.setOnClickListener(view -> {
            // Items may have moved since the bind, so the current position is read here;
            // NO_POSITION (-1) means the holder's data is being removed or changed, and the tap is
            // dropped.
            int adapterPosition = matchHolder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(Constants.itemClickKey, adapterPosition);
            }
        });
    }

    /**
     * Loads the native ad into the slot while ads are enabled; without ads the slot stays empty.
     * When the ad fails or closes, the ad views are hidden and the text label is shown instead.
     * SeriesAdapter fills its ad rows the same way.
     */
    public static void bindAd(Activity activity, AdViewHolder holder) {
        // Holders are recycled, so a holder that once showed an ad must have all three views
        // hidden again here, not just left alone.
        if (!PrefsHelper.isAdsEnabled()) {
            holder.nativeAdContainer.setVisibility(View.GONE);
            holder.flPlaceholder.setVisibility(View.GONE);
            holder.tvNativeAd.setVisibility(View.GONE);
            return;
        }
        AdsDataModel adsDataModel = AdsDataRepository.getNativeAdData(Constants.statusActive);
        // The container and placeholder are handed to the manager to fill; a successful load shows
        // both and hides the text label.
        NativeAdsManager.getInstance().showNativeAd(activity, adsDataModel.getAccountType(), Constants.statusActive, new NativeAdsManager.NativeAdListener() {
            @Override
            public void onAdLoaded(String msg) {
                holder.nativeAdContainer.setVisibility(View.VISIBLE);
                holder.flPlaceholder.setVisibility(View.VISIBLE);
                holder.tvNativeAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailed(String msg) {
                holder.nativeAdContainer.setVisibility(View.GONE);
                holder.flPlaceholder.setVisibility(View.GONE);
                holder.tvNativeAd.setVisibility(View.VISIBLE);
                // msg + "" logs the text "null" rather than passing a null message to Log.e.
                Log.e("Display Nativ Ads==>", msg + "");
            }

            @Override
            public void onAdClosed() {
                holder.nativeAdContainer.setVisibility(View.GONE);
                holder.flPlaceholder.setVisibility(View.GONE);
                holder.tvNativeAd.setVisibility(View.VISIBLE);
            }
        }, holder.nativeAdContainer, holder.flPlaceholder, Constants.adPlacementId);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so RecyclerView never calls the methods that index into it.
        return matches == null ? 0 : matches.size();
    }

    /**
     * Views are looked up once per holder, so binding a recycled row costs no findViewById calls.
     */
    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMatchName, tvTeam1, tvTeam2, tvDate, tvTime, tvStatus;

        public MatchViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMatchName = itemView.findViewById(R.id.tvMatchName);
            tvTeam1 = itemView.findViewById(R.id.tvTeam1);
            tvTeam2 = itemView.findViewById(R.id.tvTeam2);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }

    /**
     * Public and static so SeriesAdapter can create and bind the same ad rows from the shared
     * item_match_ad layout.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdLayout nativeAdContainer;
        public FrameLayout flPlaceholder;
        public TextView tvNativeAd;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            nativeAdContainer = itemView.findViewById(R.id.nativeAdContainer);
            flPlaceholder = itemView.findViewById(R.id.flPlaceholder);
            tvNativeAd = itemView.findViewById(R.id.tvNativeAd);
        }
    }
}
