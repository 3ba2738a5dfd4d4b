/*
 * Backs a grid of font samples. The constructor resolves each asset path through FontCache and
 * keeps the typefaces that load, and each cell applies one of them to its text view. The adapter
 * is typed to ClipData.Item, but its item count comes only from the typeface list.
 */
package com.lanbetec.photogallery.privategallery.aigallery.stickerHelper;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanbetec.photogallery.privategallery.aigallery.R;

import java.util.ArrayList;

public class GridViewAdapter extends ArrayAdapter<ClipData.Item> {

    Context context;
    int layoutResourceId;
    ArrayList<Typeface> typeFaceArray = new ArrayList<Typeface>();

    public GridViewAdapter(Context context, int layoutResourceId, String[] fontPaths) {
        super(context, layoutResourceId);

        this.layoutResourceId = layoutResourceId;
        this.context = context;

        Typeface typeFace;
        // Paths that fail to load are dropped, so positions follow only the fonts that loaded.
        // With four paths where the second fails, cell 1 shows the third font.
        for(String fontName:fontPaths)
        {
            typeFace = FontCache.get(context,fontName);
            if(typeFace!=null)
            {
                typeFaceArray.add(typeFace);
            }
        }

    }

    @Override
    public int getCount() {
        return typeFaceArray.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;

        // A recycled row is reused when one is given, and only its typeface is changed, so the
        // text stays as the layout defines it.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            row = inflater.inflate(R.layout.item_font_style_layout, parent, false);
        }


        TextView text = row.findViewById(R.id.item_text);


        text.setTypeface(typeFaceArray.get(position));

        return row;
    }

}
