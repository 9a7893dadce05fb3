/*
 * Callbacks for an appointment list: item creation with its binding, plus per-position click
 * actions.
 */
package com.mirotro.a30seconds.adapter

import androidx.viewbinding.ViewBinding

interface AppointmentListener {
    fun onCreateItem(binding: ViewBinding)
    fun onItemClick(position: Int)
    fun onVideoClick(position: Int)
    fun onAppointment(position: Int)
    fun onCall(position: Int)
    fun onClose(position: Int)
}
