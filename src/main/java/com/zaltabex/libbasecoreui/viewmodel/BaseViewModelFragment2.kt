/*
 * A base fragment that builds its binding and model through subclass factories in onCreateView. It
 * then runs initView on the root and initData, in that order, before returning the root.
 */
package com.zaltabex.libbasecoreui.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zaltabex.libbasecoreui.mvp.BaseFragment

abstract class BaseViewModelFragment2<VM : BaseViewModel2, VB : ViewBinding> : BaseFragment() {
    lateinit var binding: VB
    lateinit var model: VM

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView(containerView: View)

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding()
        model = createViewModel()
        // The root is not yet attached when initView runs, so setup there cannot rely on the view
        // being laid out.
        initView(binding.root)
        initData()
        return binding.root
    }
}
