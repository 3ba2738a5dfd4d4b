/*
 * Lists albums in a bottom sheet, each row with a cover from the first item, the album name and an
 * "N Files" count, and marks one row as chosen. Rows map to folder names through the map's
 * insertion order. A tap passes the parent directory of the album's first item to OnSheetItemClick
 * and moves the mark to that row.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.OnSheetItemClick;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BottomSheetAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    LinkedHashMap<String, ArrayList<ImageVideoModel>> albumModelArrayList;
    OnSheetItemClick itemClick;
    /**
     * Holds the adapter position of the marked row, not a folder name; -1 means no row is marked.
     */
    int mPosition = -1;

    public BottomSheetAlbumAdapter(Context context, LinkedHashMap<String, ArrayList<ImageVideoModel>> albumModelArrayList, OnSheetItemClick itemClick) {
        this.context = context;
        this.albumModelArrayList = albumModelArrayList;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(context).inflate(R.layout.bottom_sheet_item_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataHolder dataHolder = (DataHolder) holder;

        final String folderName = new ArrayList<>(albumModelArrayList.keySet()).get(position);


        // For a null or empty album nothing is bound, and its row gets no click handling.
        if (albumModelArrayList.get(folderName) != null && albumModelArrayList.get(folderName).size() > 0) {

            if (mPosition == position) {
                dataHolder.imgSelected.setVisibility(View.VISIBLE);
            } else {
                dataHolder.imgSelected.setVisibility(View.GONE);
            }

            Glide.with(context).load(albumModelArrayList.get(folderName).get(0).imagePath).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(dataHolder.imgAlbum);
            dataHolder.txtAlbumName.setText(folderName);
            dataHolder.txtAlbumCount.setText(albumModelArrayList.get(folderName).size() + " Files");
            dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Without a listener a tap does nothing, and the mark does not move either.
                    if (itemClick != null) {
                        // The folder path comes from the first item's file:
                        // /storage/emulated/0/DCIM/Camera/a.jpg gives
                        // /storage/emulated/0/DCIM/Camera.
                        File file = new File(albumModelArrayList.get(folderName).get(0).imagePath);
                        String folderPath = file.getParent();
                        itemClick.onItemClick(folderPath);
                        mPosition = position;
                        // A full rebind clears the tick on the previously marked row and shows it
                        // on this one.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return albumModelArrayList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgAlbum;
        TextView txtAlbumName, txtAlbumCount;
        ImageView imgSelected;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            imgAlbum = itemView.findViewById(R.id.imgIcon);
            imgSelected = itemView.findViewById(R.id.imgSelected);
            txtAlbumName = itemView.findViewById(R.id.txtAlbumName);
            txtAlbumCount = itemView.findViewById(R.id.txtAlbumCount);

        }
    }
}
