/*
 * A RecyclerView adapter over a list the caller hands in; the chosen flag on each line drives its
 * check mark, and a tap rewrites those flags before calling back.
 */
package com.example.newwebtool.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.newwebtool.R
import com.example.newwebtool.model.VpnNodeInfo

/**
 * Lists the lines by name and marks the chosen one. A tap marks the tapped line and calls back with
 * it and its index.
 */
class ChooseLineVpnAdapter(private val onChoose: (VpnNodeInfo, Int) -> Unit) :
    RecyclerView.Adapter<ChooseLineVpnAdapter.LineHolder>() {

    private var lines: MutableList<VpnNodeInfo> = ArrayList()

    class LineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvLineName)
        val chosen: View = view.findViewById(R.id.tvLineChosen)
    }

    fun setNewInstance(list: MutableList<VpnNodeInfo>?) {
        // The caller's list is kept, not copied, and null becomes an empty list.
        lines = list ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = lines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LineHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_line_choose, parent, false)
    )

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        val line = lines[position]
        holder.name.text = line.name
        holder.chosen.visibility = if (line.isChoose) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens rather than captured at bind time, since
            // by then the holder may be bound to another item.
            val index = holder.bindingAdapterPosition
            // Exactly one line ends up chosen; the full refresh redraws every check mark before
            // the callback runs.
            lines.forEachIndexed { i, node -> node.isChoose = i == index }
            notifyDataSetChanged()
            onChoose(lines[index], index)
        }
    }
}
