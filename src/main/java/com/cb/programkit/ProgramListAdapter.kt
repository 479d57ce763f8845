/*
 * RecyclerView adapter that keeps its own copy of the programme list. It binds each row's name and
 * formatted price and hands the tapped row's programme to the onOrder function its owner supplies.
 * Rows keep no binding, so each bind looks up the views again through bind.
 */
package com.cb.programkit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cb.programkit.databinding.ItemProgramListBinding
import com.net.httpworker.entity.ProgramList

/** The rows of the programme list: name and price; a tap on the price orders the programme. */
class ProgramListAdapter(private val onOrder: (ProgramList) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val programs = ArrayList<ProgramList>()

    /**
     * Null lists and null entries are dropped, so null gives an empty list. Every call redraws all
     * rows.
     */
    fun setList(list: List<ProgramList?>?) {
        programs.clear()
        list?.filterNotNull()?.let { programs.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = ItemProgramListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : RecyclerView.ViewHolder(item.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = ItemProgramListBinding.bind(holder.itemView)
        val program = programs[position]
        item.programTv.text = program.programName
        item.priceTv.text = holder.itemView.context.getString(R.string.program_price, program.programPrice)
        // The listener is set again on each bind, so a recycled row orders its current programme.
        item.placePayBtn.setOnClickListener { onProgramClick(program, it) }
    }

    override fun getItemCount() = programs.size

    fun onProgramClick(program: ProgramList, v: View) {
        onOrder(program)
    }
}
