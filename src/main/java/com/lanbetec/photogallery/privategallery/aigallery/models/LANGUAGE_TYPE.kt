/*
 * Seven language constants. Their ordinals follow declaration order, with ENGLISH at 0.
 */
package com.lanbetec.photogallery.privategallery.aigallery.models

enum class LANGUAGE_TYPE {
    ENGLISH,
    HINDI,
    THAI,
    SPANISH,
    RUSSIAN,
    GERMAN,
    FRENCH
}
