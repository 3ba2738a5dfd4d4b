/*
 * Shows a list of filter preview bitmaps and keeps one of them selected. The selected index lives
 * in the companion field filterPos, so every FilterAdapter shares it and it outlives any single
 * instance. Binding compares each row's position with filterPos to show or hide the selection
 * frame. A tap stores the new index, passes it to the caller's callback, then rebinds every row so
 * only one frame stays visible.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanbetec.photogallery.privategallery.aigallery.R
import com.makeramen.roundedimageview.RoundedImageView

import java.util.ArrayList

class FilterAdapter(
    var mContext: Context,
    var filters: ArrayList<Bitmap>,
    val myCallBack: (Int) -> Unit
) : RecyclerView.Adapter<FilterAdapter.MyViewHolder>() {
    companion object {
        /**
         * Starts at 0, so the first filter is drawn as selected until a row is tapped.
         */
        var filterPos = 0
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.filter_items_layout, viewGroup, false)
        val myViewHolder = MyViewHolder(view)
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for other
        // positions.
        myViewHolder.setIsRecyclable(false)
        return myViewHolder
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.imgFilterIcon.setImageBitmap(filters[position])
        if (filterPos == position) {
            myViewHolder.imgSelectedFrame.visibility = View.VISIBLE
        } else {
            myViewHolder.imgSelectedFrame.visibility = View.GONE
            myViewHolder.imgFilterIcon.setBorderColor(
                ContextCompat.getColor(
                    mContext,
                    android.R.color.transparent
                )
            )
        }
        myViewHolder.itemView.setOnClickListener {
            filterPos = position
            myCallBack(position)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgSelectedFrame = view.findViewById<RoundedImageView>(R.id.imgSelectedFrame)!!
        var imgFilterIcon = view.findViewById<RoundedImageView>(R.id.imgFilterIcon)!!
    }
}
