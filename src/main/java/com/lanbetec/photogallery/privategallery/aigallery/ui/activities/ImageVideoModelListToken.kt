/*
 * Gson TypeToken subclass that captures ArrayList<ImageVideoModel>, so its element type is still
 * available at runtime.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.activities

import com.lanbetec.photogallery.privategallery.aigallery.models.ImageVideoModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ImageVideoModelListToken : TypeToken<ArrayList<ImageVideoModel>>() {
}
