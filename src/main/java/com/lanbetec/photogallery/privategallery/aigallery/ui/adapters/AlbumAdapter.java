/*
 * Shows one row per album from a map of folder name to its media items, with the first item as the
 * cover and the item count as a label. Rows map to folder names through the map's insertion order.
 * A click serializes that album's items to JSON with Gson and passes the JSON and the folder name
 * to the listener. The filter narrows the shown map by a case-insensitive substring match on
 * folder names, while the full map is kept for later queries.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.lanbetec.photogallery.privategallery.aigallery.utils.SquareImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    LinkedHashMap<String, ArrayList<ImageVideoModel>> albumModelArrayList;
    /**
     * Starts as the same map instance as albumModelArrayList; filtering reassigns only
     * albumModelArrayList, so this keeps the full set.
     */
    LinkedHashMap<String, ArrayList<ImageVideoModel>> allAlbums;
    OnItemClickListener onItemClickListener;
    ItemFilter mFilter = new ItemFilter();

    public AlbumAdapter(Context context, LinkedHashMap<String, ArrayList<ImageVideoModel>> albumModelArrayList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.albumModelArrayList = albumModelArrayList;
        this.allAlbums = albumModelArrayList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(context).inflate(R.layout.item_album_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataHolder dataHolder = (DataHolder) holder;
        // A fresh copy of the key set is made on every bind, and LinkedHashMap order makes
        // positions stable: keys [Camera, Screenshots] give Screenshots at position 1.
        final String folderName = new ArrayList<>(albumModelArrayList.keySet()).get(position);
        // For a null or empty album nothing is bound, and the holder's views keep whatever they
        // showed before.
        if (albumModelArrayList.get(folderName) != null && albumModelArrayList.get(folderName).size() > 0) {
            Glide.with(context).load(albumModelArrayList.get(folderName).get(0).imagePath).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(dataHolder.imgAlbum);
            dataHolder.txtFolderName.setText(folderName);
            dataHolder.txtFolderTotal.setText(albumModelArrayList.get(folderName).size() + "");
            dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Serialized at click time from the currently shown map, so the JSON holds
                    // that folder's items as they are when tapped.
                    String data = new Gson().toJson(albumModelArrayList.get(folderName));
                    onItemClickListener.onItemClick(data, folderName);
                    Log.e("TAG", "onAlbumClick: " + data);
                }
            });
        }
    }

    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public int getItemCount() {
        return albumModelArrayList.size();
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // An empty query matches every key, because contains("") is true, which brings back
            // the full list; "cam" matches both "Camera" and "WebCam".
            String filterString = charSequence.toString().toLowerCase();
            FilterResults results = new FilterResults();
            LinkedHashMap<String, ArrayList<ImageVideoModel>> list = allAlbums;
            // Iterating a LinkedHashMap follows insertion order, so the matches keep the albums'
            // original order.
            LinkedHashMap<String, ArrayList<ImageVideoModel>> filterableList = new LinkedHashMap<>(list.size());
            for (Map.Entry<String, ArrayList<ImageVideoModel>> entry : list.entrySet()) {
                String filterableString = entry.getKey().toLowerCase();
                if (filterableString.contains(filterString)) {
                    filterableList.put(entry.getKey(), entry.getValue());
                }
            }
            results.values = filterableList;
            results.count = filterableList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Swaps in the filtered map; allAlbums stays unchanged so later queries still
            // search all albums.
            albumModelArrayList = (LinkedHashMap<String, ArrayList<ImageVideoModel>>) filterResults.values;
            notifyDataSetChanged();
        }

    }

    public interface OnItemClickListener {
        /**
         * data is the Gson JSON array of the album's items, and title is its folder name.
         */
        void onItemClick(String data, String title);
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        SquareImageView imgAlbum;
        TextView txtFolderName;
        TextView txtFolderTotal;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            imgAlbum = itemView.findViewById(R.id.imgAlbum);
            txtFolderName = itemView.findViewById(R.id.txtFolderName);
            txtFolderTotal = itemView.findViewById(R.id.txtFolderTotal);
        }
    }

}
