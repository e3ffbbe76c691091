/*
 * Fragment base that inflates its view from the subclass's getViewBinding. In onViewCreated it
 * gets the optional ViewModel, registers it as a lifecycle observer, and then runs initData before
 * initView.
 */
package com.raltanor.libs_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    // The property getters take other JVM names so that getBinding()/getViewModel(), which some
    // callers use, can exist beside them.
    @get:JvmName("bindingValue")
    lateinit var binding: VB
        protected set

    @get:JvmName("viewModelValue")
    lateinit var viewModel: VM
        protected set

    fun getBinding(): VB = binding
    fun getViewModel(): VM = viewModel

    /**
     * The cast runs once, on first read. requireActivity throws if the fragment isn't attached,
     * and the cast throws ClassCastException if the host isn't a BaseActivity.
     */
    val baseActivity by lazy { requireActivity() as BaseActivity<*, *> }

    // Subclasses read the host as `activity`, typed BaseActivity; the JVM name keeps it clear of Fragment.getActivity().
    @get:JvmName("hostActivity")
    val activity: BaseActivity<*, *> get() = baseActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The subclass hooks run before super.onViewCreated, so viewModel is already set for
        // initData and initView whenever a class is provided.
        initVM()
        initData()
        initView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initVM() {
        // When providerVMClass returns null, viewModel stays uninitialized and reading it throws.
        providerVMClass()?.let {
            viewModel = ViewModelProvider(this).get(it)
            lifecycle.addObserver(viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This check covers fragments that have no ViewModel class.
        if (::viewModel.isInitialized) {
            lifecycle.removeObserver(viewModel)
        }
    }

    abstract fun getViewBinding(): VB
    abstract fun initData()
    abstract fun initView()
    abstract fun providerVMClass(): Class<VM>?
}
