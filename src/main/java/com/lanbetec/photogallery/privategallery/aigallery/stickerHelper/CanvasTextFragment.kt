/*
 * Lets the user type a text, style it with a font, a text colour, a background colour and two
 * opacity sliders, and see the result live in the edit field. Each picker callback updates only
 * one of three fields and then calls applyStyle. applyStyle rebuilds the preview from those fields
 * plus the current slider positions, so the picks can come in any order. Done reads the same
 * fields and sliders again to build the CanvasTextView, and close hides the keyboard before
 * removing the fragment.
 */
package com.lanbetec.photogallery.privategallery.aigallery.stickerHelper

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.FragmentCanvasTextBinding

/**
 * The canvas-text panel opened by TextLibHelper: the text field shows the text as it will be
 * placed, with the font, colour, background colour and opacities chosen in the pickers below it.
 * Done hands a CanvasTextView to onTextDone (nothing for an empty text); both Done and Cancel
 * close the panel.
 */
class CanvasTextFragment : Fragment() {
    /**
     * Set in onCreateView before init runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCanvasTextBinding
    /**
     * The host sets this. If it stays null, Done builds no CanvasTextView, because the safe call
     * skips evaluating its argument, and the panel only closes.
     */
    var onTextDone: ((CanvasTextView) -> Unit)? = null
    private var typeface: Typeface? = null
    /**
     * textColor and backgroundColor hold the picked colours without slider opacity; the opacity is
     * applied only when they are read.
     */
    private var textColor = Color.WHITE
    private var backgroundColor = Color.TRANSPARENT

    companion object {
        /** Asset paths of the fonts in the font grid, as FontCache loads them. */
        val FONTS = arrayOf(
            "fonts/roboto_regular.ttf",
            "fonts/roboto_medium.ttf",
            "fonts/roboto_bold.ttf",
            "fonts/rubik.ttf"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCanvasTextBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    private fun init() {
        val fontAdapter = GridViewAdapter(requireContext(), R.layout.item_font_style_layout, FONTS)
        binding.gridviewFont.adapter = fontAdapter
        // position indexes typeFaceArray directly, so the adapter's typeface array must line up
        // with the grid positions.
        binding.gridviewFont.setOnItemClickListener { _, _, position, _ ->
            typeface = fontAdapter.typeFaceArray[position]
            applyStyle()
        }

        // Entry 0 of both strips is "none": the default white text, and no background.
        binding.gridViewColor.adapter = ColorAdapter(requireContext()) { position ->
            textColor = ColorAdapter.colorList[position]
            applyStyle()
        }
        val backgroundColors = RainbowPickerAdapter(requireContext(), Color.TRANSPARENT)
        binding.gridViewBackgroundColor.adapter = ColorAdapter(requireContext()) { position ->
            backgroundColor = backgroundColors.getItem(position)
            applyStyle()
        }
        // One listener serves both sliders: applyStyle rereads both progress values, so moving
        // either slider refreshes the text and the background together.
        val opacityListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                applyStyle()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        binding.seekbarTextColorOpacity.setOnSeekBarChangeListener(opacityListener)
        binding.seekbarTextBackgroundColorOpacity.setOnSeekBarChangeListener(opacityListener)

        // showPicker(null) also hides the keyboard, so the focus request and showSoftInput must
        // come after it to bring the keyboard back.
        binding.llKeyboard.setOnClickListener {
            showPicker(null)
            binding.textLibEdittext.requestFocus()
            inputMethodManager().showSoftInput(binding.textLibEdittext, 0)
        }
        binding.llFont.setOnClickListener { showPicker(binding.gridviewFont) }
        binding.llColor.setOnClickListener { showPicker(binding.gridViewColorContainer) }
        binding.llBgColor.setOnClickListener { showPicker(binding.gridViewBackgroundColorContainer) }
        binding.llCancel.setOnClickListener { close() }
        binding.llDone.setOnClickListener {
            val text = binding.textLibEdittext.text.toString()
            if (text.isNotBlank()) {
                // textSize is the edit field's size in pixels, and both colours carry their slider
                // opacity, so the built view matches the preview.
                onTextDone?.invoke(
                    CanvasTextView(
                        requireActivity(), text, typeface, binding.textLibEdittext.textSize,
                        shownTextColor(), shownBackgroundColor()
                    )
                )
            }
            close()
        }
        binding.textLibEdittext.requestFocus()
    }

    /** Shows one picker under the text field and hides the others; null shows none. */
    private fun showPicker(picker: View?) {
        hideKeyboard()
        // Views are compared by equality with the given picker, so null matches none of them and
        // all three are hidden.
        for (view in listOf(binding.gridviewFont, binding.gridViewColorContainer, binding.gridViewBackgroundColorContainer)) {
            view.visibility = if (view == picker) View.VISIBLE else View.GONE
        }
    }

    private fun shownTextColor() = withOpacity(textColor, binding.seekbarTextColorOpacity.progress)

    private fun shownBackgroundColor() =
        withOpacity(backgroundColor, binding.seekbarTextBackgroundColorOpacity.progress)

    /**
     * Scales the colour's own alpha by opacity/255 using integer division: white (alpha 255) at
     * opacity 128 gives 255*128/255 = 128, while a transparent colour stays at alpha 0 whatever
     * the slider says. opacity must stay within 0..255 for the result to be a valid alpha.
     */
    private fun withOpacity(color: Int, opacity: Int) =
        ColorUtils.setAlphaComponent(color, Color.alpha(color) * opacity / 255)

    /**
     * Sets all three properties each time, so the preview never depends on which picker changed
     * last.
     */
    private fun applyStyle() {
        binding.textLibEdittext.typeface = typeface
        binding.textLibEdittext.setTextColor(shownTextColor())
        binding.textLibEdittext.setBackgroundColor(shownBackgroundColor())
    }

    private fun inputMethodManager() =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private fun hideKeyboard() {
        inputMethodManager().hideSoftInputFromWindow(binding.textLibEdittext.windowToken, 0)
    }

    private fun close() {
        hideKeyboard()
        // commit schedules the removal rather than running it at once, so the fragment's views
        // still exist right after close returns.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
