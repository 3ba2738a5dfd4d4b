package com.lanbetec.photogallery.privategallery.aigallery.interfaces

 interface onItemSelectInterface {
    /**
     * Reports whether every item is now selected.
     */
    fun onItemSelect(isAllSelected: Boolean)
}
