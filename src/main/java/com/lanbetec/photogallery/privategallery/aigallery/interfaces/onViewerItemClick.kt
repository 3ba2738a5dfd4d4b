/*
 * Click callback with no arguments, so it carries no position or item.
 */
package com.lanbetec.photogallery.privategallery.aigallery.interfaces

 interface onViewerItemClick {
    fun onItemClick()
}
