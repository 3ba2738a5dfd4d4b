/*
 * Renders the language choices as rows with a flag, a name and a check icon, and keeps one row
 * selected. The selection is held in two places: the model in languageSelectedItem, which binding
 * compares to pick the done icon, and its LANGUAGE_TYPE in the shared companion field, which other
 * code can read after the adapter is gone. A tap or setDefaultData updates both, and a tap also
 * rebinds every row so the previous check clears.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.adapters

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.databinding.ItemNativeAdsBinding
import com.lanbetec.photogallery.privategallery.aigallery.databinding.RecyclerviewLanguageItemLayoutBinding
import com.lanbetec.photogallery.privategallery.aigallery.models.LANGUAGE_TYPE
import com.lanbetec.photogallery.privategallery.aigallery.models.LanguageModel

import java.util.ArrayList

class LanguageSelectionAdapter(
    private val context: Context,
    private val activity: Activity,
    private val languageList: ArrayList<LanguageModel>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reading index 0 means the list must not be empty when the adapter is built, and the first
     * language starts as selected.
     */
    private var languageSelectedItem: LanguageModel = languageList[0]


    companion object {
        /**
         * Shared across instances; holds the type of the selected row, set by a tap or by
         * setDefaultData.
         */
        var languageSelectedType: LANGUAGE_TYPE = LANGUAGE_TYPE.ENGLISH
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecyclerviewLanguageItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageSelectionViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        try {
            holder as LanguageSelectionViewHolder

            val model = languageList[position]
            holder.binding.txtLanguageName.setText(model.name)
            val flagImage = model.flagImage
            if (flagImage != null) {
                holder.binding.imgLanguageImage.setImageResource(flagImage)
            }

            // Rows are matched to the selection with equals on LanguageModel.
            if (languageSelectedItem != model) {
                holder.binding.txtLanguageName.setTextColor(context.resources.getColor(R.color.white))

                // In night mode, unselected rows get a white circle; otherwise they get a black
                // one.
                if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                    holder.binding.imgCheck.setImageResource(R.drawable.ic_circle_white)
                } else {
                    holder.binding.imgCheck.setImageResource(R.drawable.ic_circle_black)
                }
            } else {
                holder.binding.imgCheck.setImageResource(R.drawable.ic_done)
                holder.binding.txtLanguageName.setTextColor(context.resources.getColor(R.color.white))

            }

            holder.binding.root.setOnClickListener {
                // Maps the row index to a type by fixed order, so the list must be ordered
                // English, Hindi, Thai, Spanish, Russian, German, French. For example, tapping row
                // 3 gives SPANISH, and any row past 6 falls back to ENGLISH.
                languageSelectedType = when (position) {
                    0 -> LANGUAGE_TYPE.ENGLISH
                    1 -> LANGUAGE_TYPE.HINDI
                    2 -> LANGUAGE_TYPE.THAI
                    3 -> LANGUAGE_TYPE.SPANISH
                    4 -> LANGUAGE_TYPE.RUSSIAN
                    5 -> LANGUAGE_TYPE.GERMAN
                    6 -> LANGUAGE_TYPE.FRENCH
                    else -> LANGUAGE_TYPE.ENGLISH
                }
                languageSelectedItem = model
                notifyDataSetChanged()


            }
        } catch (e: Exception) {
            // Any failure while binding, including the cast, is logged, and the row is left as far
            // as it got.
            e.printStackTrace()
            Log.e("LanguageAdapter", "onBindViewHolder: $e")
        }


    }


    fun setDefaultData(language: LanguageModel) {
        this.languageSelectedItem = language
        // The model's id indexes LANGUAGE_TYPE in declaration order, with null treated as 0. No
        // rows are redrawn here, so the change shows on the next bind.
        languageSelectedType = LANGUAGE_TYPE.values()[language.id ?: 0]
    }


    override fun getItemCount(): Int {
        return languageList.size
    }


    class AdsViewHolder(
        var binding_Native: ItemNativeAdsBinding
    ) :
        RecyclerView.ViewHolder(binding_Native.root)

    class LanguageSelectionViewHolder(var binding: RecyclerviewLanguageItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


}
