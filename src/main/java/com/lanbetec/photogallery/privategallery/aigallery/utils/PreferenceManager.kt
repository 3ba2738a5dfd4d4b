/*
 * Stores app settings in a private preferences file, opened from the given Context on each call.
 * Writes use apply(), so they are saved to disk later, but reads in the same process see the new
 * value at once. Missing keys read back as false, null, 0, or 3 for grid column counts. String
 * lists are stored as Gson JSON arrays. Adding or removing an entry reads the whole list, changes
 * it and writes it back under the same key.
 */
package com.lanbetec.photogallery.privategallery.aigallery.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper.Companion.convertFromJson
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper.Companion.convertToJson

/**
 * The app's settings, kept in one SharedPreferences file. The JSON list calls keep a list of
 * strings (favourite paths, granted folder uris) under one key.
 */
object PreferenceManager {
    private const val PREFS_NAME = "gallery_prefs"
    private const val DEFAULT_GRID = 3

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getBooleanData(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    fun saveBooleanData(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun getStringData(context: Context, key: String): String? = prefs(context).getString(key, null)

    fun saveStringData(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun getIntData(context: Context, key: String): Int = prefs(context).getInt(key, 0)

    fun saveIntData(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    /** Column count of a grid; 3 until one is chosen. */
    fun getGridImageData(context: Context, key: String): Int = prefs(context).getInt(key, DEFAULT_GRID)

    fun saveGridImageData(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    fun getJsonValueFromPreference(context: Context, key: String): ArrayList<String> {
        // An absent key gives a new empty list rather than null.
        val json = prefs(context).getString(key, null) ?: return ArrayList()
        return Gson().convertFromJson<ArrayList<String>>(json)
    }

    /** Appends value to the list under key, once. */
    fun setJsonValueFromPreference(context: Context, value: String, key: String) {
        val list = getJsonValueFromPreference(context, key)
        if (!list.contains(value)) list.add(value)
        prefs(context).edit().putString(key, Gson().convertToJson(list)).apply()
    }

    fun removeJsonValueFromPreference(context: Context, value: String, key: String) {
        val list = getJsonValueFromPreference(context, key)
        // Only the first equal entry is removed; a value that is not in the list leaves it
        // unchanged, but the list is still written back.
        list.remove(value)
        prefs(context).edit().putString(key, Gson().convertToJson(list)).apply()
    }
}
