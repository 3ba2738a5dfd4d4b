/*
 * Callbacks that report the position of a tapped or long-pressed item.
 */
package com.lanbetec.photogallery.privategallery.aigallery.interfaces

 interface onItemClickInterface {
    fun onItemClick(pos: Int)
    fun onLongItemClick(pos: Int)
}
