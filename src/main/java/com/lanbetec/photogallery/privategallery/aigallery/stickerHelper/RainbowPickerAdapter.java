/*
 * Supplies square image cells for a color grid, one for each of 23 colors. The first color is
 * whatever the caller passes in, and the rest are a fixed palette. Each cell is a round drawable
 * tinted with its color, except position 0, which is drawn as the "no color" cell and ignores its
 * stored value. getItem returns the stored color, so a click handler can read the color for any
 * position; for position 0 that is the caller's starting color.
 */
package com.lanbetec.photogallery.privategallery.aigallery.stickerHelper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lanbetec.photogallery.privategallery.aigallery.R;

import java.util.ArrayList;
import java.util.List;

public class RainbowPickerAdapter extends BaseAdapter {

    private List<Integer> colorList = new ArrayList<>();

    /**
     * Cell width and height in pixels, read from a dimension resource, so the cells are square.
     */
    int colorGridColumnWidth;

    private Context context;

    /**
     * The starting color is stored only at index 0. getItem(0) returns it, but it is never drawn.
     */
    public RainbowPickerAdapter(Context context, int startingRainbowColor) {
        this.context = context;
        colorList.add(startingRainbowColor);
        colorGridColumnWidth = (int) context.getResources().getDimension(R.dimen.colorGridColumnWidth);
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
    public int getCount() {
        return colorList.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0, so callers must use the position to tell cells
        // apart.
        return 0;
    }

    @Override
    public Integer getItem(int position) {
        return colorList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Recycled views keep their layout params. The image, tint, padding and id are all reset
        // below, so nothing carries over from the position the view showed before.
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(colorGridColumnWidth, colorGridColumnWidth));
        } else {
            imageView = (ImageView) convertView;
        }
        // The "none" cell uses the drawable with the "none" tint, not the stored color.
        if (position == 0) {
            imageView.setImageResource(R.drawable.color_none);
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.color_none_tint));
            imageView.setPadding(15, 15, 15, 15);
        } else {
            imageView.setImageResource(R.drawable.bg_round);
            imageView.setPadding(15, 15, 15, 15);
            imageView.setColorFilter(colorList.get(position));
        }
        // The view id is set to the position, so code holding only the view can tell which cell it
        // is; for example, the fifth cell gets id 4.
        imageView.setId(position);
        return imageView;
    }
}
