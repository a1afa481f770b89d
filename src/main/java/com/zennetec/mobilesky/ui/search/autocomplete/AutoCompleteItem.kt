package com.zennetec.mobilesky.ui.search.autocomplete

/***
 * Sealed class to be used to hold a typesafe list of header and term objects
 */
sealed class AutoCompleteItem
