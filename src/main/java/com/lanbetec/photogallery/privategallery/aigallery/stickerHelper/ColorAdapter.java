/*
 * Shows a fixed palette of 23 colors as a selectable RecyclerView list. The first entry is drawn
 * as a "no color" cell instead of its stored color. Binding tints a round drawable with each color
 * and shows a tick on the selected cell. A click records the position, reports it to the listener
 * and redraws every row.
 */
package com.lanbetec.photogallery.privategallery.aigallery.stickerHelper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photogallery.privategallery.aigallery.R;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    /**
     * Static and public, so all adapter instances and outside code share one list. Each new
     * adapter refills it, and a listener can look up the chosen color as colorList.get(position).
     */
    public static List<Integer> colorList = new ArrayList<>();
    private Context context;

    OnItemClickListener listener;
    /**
     * -1 means nothing has been chosen yet. Position 0 can be stored here but never shows a tick.
     */
    int selectedPos = -1;

    public ColorAdapter(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.context = context;

        // The list is shared, so refill it instead of appending to it again
        colorList.clear();
        colorList.add(Color.rgb(255, 255, 255));
        colorList.add(Color.rgb(0, 0, 0));

        colorList.add(Color.rgb(176, 103, 120));
        colorList.add(Color.rgb(240, 128, 127));
        colorList.add(Color.rgb(120, 209, 217));

        colorList.add(Color.rgb(87, 160, 167));
        colorList.add(Color.rgb(104, 177, 160));
        colorList.add(Color.rgb(128, 240, 241));
        colorList.add(Color.rgb(56, 151, 241));
        colorList.add(Color.rgb(112, 192, 79));

        colorList.add(Color.rgb(253, 203, 92));
        colorList.add(Color.rgb(252, 141, 51));
        colorList.add(Color.rgb(238, 73, 87));
        colorList.add(Color.rgb(209, 7, 106));
        colorList.add(Color.rgb(161, 6, 185));

        colorList.add(Color.rgb(237, 0, 20));
        colorList.add(Color.rgb(237, 133, 142));
        colorList.add(Color.rgb(255, 211, 212));
        colorList.add(Color.rgb(254, 219, 179));
        colorList.add(Color.rgb(255, 196, 130));

        colorList.add(Color.rgb(210, 144, 70));
        colorList.add(Color.rgb(153, 100, 58));
        colorList.add(Color.rgb(67, 35, 36));


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_color, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Uses the holder's current adapter position, not the bind argument. The click listener
        // captures this value, which stays correct because every click rebinds all rows.
        final int position = viewHolder.getAdapterPosition();
        if (position == 0) {
            viewHolder.ivColor.setImageResource(R.drawable.color_none);
            viewHolder.ivColor.setColorFilter(ContextCompat.getColor(context, R.color.color_none_tint));
            viewHolder.ivTick.setVisibility(View.GONE);
        } else {
            viewHolder.ivColor.setImageResource(R.drawable.bg_round);
            viewHolder.ivColor.setColorFilter(colorList.get(position));
        }

        // Position 0 is left out, so choosing "no color" removes the tick everywhere: selectedPos
        // becomes 0 and no row shows a tick.
        if (position == selectedPos && position != 0) {
            viewHolder.ivTick.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivTick.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    viewHolder.ivTick.setVisibility(View.GONE);
                }
                // Storing the position and then rebinding all rows moves the tick. For example,
                // clicking row 5 after row 2 leaves only row 5 ticked. The listener is told before
                // the redraw.
                selectedPos = position;
                listener.onClick(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }


    /**
     * Package-private, so only classes in this package can implement it. It receives the clicked
     * position, where 0 means the no-color cell.
     */
    interface OnItemClickListener {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivColor, ivTick;

        public ViewHolder(View itemView) {
            super(itemView);
            ivColor = itemView.findViewById(R.id.ivColor);
            ivTick = itemView.findViewById(R.id.ivTick);
        }
    }
}
