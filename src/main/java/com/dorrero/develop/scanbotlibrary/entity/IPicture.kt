/*
 * Anything with an integer id, implemented by both picture kinds.
 */
package com.dorrero.develop.scanbotlibrary.entity

interface IPicture {
    val id:Int
}
