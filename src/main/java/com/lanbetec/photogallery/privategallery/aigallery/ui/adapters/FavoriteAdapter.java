/*
 * Shows image paths as 200-pixel Glide thumbnails and runs a multi-select mode over them. A long
 * press turns selection on and toggles the pressed path. While selection is on, a plain tap also
 * toggles; otherwise a tap goes to the click listener as an item click. The selected paths live in
 * selectedImageList, and after each toggle every row is rebound so its marker matches. The static
 * isSelected and isSelectAll flags hold the mode and the all-selected state, and after each tap in
 * the mode the select listener is told whether every path is now selected.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemClickInterface;
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemSelectInterface;

import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Paths shown, one per row; the caller's list is stored as given, so changes the owner makes
     * to it appear after the next notify.
     */
    ArrayList<String> imageModelArrayList;
    onItemClickInterface onItemClick;
    onItemSelectInterface onItemSelectInterface;
    /**
     * Selected paths, compared by string value, so rows holding the same path share one selected
     * state; getSelectedImagesList hands out this same list object.
     */
    ArrayList<String> selectedImageList = new ArrayList<>();
    /**
     * Static, so selection mode is shared by every FavoriteAdapter instance; a long press sets it
     * and removing the last selected path clears it.
     */
    public static boolean isSelected = false;
    /**
     * Static flag set when the selected count equals the row count, and by selectAllImages;
     * cleared by removeSelectAll or by a tap that leaves some row unselected.
     */
    public static boolean isSelectAll = false;

    // Constructor
    public FavoriteAdapter(Context context, ArrayList<String> imageModelArrayList,
                           onItemClickInterface onItemClick, onItemSelectInterface onItemSelectListener) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        this.onItemClick = onItemClick;
        this.onItemSelectInterface = onItemSelectListener;
    }

    // Create ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Every row uses the one photo layout; attachToRoot is false because RecyclerView attaches
        // the view itself.
        return new DataHolder(inflater.inflate(R.layout.item_photo_layout, parent, false));
    }

    // Bind data
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final DataHolder dataHolder = (DataHolder) holder;

        // Markers show on every row only while something is selected: a selected row gets the tick
        // and the rest the empty circle; with nothing selected they are hidden.
        if (selectedImageList != null && selectedImageList.size() > 0) {
            dataHolder.imgSelect.setVisibility(View.VISIBLE);
            if (selectedImageList.contains(imageModelArrayList.get(position))) {
                dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
            } else {
                dataHolder.imgSelect.setImageResource(R.drawable.ic_round);
            }
        } else {
            dataHolder.imgSelect.setVisibility(View.GONE);
        }
        Log.e("TAG57", "onBindViewHolder selectedImageList: " + selectedImageList.size());
        Log.e("TAG57", "onBindViewHolder imageModelArrayList: " + imageModelArrayList.size());


        // Loads the path at a fixed 200 by 200 pixels without a transform, caching both source and
        // resized data on disk; the placeholder shows while loading and the app icon if loading
        // fails.
        Glide.with(context)
                .load(imageModelArrayList.get(position))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.appicon)
                .placeholder(R.drawable.place_holder)
                .dontTransform()
                .override(200, 200)
                .into(dataHolder.imgPhoto);

        dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In selection mode a tap toggles this row; outside it, the tap is passed on as an
                // ordinary item click.
                if (isSelected) {
                    // Both branches amount to a toggle, because an empty list cannot contain the
                    // path, so it is added. For example, with nothing selected, tapping row 2 adds
                    // its path and shows the tick; tapping it again removes it.
                    if (selectedImageList.size() > 0) {
                        if (selectedImageList.contains(imageModelArrayList.get(position))) {
                            selectedImageList.remove(imageModelArrayList.get(position));
                            dataHolder.imgSelect.setImageResource(R.drawable.ic_round);
                        } else {
                            Log.e("FavoriteAdapter", "onClick position: "+position );
                            selectedImageList.add(imageModelArrayList.get(position));
                            dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                        }
                    } else {
                        selectedImageList.add(imageModelArrayList.get(position));
                        dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                    }

                    // Removing the last selected path ends selection mode and hides this row's
                    // marker; the rebind below hides the markers on the other rows.
                    if (selectedImageList != null) {
                        if (selectedImageList.size() <= 0) {
                            isSelected = false;
                            dataHolder.imgSelect.setImageResource(R.drawable.ic_round);
                            dataHolder.imgSelect.setVisibility(View.GONE);
                        }
                    }

                    // Select-all holds only when the count equals the number of rows, for example
                    // 5 of 5; the listener gets the result after every tap in selection mode.
                    if (selectedImagesSize() == imageModelArrayList.size()) {
                        isSelectAll = true;
                        onItemSelectInterface.onItemSelect(true);
                    } else {
                        isSelectAll = false;
                        onItemSelectInterface.onItemSelect(false);
                    }
                    Log.e("FavoriteAdapter", "onItemClick: "+selectedImagesSize() );
                    Log.e("FavoriteAdapter", "onItemClick: "+imageModelArrayList.size() );

                    // The host gets a long-item-click on every toggle, so it hears of each
                    // selection change and not only the first long press.
                    if (onItemClick != null) {
                        onItemClick.onLongItemClick(dataHolder.getAdapterPosition());
                    }

                    // Rebinds all rows so the others show or hide their markers for the new
                    // selection state.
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
                // A long press always enters selection mode and then toggles this row the same way
                // a tap does; long-pressing the only selected row deselects it and leaves the mode
                // again.
                isSelected = true;
                dataHolder.imgSelect.setVisibility(View.VISIBLE);

                if (selectedImageList.size() > 0) {
                    if (selectedImageList.contains(imageModelArrayList.get(position))) {
                        selectedImageList.remove(imageModelArrayList.get(position));
                        dataHolder.imgSelect.setImageResource(R.drawable.ic_round);
                    } else {
                        selectedImageList.add(imageModelArrayList.get(position));
                        dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                    }
                } else {
                    selectedImageList.add(imageModelArrayList.get(position));
                    dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                }
                if (selectedImageList != null) {
                    if (selectedImageList.size() <= 0) {
                        isSelected = false;
                        dataHolder.imgSelect.setImageResource(R.drawable.ic_round);
                        dataHolder.imgSelect.setVisibility(View.GONE);
                    }
                }
                if (onItemClick != null) {
                    onItemClick.onLongItemClick(dataHolder.getAdapterPosition());
                }
                notifyDataSetChanged();
                // Returning true consumes the press, so the plain click listener does not also
                // fire for it.
                return true;
            }
        });
    }

    public int selectedImagesSize() {
        return selectedImageList.size();
    }

    /**
     * Returns the live list, not a copy; a holder of it sees later toggles until removeSelectAll
     * or selectAllImages replaces the field.
     */
    public ArrayList<String> getSelectedImagesList() {
        return selectedImageList;
    }

    public void removeSelectAll() {
        isSelectAll = false;
        // Clearing before replacing also empties the list object earlier handed out by
        // getSelectedImagesList.
        selectedImageList.clear();
        selectedImageList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void selectAllImages() {
        selectedImageList.clear();
        selectedImageList = new ArrayList<>();
        // Copies every path, so the count then equals getItemCount and the select-all comparison
        // holds.
        selectedImageList.addAll(imageModelArrayList);
        isSelectAll = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }

    /**
     * Holds the thumbnail view and the selection marker found in the photo layout.
     */
    public class DataHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        ImageView imgSelect;


        public DataHolder(View view) {
            super(view);
            imgPhoto = view.findViewById(R.id.imgPhoto);
            imgSelect = view.findViewById(R.id.imgSelect);
        }
    }
}
