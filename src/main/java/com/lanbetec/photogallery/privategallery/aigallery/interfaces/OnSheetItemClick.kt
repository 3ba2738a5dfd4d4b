/*
 * Callback that passes the implementer the directory name of a clicked item.
 */
package com.lanbetec.photogallery.privategallery.aigallery.interfaces

interface OnSheetItemClick {
    fun onItemClick(directoryName: String)
}
