package com.lanbetec.photogallery.privategallery.aigallery.stickerHelper

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/**
 * Places texts on the editor's text container: addCanvasText opens the canvas-text panel in the
 * given fragment container, and the text made there is added to the container, selected.
 */
class TextLibHelper {

    fun addCanvasText(activity: FragmentActivity, textViewContainer: FrameLayout, fragmentContainerId: Int) {
        val fragment = CanvasTextFragment()
        // The text fills the container so its touch handling sees touches anywhere in it. select()
        // runs after addView because it needs the parent to deselect the other texts.
        fragment.onTextDone = { textView ->
            textViewContainer.addView(
                textView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            textView.select()
        }
        // Replace drops whatever fragment was in that container.
        activity.supportFragmentManager.beginTransaction().replace(fragmentContainerId, fragment).commit()
    }

    /** Removes every placed text from the container; false if there was none. */
    fun onBackPressedForRemoveView(textViewContainer: FrameLayout): Boolean {
        var removed = false
        // The loop runs backwards so that removing a child does not shift the children still to be
        // visited.
        for (i in textViewContainer.childCount - 1 downTo 0) {
            if (textViewContainer.getChildAt(i) is CanvasTextView) {
                textViewContainer.removeViewAt(i)
                removed = true
            }
        }
        return removed
    }

    /** Clears the selection (border and remove handle) of the selected text; false if none was selected. */
    fun onBackPressedForDecorateViewSelection(textViewContainer: FrameLayout): Boolean {
        var cleared = false
        for (i in 0 until textViewContainer.childCount) {
            val child = textViewContainer.getChildAt(i)
            if (child is CanvasTextView && child.isSelected) {
                child.isSelected = false
                cleared = true
            }
        }
        return cleared
    }
}
