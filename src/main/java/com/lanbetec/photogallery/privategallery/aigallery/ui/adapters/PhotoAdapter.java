/*
 * Shows a list that mixes date header rows with photo rows, picking each row's type from its
 * model's viewType and loading photo thumbnails from imagePath with Glide. A long press on a photo
 * turns selection mode on and toggles that photo. While the mode is on, a tap also toggles;
 * otherwise a tap is reported as an item click. Selected models sit in selectedImageList, and
 * after each toggle every row is rebound to show its marker. Header rows take no clicks and are
 * left out of both the select-all count and selectAllImages.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemClickInterface;
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onItemSelectInterface;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Rows in display order, headers and photos together; a model with viewType 1 is a header and
     * any other value is a photo.
     */
    ArrayList<ImageVideoModel> imageModelArrayList;
    onItemClickInterface onItemClick;
    onItemSelectInterface onItemSelectInterface;
    /**
     * Selected photo models; membership goes through contains and remove, so it follows
     * ImageVideoModel's equals.
     */
    ArrayList<ImageVideoModel> selectedImageList = new ArrayList<>();
    /**
     * Static, so selection mode is shared by every PhotoAdapter instance; a long press sets it and
     * removing the last selected photo clears it.
     */
    public static boolean isSelected = false;
    /**
     * Static flag set when every photo row is selected, and by selectAllImages; cleared by
     * removeSelectAll or by a tap that leaves a photo unselected.
     */
    public static boolean isSelectAll = false;

    // Constructor
    public PhotoAdapter(Context context, ArrayList<ImageVideoModel> imageModelArrayList,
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
        // Type 1 gets the header layout and type 0 the photo layout; getItemViewType only returns
        // these two, so this adapter's own types never reach the null return.
        if (viewType == 1) {
            return new HeaderHolder(inflater.inflate(R.layout.item_header_date_layout, parent, false));
        } else if (viewType == 0) {
            return new DataHolder(inflater.inflate(R.layout.item_photo_layout, parent, false));
        }
        return null;
    }

    // Bind data
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Header rows show the model's headerTitle and get no listeners, so they cannot be
        // selected.
        if (getItemViewType(position) == 1) {
            ((HeaderHolder) holder).txtDateHeader.setText(imageModelArrayList.get(position).headerTitle);

        } else if (getItemViewType(position) == 0) {
            final DataHolder dataHolder = (DataHolder) holder;

            // Markers show on every photo row only while something is selected, with a tick on
            // selected rows and an empty circle on the rest; with nothing selected they are
            // hidden.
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


            // Loads imagePath at a fixed 200 by 200 pixels without a transform, caching source and
            // resized data on disk; the placeholder shows while loading and the app icon on
            // failure.
            Glide.with(context)
                    .load(imageModelArrayList.get(position).imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.appicon)
                    .placeholder(R.drawable.place_holder)
                    .dontTransform()
                    .override(200, 200)
                    .into(dataHolder.imgPhoto);

            dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In selection mode a tap toggles this photo; outside it, the tap is passed on
                    // as an ordinary item click.
                    if (isSelected) {
                        // Both branches amount to a toggle, because an empty list contains
                        // nothing, so the model is added. For example, tapping an unselected photo
                        // adds it and shows the tick, and tapping again removes it.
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

                        // Removing the last selected photo ends selection mode and hides this
                        // marker; the rebind below hides the others.
                        if (selectedImageList != null) {
                            if (selectedImageList.size() <= 0) {
                                isSelected = false;
                                dataHolder.imgSelect.setImageResource(R.drawable.ic_round);
                                dataHolder.imgSelect.setVisibility(View.GONE);
                            }
                        }

                        // Select-all is reached when every photo row (headers left out) is selected.
                        if (selectedImagesSize() == imageModelArrayList.stream().filter(m -> m.viewType != 1).count()) {
                            // With 2 headers and 6 photos, selecting all 6 sets the flag, because
                            // 6 is compared with the filtered count rather than the list size of
                            // 8.
                            isSelectAll = true;
                            onItemSelectInterface.onItemSelect(true);
                        } else {
                            isSelectAll = false;
                            onItemSelectInterface.onItemSelect(false);
                        }
                        // The host gets a long-item-click on every toggle, so it hears of each
                        // selection change.
                        if (onItemClick != null) {
                            onItemClick.onLongItemClick(dataHolder.getAdapterPosition());
                        }
                        // Rebinds all rows so every marker reflects the new selection state.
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
                    // A long press always enters selection mode and then toggles this photo the
                    // same way a tap does; long-pressing the only selected photo deselects it and
                    // leaves the mode.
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
                    // Returning true consumes the press, so the tap listener does not also fire.
                    return true;
                }
            });
        }
    }

    /**
     * Turns a yyyy-MM-dd string into Today or Yesterday by whole days elapsed; it returns the
     * input unchanged for any other gap or when the string does not parse.
     */
    private String getFormattedDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date imageDate = sdf.parse(date);

            if (imageDate != null) {
                Date today = new Date();
                long diff = today.getTime() - imageDate.getTime();
                // Whole days since the parsed local midnight, truncated. At 15:00 on that same day
                // the gap is 54,000,000 ms, which is 0 days, so the result is Today; at 15:00 the
                // next day it is 1 day, so Yesterday. A date less than a day in the future also
                // truncates to 0.
                long days = diff / (1000 * 60 * 60 * 24);

                if (days == 0) {
                    return "Today";
                } else if (days == 1) {
                    return "Yesterday";
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public int selectedImagesSize() {
        return selectedImageList.size();
    }

    public ArrayList<ImageVideoModel> getSelectedImagesList() {
        // Returns the live list, not a copy; a holder of it sees later toggles until
        // removeSelectAll or selectAllImages replaces the field.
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
        // Photo rows only: header rows (viewType 1) are never part of the selection.
        selectedImageList.addAll(imageModelArrayList);
        // With 2 headers and 6 photos, addAll copies 8 models and removeIf drops the 2 headers,
        // leaving 6; this matches the count the tap handler compares against.
        selectedImageList.removeIf(m -> m.viewType == 1);
        isSelectAll = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any viewType other than 1 maps to 0, the photo row.
        if (imageModelArrayList.get(position).viewType == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        ImageView imgSelect;


        public DataHolder(View view) {
            super(view);
            imgPhoto = view.findViewById(R.id.imgPhoto);
            imgSelect = view.findViewById(R.id.imgSelect);
        }
    }

    /**
     * Holds the date text view of a header row.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        TextView txtDateHeader;

        public HeaderHolder(View view) {
            super(view);
            txtDateHeader = view.findViewById(R.id.txtDateHeader);
        }
    }


}
