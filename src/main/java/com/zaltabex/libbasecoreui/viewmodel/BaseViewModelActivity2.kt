/*
 * A base activity that gets its binding and view model from subclass factories and shows
 * binding.root. It turns the model's loading text into a ProgressDialog.
 */
package com.zaltabex.libbasecoreui.viewmodel

import android.app.ProgressDialog
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.zaltabex.libbasecoreui.mvp.BaseActivity

abstract class BaseViewModelActivity2<VM : BaseViewModel2, VB : ViewBinding> : BaseActivity() {
    lateinit var binding: VB
    lateinit var model: VM
    private var loadingDialog: ProgressDialog? = null

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        model = createViewModel()
        setContentView(binding.root)
        // Each value first dismisses the current dialog. A message then opens a new one and null
        // leaves none, so at most one shows.
        model.loading.observe(this) { message ->
            loadingDialog?.dismiss()
            loadingDialog = message?.let { ProgressDialog.show(this, null, it) }
        }
        // Runs last, so it can use both binding and model.
        initView()
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
