/*
 * Binds the vote statistics layout, whose whole tree is a single RecyclerView. No child lookup is
 * needed, and the root and the list field point at the same view.
 */
package com.galnovik.urban.environmental.protection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnovik.urban.environmental.protection.R;

import java.util.Objects;

public final class FragmentVoteStatisticsBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView rcvVoteStatistics;

    private FragmentVoteStatisticsBinding(RecyclerView rootView, RecyclerView rcvVoteStatistics) {
        this.rootView = rootView;
        this.rcvVoteStatistics = rcvVoteStatistics;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static FragmentVoteStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVoteStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The root is added to it only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_vote_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVoteStatisticsBinding bind(View rootView) {
        // A null root fails here with a NullPointerException carrying the message rootView. A root
        // that is not a RecyclerView fails at the cast below instead.
        Objects.requireNonNull(rootView, "rootView");
        RecyclerView rcvVoteStatistics = (RecyclerView) rootView;
        return new FragmentVoteStatisticsBinding((RecyclerView) rootView, rcvVoteStatistics);
    }
}
