package com.lanbetec.photogallery.privategallery.aigallery.stickerHelper;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Keeps one Typeface per asset path for the life of the process.
 */
public class FontCache {

    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface get(Context c, String name)
    {
        synchronized (cache)
        {
            Typeface tf;
            tf = null;
            // Null or empty names give null. A font that fails to load is not cached, so it is
            // retried on each call and still returns null.
            if ((name != null) && (name.length() != 0) && (name.compareTo("") != 0))
            {
                if (!cache.containsKey(name))
                {
                    try
                    {
                        Typeface t = Typeface.createFromAsset(c.getAssets(), name);
                        cache.put(name, t);
                    }
                    catch (Exception e)
                    {

                    }

                }
                tf = cache.get(name);
            }
            return tf;
        }
    }
}
