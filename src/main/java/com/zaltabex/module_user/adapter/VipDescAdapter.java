/*
 * RecyclerView adapter that shows one drawable per row from a list of resource IDs, each row
 * inflated from vip_desc_item_layout and bound into its ivIcon.
 */
package com.zaltabex.module_user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.module_user.R;

import java.util.List;

/** One icon per VIP function. */
public class VipDescAdapter extends RecyclerView.Adapter<VipDescAdapter.ViewHolder> {
    private final List<Integer> drawableIds;

    public VipDescAdapter(List<Integer> drawableIds) {
        // Keeps the caller's list itself, so a later change shows only after the matching notify
        // call.
        this.drawableIds = drawableIds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here, because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_desc_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry must be a drawable resource ID.
        holder.ivIcon.setImageResource(drawableIds.get(position));
    }

    @Override
    public int getItemCount() {
        return drawableIds.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
        }
    }
}
