/*
 * Shows either a first-run panel or a list of FeijiBean records from the database, and opens the
 * add or detail screen in callbacks passed to AdUtil.clickAdAndPay. The lazily inflated binding is
 * returned from onCreateView after initView wires both add buttons. Each onResume reads the
 * "first" flag from MMKV to choose which layout is visible, reloads all records into the adapter,
 * and re-attaches the layout manager, adapter and item listener.
 */
package com.zaltabex.module_host.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltabex.libbasecoreui.greendao.FeijiBean
import com.zaltabex.libbasecoreui.manager.DaoUtils
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.activity.HomeAddActivity
import com.zaltabex.module_host.activity.HomeDetailActivity
import com.zaltabex.module_host.adapter.FeijiAdapter
import com.zaltabex.module_host.databinding.FragmentHomeBinding

class HomeFragment : BaseFragment() {
    /**
     * Lazy creation means onCreateView returns the same root view each time it is called for this
     * fragment instance.
     */
    private val binding by lazy { FragmentHomeBinding.inflate(layoutInflater) }
    private val feijiAdapter by lazy { FeijiAdapter(ArrayList()) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (MmkvUtils.mmkv.decodeBool("first", true)) {
            binding.rlFitst.visibility = View.VISIBLE
            binding.llHome.visibility = View.GONE
        } else {
            binding.rlFitst.visibility = View.GONE
            binding.llHome.visibility = View.VISIBLE
        }
        // Reloading on every resume lets records added in HomeAddActivity appear when the user
        // comes back.
        val list = DaoUtils.getFeijiManager().queryAll(FeijiBean::class.java)
        feijiAdapter.setNewInstance(list)
        binding.rvData.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvData.adapter = feijiAdapter
        feijiAdapter.setOnItemClickListener { adapter, view, position ->
            // 点击广告并执行, 加载回调的
            AdUtil.clickAdAndPay(requireActivity(),1){
                val intent = Intent(requireContext(), HomeDetailActivity::class.java)
                // The listener captures this onResume's list, so position indexes the same records
                // the adapter was given, and that record's id is sent as feijiId.
                intent.putExtra("feijiId", list[position].id)
                startActivity(intent)
            }

        }
    }

    private fun initView() {
        binding.ivKssy.setOnClickListener {
            AdUtil.clickAdAndPay(requireActivity(),1){
                // Writing false before opening HomeAddActivity makes the next onResume hide
                // rlFitst and show llHome.
                MmkvUtils.mmkv.encode("first",false)
                val intent = Intent(requireContext(), HomeAddActivity::class.java)
                startActivity(intent)
            }
        }
        binding.ivAdd.setOnClickListener {
            AdUtil.clickAdAndPay(requireActivity(),1){
                val intent = Intent(requireContext(), HomeAddActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
