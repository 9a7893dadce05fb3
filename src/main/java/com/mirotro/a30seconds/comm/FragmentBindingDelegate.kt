/*
 * Supplies a fragment's ViewBinding on first read by calling the binding class's static bind(View)
 * through reflection. It caches the result until the view lifecycle reaches ON_DESTROY.
 */
package com.mirotro.a30seconds.comm

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 *    desc   : @ViewBinding Fragment  Adapter
 */
class FragmentBindingDelegate<VB : ViewBinding>(private val clazz: Class<VB>) :
    ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null
        get() = field
    private var isInitialized = false

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // 重复访问时直接返回已初始化的绑定
        if (isInitialized) return binding!!
        // 监听ondestroy，解除已绑定元素，避免内存泄露
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            // A first read registers a new observer, and it needs the fragment's view to exist,
            // because viewLifecycleOwner and requireView throw otherwise.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyView() {
                // Resetting both fields makes the next read bind the new view instead of returning
                // a binding to the destroyed one.
                binding = null
                isInitialized = false
            }
        })
        //反射获取 bind binding对象
        clazz.getMethod("bind",View::class.java)
            .invoke(null,thisRef.requireView())
            .run {
                binding = this as VB
                isInitialized = true
            }

        return binding!!
    }
}
