/*
 * Debug screen that lists idioms, each paired with a Double value, taken either from the
 * memorizing queue or from all idioms, depending on a boolean argument. The fragment passes that
 * flag to OSortViewModel once per view creation, then observes its LiveData. Each emission carries
 * the items and a position, which go to OSortAdapter and to the RecyclerView's scroll position.
 */
package com.qualevel.wrd.ui.debug.osort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.databinding.FragmentOSortBinding
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.debug.osort.adapter.OSortAdapter

class OSortFragment : BaseMvvmFragment() {

    companion object {
        private const val IS_QUEUE = "IS_QUEUE"

        fun newInstance(isQueue: Boolean): OSortFragment {
            return OSortFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_QUEUE, isQueue)
                }
            }
        }
    }

    private val viewModel: OSortViewModel by viewModels()

    override fun getCurrentViewModel() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val binding = FragmentOSortBinding.inflate(inflater, container, false)

        // This runs on every view creation, so a recreated view starts a new load.
        viewModel.onCreate(arguments?.getBoolean(IS_QUEUE) ?: false)

        initList(binding)
        return binding.root
    }

    private fun initList(binding: FragmentOSortBinding) {
        // The adapter gets the view model's scope, so its coroutines live as long as the view
        // model rather than the view.
        val adapter = OSortAdapter(viewModel.viewModelScope)

        adapter.setHasStableIds(true)

        viewModel.list.observe(viewLifecycleOwner) { (items, selectPos) ->
            adapter.setItems(items)

            // Scrolling follows setItems so the position indexes the new list.
            binding.vRvList.scrollToPosition(selectPos)
        }
        binding.vRvList.adapter = adapter
    }

}
