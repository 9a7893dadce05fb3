/*
 * Gives every AppointmentListener callback an empty body, so subclasses override only the events
 * they handle.
 */
package com.mirotro.a30seconds.adapter

import androidx.viewbinding.ViewBinding

/**
 * Declares no abstract members; being abstract only prevents direct instantiation.
 */
abstract class AppointmentListenerAdapter : AppointmentListener {
    override fun onCreateItem(binding: ViewBinding) {

    }

    override fun onItemClick(position: Int) {
    }

    override fun onVideoClick(position: Int) {
    }

    override fun onAppointment(position: Int) {
    }

    override fun onCall(position: Int) {
    }

    override fun onClose(position: Int) {

    }
}
