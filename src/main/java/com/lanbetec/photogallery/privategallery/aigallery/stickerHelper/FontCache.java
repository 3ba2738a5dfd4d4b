/*
 * Loads typefaces from the app's assets by path and caches them in a static map, guarded by a
 * lock, so a font that loads is read only once.
 */
package com.lanbetec.photogallery.privategallery.aigallery.stickerHelper;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface get(Context context, String name)
    {
        synchronized (cache)
        {
            Typeface typeface = null;
            // Null or empty names return null without touching the cache. A failed load stores
            // nothing, so that call returns null and the next call for the same name tries again.
            if ((name != null) && (name.length() != 0) && (name.compareTo("") != 0))
            {
                if (!cache.containsKey(name))
                {
                    try
                    {
                        cache.put(name, Typeface.createFromAsset(context.getAssets(), name));
                    }
                    catch (Exception e)
                    {

                    }

                }
                typeface = cache.get(name);
            }
            return typeface;
        }
    }
}
