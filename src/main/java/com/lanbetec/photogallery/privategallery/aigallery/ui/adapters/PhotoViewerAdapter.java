/*
 * Shows one page per item, either a zoomable image loaded with Glide or a video with a play
 * button, seek bar and elapsed and total time labels. onBindViewHolder picks the layout from the
 * value of Helper.Companion.isImage and, for videos, wires the prepare, completion, tap,
 * play/pause and seek listeners to that holder. All pages share the field run and one
 * seekBarHandler. A play/pause tap replaces run and calls it, seekUpdation posts run again every
 * 10 ms while the video plays, and completion removes it. Taps on an image are forwarded to
 * itemClick.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.lanbetec.photogallery.privategallery.aigallery.interfaces.onViewerItemClick;
import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants;
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PhotoViewerAdapter extends RecyclerView.Adapter<PhotoViewerAdapter.ViewHolder> {
    Activity context;
    onViewerItemClick itemClick;
    ArrayList<ImageVideoModel> imageVideoModelArrayList;
    /**
     * Set to whichever holder was bound last; no method in this class reads it.
     */
    ViewHolder viewHolder;
    /**
     * The update loop now being reposted. Each play/pause tap replaces it, so onCompletion and
     * seekUpdation act on whichever instance it holds at that moment, not on one per page.
     */
    Runnable run;
    /**
     * Built with no Looper argument, so it is tied to the looper of the thread that constructs the
     * adapter.
     */
    Handler seekBarHandler = new Handler();

    public PhotoViewerAdapter(Activity context, ArrayList<ImageVideoModel> imageVideoModelArrayList, onViewerItemClick itemClick) {
        this.context = context;
        this.imageVideoModelArrayList = imageVideoModelArrayList;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public PhotoViewerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_pager, parent, false);
        return new PhotoViewerAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PhotoViewerAdapter.ViewHolder holder, int position) {
        viewHolder = holder;
        File file = new File(imageVideoModelArrayList.get(position).imagePath);
        // Only a result of 0 takes the image branch; every other value is treated as a video.
        if (Helper.Companion.isImage(file) == 0) {
            holder.zoomageView.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.GONE);
            // The settings are reapplied on every bind. Zoom is capped at 6x, and a double tap
            // zooms to 3x.
            holder.zoomageView.getController()
                    .getSettings()
                    .setMaxZoom(6F)
                    .setDoubleTapZoom(3F)
                    .setPanEnabled(true)
                    .setZoomEnabled(true)
                    .setDoubleTapEnabled(true)
                    .setRotationEnabled(true)
                    .setRestrictRotation(true);
            Glide.with(context)
                    .load(imageVideoModelArrayList.get(position).imagePath)
                    .into(holder.zoomageView);
        } else {
            holder.zoomageView.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.VISIBLE);
            holder.rlVideo.setVisibility(View.VISIBLE);
            // The listeners below are set after the path. onPrepared runs once preparation
            // finishes, and only then are the duration and seek bar range known.
            holder.videoView.setVideoPath(imageVideoModelArrayList.get(position).imagePath);

            holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    holder.videoView.seekTo(1);
                    // The bar's max is the duration in ms, so progress and seekTo values are both
                    // positions in ms.
                    holder.seekBar.setMax(holder.videoView.getDuration());
                    holder.seekBar.setTag(position);
                    holder.txtEndTime.setText(Constants.INSTANCE.formatToDigitalClock(holder.videoView.getDuration()));
                }
            });

            holder.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    holder.ivPlay.setVisibility(View.VISIBLE);
                    holder.ivPlay.setImageResource(R.drawable.ic_play);
                    // This removes only the instance currently held in run.
                    seekBarHandler.removeCallbacks(run);
                    holder.seekBar.setProgress(0);
                }
            });
            // This resets the label on every bind. seekUpdation overwrites it from the current
            // position.
            holder.txtStartTime.setText("00:00");

            holder.videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the video toggles the play button. Once shown, it hides itself after
                    // 1000 ms if the video is playing then; if paused, it stays visible.
                    if (holder.ivPlay.getVisibility() == View.GONE) {
                        holder.ivPlay.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (holder.videoView.isPlaying()) {
                                    holder.ivPlay.setVisibility(View.GONE);
                                }
                            }
                        }, 1000);
                    } else {
                        holder.ivPlay.setVisibility(View.GONE);
                    }
                }
            });

            holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playPause(holder);
                    // A new runnable is built on each tap. Calling run() directly runs
                    // seekUpdation at once on this thread, and seekUpdation posts the runnable
                    // again only if the video is playing.
                    run = new Runnable() {
                        @Override
                        public void run() {
                            seekUpdation(holder);
                        }
                    };
                    run.run();
                }
            });

            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeking happens only when the drag ends. onProgressChanged does nothing, so
                    // dragging moves the thumb without moving the video.
                    holder.videoView.seekTo(seekBar.getProgress());
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }
            });
            // At bind time this fills the labels once. The loop continues only if isPlaying is
            // already true.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    seekUpdation(holder);
                }
            });
        }
        // The listener is set in both branches. The image view is GONE for videos, so only image
        // pages reach itemClick.
        holder.zoomageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null){
                    itemClick.onItemClick();
                }
            }
        });
    }

    /**
     * Refreshes the bar range, elapsed and total labels and bar position for holder, then, while
     * the video plays, posts run again 10 ms later, which keeps the loop going. Times are shown
     * as mm:ss: 125000 ms is 2 minutes and 125 − 120 = 5 seconds, shown as "02:05".
     */
    public void seekUpdation(@NonNull ViewHolder holder) {

        // On the UI thread, runOnUiThread runs the block immediately, so these updates apply in
        // order.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.seekBar.setMax(holder.videoView.getDuration());
            }
        });

        // Minutes are not wrapped at 60. For example, 3725000 ms is 62 minutes, and 3725 − 3720 =
        // 5 seconds, shown as "62:05".
        String startDuration = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(holder.videoView.getCurrentPosition()), TimeUnit.MILLISECONDS.toSeconds(holder.videoView.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(holder.videoView.getCurrentPosition())));
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.txtStartTime.setText(startDuration);
            }
        });
        String totalDuration = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(holder.videoView.getDuration()), TimeUnit.MILLISECONDS.toSeconds(holder.videoView.getDuration()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(holder.videoView.getDuration())));
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.txtEndTime.setText(totalDuration);
                // Progress uses the same ms units as the max set above.
                holder.seekBar.setProgress(holder.videoView.getCurrentPosition());
            }
        });
        // reschedules the update loop through the current runnable while the video plays
        if (holder.videoView.isPlaying()) {
            seekBarHandler.postDelayed(run, 10);
        }
    }

    /**
     * Pausing shows the play icon and leaves the button visible. Starting sets the pause icon and
     * then hides the button, so the pause icon is seen only after a tap on the video shows it.
     */
    private void playPause(@NonNull ViewHolder holder) {
        if (holder.videoView.isPlaying()) {
            holder.videoView.pause();
            holder.ivPlay.setImageResource(R.drawable.ic_play);
        } else {
            holder.ivPlay.setImageResource(R.drawable.ic_pause);
            holder.videoView.start();
            holder.ivPlay.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list yields "". Otherwise an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public String getCurrentItemPath(int position) {
        if (imageVideoModelArrayList.size() > 0) {
            return imageVideoModelArrayList.get(position).imagePath;
        } else {
            return "";
        }
    }

    /**
     * There is no empty or range check, so an invalid position throws.
     */
    public ImageVideoModel getCurrentItem(int position) {
        return imageVideoModelArrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return imageVideoModelArrayList.size();
    }

    /**
     * Each holder carries both the image and the video views; binding switches which ones are
     * visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        VideoView videoView;
        TextView txtStartTime;
        SeekBar seekBar;
        TextView txtEndTime;
        RelativeLayout rlVideo;
        ImageView ivPlay;
        GestureImageView zoomageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.ivImage);
            txtStartTime = itemView.findViewById(R.id.txtStartTime);
            seekBar = itemView.findViewById(R.id.seekBar);
            txtEndTime = itemView.findViewById(R.id.txtEndTime);
            rlVideo = itemView.findViewById(R.id.rlVideo);
            ivPlay = itemView.findViewById(R.id.ivPlay);
            zoomageView = itemView.findViewById(R.id.imgDisplay);
        }
    }
}
