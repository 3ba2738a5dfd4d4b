package com.lanbetec.photogallery.privategallery.aigallery.interfaces

 interface onItemSelectInterface {
    /**
     * Reports a selection state as a boolean despite the parameter name.
     */
    fun onItemSelect(pos: Boolean)
}
