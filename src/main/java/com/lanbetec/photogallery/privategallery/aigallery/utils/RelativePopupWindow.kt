package com.lanbetec.photogallery.privategallery.aigallery.utils

import android.view.View
import android.widget.PopupWindow

/**
 * A PopupWindow placed relative to an anchor view. vertPos: 0 centre, 1 above, 2 below, 3 align
 * top, 4 align bottom; horizPos: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right;
 * x and y shift it further.
 */
class RelativePopupWindow : PopupWindow() {

    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int) {
        val content = contentView
        // The content is measured at its natural size, since it is not laid out before it is
        // shown.
        content.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = content.measuredWidth
        val height = content.measuredHeight
        // showAsDropDown starts from the anchor's bottom-left corner
        val yOff = when (vertPos) {
            // Example: with an anchor 48 px tall and a popup 200 px tall, "above" gives -248 and
            // "centre" gives -(248)/2 = -124.
            1 -> -(anchor.height + height)
            3 -> -anchor.height
            4 -> -height
            2 -> 0
            else -> -(anchor.height + height) / 2
        }
        val xOff = when (horizPos) {
            1 -> -width
            2 -> anchor.width
            3 -> 0
            // Example: with an anchor 300 px wide and a popup 200 px wide, the popup starts 100 px
            // in, so the right edges line up.
            4 -> anchor.width - width
            else -> (anchor.width - width) / 2
        }
        showAsDropDown(anchor, xOff + x, yOff + y)
    }
}
