/*
 * Shows one album's media items as thumbnails with a duration badge for videos, and runs a
 * multi-select mode through two static flags. A long press enters selection mode and toggles the
 * item. While isSelectedAlbum is true, plain taps toggle items as well; otherwise a tap is passed
 * to onItemClick. Every toggle is reported through onLongItemClick and rebinds all rows; taps also
 * report through onItemSelect whether every shown item is selected. selectAllImages and
 * removeSelectAll replace the selection wholesale, and the filter narrows the shown list by item
 * name.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemClickInterface;
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemSelectInterface;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper;

import java.io.File;
import java.util.ArrayList;

public class AlbumPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every instance shares these flags and other classes can read them without an
     * adapter reference; they keep their values after this adapter is gone.
     */
    public static boolean isSelectedAlbum = false;
    public static boolean isSelectAllAlbum = false;
    Context context;
    ArrayList<ImageVideoModel> imageModelArrayList;
    ArrayList<ImageVideoModel> allItems;
    onItemClickInterface onItemClick;
    onItemSelectInterface onItemSelectInterface;
    /**
     * Rows show a tick when their model is in this list. getSelectedImagesList hands out this live
     * list, and selectAllImages or removeSelectAll later replace it with a new one.
     */
    ArrayList<ImageVideoModel> selectedImageList = new ArrayList<>();


    ItemFilter mFilter = new ItemFilter();

    public AlbumPhotoAdapter(Context context, ArrayList<ImageVideoModel> imageModelArrayList, onItemClickInterface onItemClick, onItemSelectInterface onItemSelectInterface) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        this.allItems = imageModelArrayList;
        this.onItemClick = onItemClick;
        this.onItemSelectInterface = onItemSelectInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(context).inflate(R.layout.item_album_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataHolder dataHolder = (DataHolder) holder;
        // Thumbnails are decoded at 200x200 px, dontTransform skips the view-based transformation,
        // and DiskCacheStrategy.ALL caches both the source and the resized image.
        Glide.with(context).load(imageModelArrayList.get(position).imagePath).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_holder).dontTransform().override(200, 200).into(dataHolder.imgPhoto);

        // A result of 0 from isImage hides the video badge; any other value shows it, with "00:00"
        // when no duration is stored.
        if (Helper.Companion.isImage(new File(imageModelArrayList.get(position).imagePath)) == 0) {
            dataHolder.linVideo.setVisibility(View.GONE);
        } else {
            dataHolder.linVideo.setVisibility(View.VISIBLE);
            if (imageModelArrayList.get(position).videoDuration == null) {
                dataHolder.txtDuration.setText("00:00");
            } else {
                dataHolder.txtDuration.setText(Constants.INSTANCE.formatToDigitalClock(imageModelArrayList.get(position).videoDuration));
            }
        }


        // Once anything is selected, every row shows an icon, a tick if selected and a circle if
        // not; with an empty selection the icons are hidden.
        if (selectedImageList != null && selectedImageList.size() > 0) {
            dataHolder.imgSelect.setVisibility(View.VISIBLE);
            if (selectedImageList.contains(imageModelArrayList.get(position))) {
                dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
            } else {
                dataHolder.imgSelect.setImageResource(R.drawable.ic_circle);
            }
        } else {
            dataHolder.imgSelect.setVisibility(View.GONE);
        }

        dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggled model comes from the position captured at bind time, while the
                // callbacks receive getAdapterPosition.
                if (isSelectedAlbum) {
                    if (selectedImageList.size() > 0) {
                        if (selectedImageList.contains(imageModelArrayList.get(position))) {
                            selectedImageList.remove(imageModelArrayList.get(position));
                            dataHolder.imgSelect.setImageResource(R.drawable.ic_circle);
                        } else {
                            selectedImageList.add(imageModelArrayList.get(position));
                            dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                        }
                    } else {
                        selectedImageList.add(imageModelArrayList.get(position));
                        dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                    }


                    // Deselecting the last item leaves selection mode, so the next plain tap opens
                    // an item instead of selecting it.
                    if (selectedImageList != null && selectedImageList.size() <= 0) {
                        isSelectedAlbum = false;
                        dataHolder.imgSelect.setImageResource(R.drawable.ic_circle);
                        dataHolder.imgSelect.setVisibility(View.GONE);
                    }
                    // Compared against the shown list, which may be filtered: 3 selected out of 3
                    // shown sets isSelectAllAlbum and calls onItemSelect(true).
                    if (selectedImagesSize() == imageModelArrayList.size()) {
                        isSelectAllAlbum = true;
                        onItemSelectInterface.onItemSelect(true);
                    } else {
                        isSelectAllAlbum = false;
                        onItemSelectInterface.onItemSelect(false);
                    }
                    if (onItemClick != null) {
                        // Both taps in selection mode and long presses report selection changes
                        // through onLongItemClick.
                        onItemClick.onLongItemClick(dataHolder.getAdapterPosition());
                    }
                    // A full rebind is needed so every row's icon follows the new selection; the
                    // first selection, for example, makes circles appear on all other rows.
                    notifyDataSetChanged();
                } else {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(dataHolder.getAdapterPosition());
                    }
                }

            }
        });

        dataHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // A long press always enters selection mode and toggles the item, so a long press
                // on a selected item deselects it. Unlike a tap, it does not update
                // isSelectAllAlbum or call onItemSelect.
                isSelectedAlbum = true;
                dataHolder.imgSelect.setVisibility(View.VISIBLE);

                if (selectedImageList.size() > 0) {
                    if (selectedImageList.contains(imageModelArrayList.get(position))) {
                        selectedImageList.remove(imageModelArrayList.get(position));
                        dataHolder.imgSelect.setImageResource(R.drawable.ic_circle);
                    } else {
                        selectedImageList.add(imageModelArrayList.get(position));
                        dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                    }
                } else {
                    selectedImageList.add(imageModelArrayList.get(position));
                    dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                }

                if (selectedImageList != null && selectedImageList.size() <= 0) {
                    isSelectedAlbum = false;
                    dataHolder.imgSelect.setImageResource(R.drawable.ic_circle);
                    dataHolder.imgSelect.setVisibility(View.GONE);
                }
                if (onItemClick != null) {
                    onItemClick.onLongItemClick(dataHolder.getAdapterPosition());
                }
                notifyDataSetChanged();
                // Returning true consumes the event, so the click listener does not also fire for
                // the same press.
                return true;
            }
        });

    }

    /** The item at an adapter position, from the shown (possibly filtered) list. */
    public ImageVideoModel getItem(int position) {
        return imageModelArrayList.get(position);
    }

    public int selectedImagesSize() {
        return selectedImageList.size();
    }

    public ArrayList<ImageVideoModel> getSelectedImagesList() {
        return selectedImageList;
    }

    /**
     * The old list is cleared before it is replaced, so a caller still holding it from
     * getSelectedImagesList sees it empty. isSelectedAlbum is left unchanged.
     */
    public void removeSelectAll() {
        isSelectAllAlbum = false;
        selectedImageList.clear();
        selectedImageList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Only the currently shown items are selected: after a filter that matches 2 of 10 items, the
     * selection holds 2.
     */
    public void selectAllImages() {
        selectedImageList.clear();
        selectedImageList = new ArrayList<>();
        selectedImageList.addAll(imageModelArrayList);
        isSelectAllAlbum = true;
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // The query is matched case-insensitively against imageName across allItems, so each
            // query searches the full list rather than the previous result, and an empty query
            // matches every item.
            String filterString = charSequence.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<ImageVideoModel> list = allItems;
            ArrayList<ImageVideoModel> filterableList = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                String filterableString = list.get(i).imageName.toLowerCase();
                if (filterableString.contains(filterString)) {
                    filterableList.add(list.get(i));
                }
            }
            results.values = filterableList;
            results.count = filterableList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The selection is left as it is, so items hidden by the filter stay selected.
            imageModelArrayList = (ArrayList<ImageVideoModel>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        ImageView imgSelect;
        LinearLayout linVideo;
        TextView txtDuration;


        public DataHolder(@NonNull View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            imgSelect = itemView.findViewById(R.id.imgSelect);
            linVideo = itemView.findViewById(R.id.linVideo);
            txtDuration = itemView.findViewById(R.id.txtDuration);

        }
    }
}
