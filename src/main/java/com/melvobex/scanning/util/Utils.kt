package com.melvobex.scanning.util

/**
 * The ints as a list of boxed values.
 */
fun arrayAsList(array: IntArray): List<Int> = array.asList()
