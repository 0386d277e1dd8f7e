/*
 * Binds UserPointsHistory entries to a RecyclerView, one single_points_layout row per entry
 * showing what the points were for and how many. The caller's list is held itself, not copied, so
 * counts and rows follow its current contents and any change to it must be followed by a notify
 * call on the adapter.
 */
package com.quarivia.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarivia.Models.UserPointsHistory;
import com.quarivia.R;

import java.util.List;

/**
 * One row per points history entry: what the points were for, and how many.
 */
public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.ViewHolder> {

    private Context context;
    private List<UserPointsHistory> userPointsHistoryList;

    public PointsAdapter(Context context, List<UserPointsHistory> userPointsHistoryList) {
        this.context = context;
        this.userPointsHistoryList = userPointsHistoryList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_points_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserPointsHistory userPointsHistory = userPointsHistoryList.get(position);
        holder.Points_For.setText(userPointsHistory.getPoints_for());
        // The amount is joined into a String because setText with a bare int would be read as a
        // string resource id; points 4 shows as "+4".
        holder.Points.setText("+" + userPointsHistory.getPoints());
    }

    @Override
    public int getItemCount() {
        return userPointsHistoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView Points_For, Points;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Points_For = itemView.findViewById(R.id.points_for);
            Points = itemView.findViewById(R.id.points);
        }
    }
}
