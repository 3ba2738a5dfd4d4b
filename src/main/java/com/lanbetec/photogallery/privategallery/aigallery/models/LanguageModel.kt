/*
 * Immutable language entry. Every field is nullable, and id and flagImage default to 0.
 */
package com.lanbetec.photogallery.privategallery.aigallery.models

data class LanguageModel(
    val id: Int? = 0,
    val name: String? = null,
    val flagImage: Int? = 0,
    val languageCode: String? = null
)
