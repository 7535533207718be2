/*
 * Backs a RecyclerView list from two parallel arrays matched by position: ids give each item's
 * drawable and labels give its text. RecyclerView makes holders through onCreateViewHolder and
 * fills them in onBindViewHolder, which also wires the tap. Subclasses reuse that binding and set
 * onItemClickListener themselves.
 */
package com.lorlarex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.picmaster.mensuit.suitmaster.R;

/**
 * A list of items, each showing its image and its label; a tap calls onItemClickListener with
 * the item's position. Either array may be null, which leaves that part of the items empty.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    public OnItemClickListener onItemClickListener;
    final int[] ids;
    final String[] labels;

    public ImageAdapter(int[] ids, String[] labels) {
        this.ids = ids;
        this.labels = labels;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            label = view.findViewById(R.id.label);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params only; attachToRoot is false because RecyclerView adds
        // the view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        if (ids != null) {
            holder.image.setImageResource(ids[position]);
        }
        if (labels != null) {
            holder.label.setText(labels[position]);
        }
        // The listener and the position are both read at tap time. So a listener set after the
        // adapter is attached still gets taps, and a moved item reports its current place.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // When both arrays are given, ids decide the count, so labels must be at least as long.
        return ids != null ? ids.length : labels.length;
    }
}
