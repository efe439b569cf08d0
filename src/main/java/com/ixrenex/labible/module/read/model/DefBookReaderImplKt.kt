/*
 * Defines a string constant that is visible only within this file.
 */
package com.ixrenex.labible.module.read.model

private const val BOOK_READ_TIME = "read"
