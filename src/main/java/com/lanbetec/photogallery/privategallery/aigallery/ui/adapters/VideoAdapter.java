/*
 * Lists video thumbnails under date header rows and supports multi-select. Items whose viewType is
 * 1 are bound as headers; all others are bound as video cells with a Glide thumbnail and a
 * duration label. Selection state is split between two static flags, shared by every instance and
 * readable from other classes, and a per-instance selectedVideoList. A long press enters selection
 * mode and toggles the item; a tap toggles it while in selection mode and otherwise opens it
 * through onItemClick. Every change calls notifyDataSetChanged so that all visible cells redraw
 * their check icons.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.adapters;

import android.annotation.SuppressLint;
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
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set true when the selected count equals the number of video rows, or by selectAllImages; set
     * false by removeSelectAll.
     */
    public static boolean isSelectAllVideo = false;
    /**
     * The selection mode flag. A long press sets it; deselecting the last item clears it.
     */
    public static boolean isSelectedVideo = false;
    onItemClickInterface onItemClick;
    Context context;
    ArrayList<ImageVideoModel> videoModelArrayList;
    onItemSelectInterface onItemSelectInterface;
    /**
     * Stores references to the list's own models; contains and remove go through
     * ImageVideoModel.equals.
     */
    ArrayList<ImageVideoModel> selectedVideoList = new ArrayList<>();

    public VideoAdapter(Context context, ArrayList<ImageVideoModel> videoModelArrayList, onItemClickInterface onItemClick, onItemSelectInterface onItemSelectInterface) {
        this.context = context;
        this.videoModelArrayList = videoModelArrayList;
        this.onItemClick = onItemClick;
        this.onItemSelectInterface = onItemSelectInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // getItemViewType returns only 1 or 0, so one branch always creates the holder.
        if (viewType == 1) {
            viewHolder = new HeaderHolder(inflater.inflate(R.layout.item_header_date_layout, parent, false));
        } else if (viewType == 0) {
            viewHolder = new DataHolder(inflater.inflate(R.layout.item_video_layout, parent, false));
        }
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 1) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // Today is formatted as "dd MMM yyyy" in the default locale. A header whose title
            // matches that exact string shows the localized "today" text instead.
            String today = new SimpleDateFormat("dd MMM yyyy").format(new Date(System.currentTimeMillis()));
            if (today.equals(videoModelArrayList.get(position).headerTitle)) {
                headerHolder.txtDateHeader.setText(context.getResources().getString(R.string.today));
            } else {
                headerHolder.txtDateHeader.setText(videoModelArrayList.get(position).getHeaderTitle());
            }
        } else if (getItemViewType(position) == 0) {
            DataHolder dataHolder = (DataHolder) holder;

            // While anything is selected, every video cell shows a select icon: a tick if
            // selected, a ring otherwise.
            if (selectedVideoList != null && selectedVideoList.size() > 0) {
                dataHolder.imgSelect.setVisibility(View.VISIBLE);
                if (selectedVideoList.contains(videoModelArrayList.get(position))) {
                    dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                } else {
                    dataHolder.imgSelect.setImageResource(R.drawable.ic_round);
                }
            } else {
                dataHolder.imgSelect.setVisibility(View.GONE);
            }

            // override(100, 100) caps the decoded size, and dontTransform skips any crop.
            // DiskCacheStrategy.ALL caches both the source and the decoded result.
            Glide.with(context)
                    .load(videoModelArrayList.get(position).imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.place_holder)
                    .dontTransform()
                    .override(100, 100).into(dataHolder.imgPhoto);
            dataHolder.txtDuration.setText(Constants.INSTANCE.formatToDigitalClock(videoModelArrayList.get(position).videoDuration));

            // position is captured at bind time; notifyDataSetChanged after each change rebinds
            // the cells, which refreshes it. The callbacks receive getAdapterPosition instead.
            dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSelectedVideo) {
                        // This toggles the tapped item. An empty list gets it added, a selected
                        // item is removed, and any other item is added.
                        if (selectedVideoList.size() > 0) {
                            if (selectedVideoList.contains(videoModelArrayList.get(position))) {
                                selectedVideoList.remove(videoModelArrayList.get(position));
                                dataHolder.imgSelect.setImageResource(R.drawable.ic_round);
                            } else {
                                selectedVideoList.add(videoModelArrayList.get(position));
                                dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                            }
                        } else {
                            selectedVideoList.add(videoModelArrayList.get(position));
                            dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                        }
                        if (selectedVideoList != null) {
                            // Deselecting the last item leaves selection mode and hides the icon.
                            if (selectedVideoList.size() <= 0) {
                                isSelectedVideo = false;
                                dataHolder.imgSelect.setImageResource(R.drawable.ic_round);
                                dataHolder.imgSelect.setVisibility(View.GONE);
                            }
                        }
                        // The selected count is compared with the number of video rows; header
                        // rows are never selected.
                        if (selectedVideosSize() == videoModelArrayList.stream().filter(m -> m.viewType != 1).count()) {
                            isSelectAllVideo = true;
                            onItemSelectInterface.onItemSelect(true);
                        } else {
                            isSelectAllVideo = false;
                            onItemSelectInterface.onItemSelect(false);
                        }
                        if (onItemClick != null) {
                            // While in selection mode, taps are reported through onLongItemClick
                            // rather than onItemClick.
                            onItemClick.onLongItemClick(dataHolder.getAdapterPosition());
                        }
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
                public boolean onLongClick(View v) {
                    // A long press toggles just as a tap does, so a long press on a selected item
                    // deselects it, and if it was the only one, selection mode ends.
                    isSelectedVideo = true;
                    dataHolder.imgSelect.setVisibility(View.VISIBLE);
                    if (selectedVideoList.size() > 0) {
                        if (selectedVideoList.contains(videoModelArrayList.get(position))) {
                            selectedVideoList.remove(videoModelArrayList.get(position));
                            dataHolder.imgSelect.setImageResource(R.drawable.ic_round);
                        } else {
                            selectedVideoList.add(videoModelArrayList.get(position));
                            dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                        }
                    } else {
                        selectedVideoList.add(videoModelArrayList.get(position));
                        dataHolder.imgSelect.setImageResource(R.drawable.ic_done);
                    }
                    if (selectedVideoList != null) {
                        if (selectedVideoList.size() <= 0) {
                            isSelectedVideo = false;
                            dataHolder.imgSelect.setImageResource(R.drawable.ic_round);
                            dataHolder.imgSelect.setVisibility(View.GONE);
                        }
                    }
                    if (onItemClick != null) {
                        onItemClick.onLongItemClick(dataHolder.getAdapterPosition());

                    }
                    notifyDataSetChanged();
                    return true;
                }
            });
        }

    }

    public int selectedVideosSize() {
        return selectedVideoList.size();
    }

    /**
     * Returns the live list object. removeSelectAll and selectAllImages empty it and then switch
     * to a new list, so a reference a caller holds ends up empty.
     */
    public ArrayList<ImageVideoModel> getSelectedVideosList() {
        return selectedVideoList;
    }

    /**
     * isSelectedVideo is not changed here.
     */
    public void removeSelectAll() {
        isSelectAllVideo = false;
        selectedVideoList.clear();
        selectedVideoList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Selects every video row; header rows are left out.
     */
    public void selectAllImages() {
        // Clearing first empties the old list object, which callers may still hold.
        selectedVideoList.clear();
        selectedVideoList = new ArrayList<>();
        for (ImageVideoModel model : videoModelArrayList) if (model.viewType != 1) selectedVideoList.add(model);
        isSelectAllVideo = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only viewType 1 is a header; any other value is bound as a video cell.
        if (videoModelArrayList.get(position).viewType == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return videoModelArrayList.size();
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView txtDateHeader;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            txtDateHeader = itemView.findViewById(R.id.txtDateHeader);
        }
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        TextView txtDuration;
        ImageView imgSelect;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            txtDuration = itemView.findViewById(R.id.txtDuration);
            imgSelect = itemView.findViewById(R.id.imgSelect);
        }
    }
}
