/*
 * Creates any requested ViewModel reflectively through its no-argument constructor, which the
 * class must have.
 */
package com.mirotro.a30seconds.comm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return modelClass.newInstance()
    }
}
