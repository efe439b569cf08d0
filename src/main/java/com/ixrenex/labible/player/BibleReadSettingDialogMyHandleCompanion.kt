/*
 * Declares a class whose private, empty constructor prevents creating instances from outside it.
 */
package com.ixrenex.labible.player

class BibleReadSettingDialogMyHandleCompanion private constructor()
