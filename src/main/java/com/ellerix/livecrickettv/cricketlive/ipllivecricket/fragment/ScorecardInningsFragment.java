/*
 * A Fragment page that shows one innings' status and score. newInstance stores the innings in the
 * arguments bundle, onCreate reads it back, and onCreateView fills two text views from it.
 * ScoreCardPagerAdapter calls formatScore to write the same text into the activity's score fields.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.SubCategoryModel;

/**
 * One page of a scorecard: the status and "runs/wickets (overs)" of one innings. A page made
 * for a null innings stays empty.
 */
public class ScorecardInningsFragment extends Fragment {

    /**
     * The one bundle key used by both newInstance and onCreate, so the two must stay in step.
     */
    public static final String ARG_INNINGS = "innings";

    public SubCategoryModel innings;

    /**
     * The innings travels in the arguments bundle, not a constructor field, so a fragment the
     * system re-creates gets the same innings back; a null innings is stored and read back as
     * null.
     */
    public static ScorecardInningsFragment newInstance(SubCategoryModel innings) {
        ScorecardInningsFragment fragment = new ScorecardInningsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INNINGS, innings);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast matches the SubCategoryModel stored by newInstance; without arguments,
            // innings stays null and the page is empty.
            innings = (SubCategoryModel) getArguments().getSerializable(ARG_INNINGS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scorecard_innings, container, false);
        TextView tvInningsStatus = view.findViewById(R.id.tvInningsStatus);
        TextView tvInningsScore = view.findViewById(R.id.tvInningsScore);
        // Both views are hidden, not left with layout text, so a page for a missing innings shows
        // nothing.
        if (innings == null) {
            tvInningsStatus.setVisibility(View.GONE);
            tvInningsScore.setVisibility(View.GONE);
        } else {
            tvInningsStatus.setText(innings.getStatus());
            tvInningsScore.setText(formatScore(innings));
        }
        return view;
    }

    /**
     * Runs 152, wickets 4 and overs "20.0" give "152/4 (20.0)", as on the live scorecard.
     */
    public static String formatScore(SubCategoryModel innings) {
        return innings.getRuns() + "/" + innings.getWickets() + " " + ("(" + innings.getOvers() + ")");
    }
}
