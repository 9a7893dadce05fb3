/*
 * Serializable skill record whose selection flag can be changed in place.
 */
package com.mirotro.a30seconds.bean

import java.io.Serializable

data class SkillData (
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val baseColor: String = "",
    var isSelected: Boolean = false
) : Serializable {
    /**
     * Mirrors isSelected; its setter is renamed because isSelected already produces a JVM
     * setSelected method.
     */
    @set:JvmName("selectedAlias") var selected: Boolean
        get() = isSelected
        set(value) { isSelected = value }
}
