/*
 * Shows two ranking lists in a ViewPager2, one page each, with two tab labels above it.
 * RankPresenter delivers the week list to onWeekRankData and the month list to onMonthRankData,
 * which fill pages[0] and pages[1]. The pager binds those same two adapters to its pages by
 * position, and onPageSelected keeps the label selection in step with the page shown.
 */
package com.cb.homeui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.ui.RankTabClickListener
import app.home.view.RankView
import com.bumptech.glide.Glide
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.base.basics.BaseActivity
import com.cb.home.presenter.RankPresenter
import com.cb.homeui.databinding.ActivityRankBinding
import com.net.httpworker.entity.RankData
import imageoptions.GlideRequestOptions

/** The ranking: a week tab and a month tab, each a list of anchors by income. */
class RankActivity : BaseActivity<RankPresenter, RankView>(), RankView {
    var viewBinding: ActivityRankBinding? = null
    /**
     * Index 0 is the week list and index 1 the month list; the tab listeners, the page callback
     * and the data callbacks all use these positions.
     */
    private val pages by lazy { listOf(RankAdapter(this), RankAdapter(this)) }

    override fun getLayoutResId(): Int = R.layout.activity_rank

    override fun initViewBinding(view: View) {
        viewBinding = ActivityRankBinding.bind(view)
    }

    override fun createPresenter(): RankPresenter = initPresenter(RankPresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.rank)
        // Without a binding, no tab, pager or page callback is set up.
        val binding = viewBinding ?: return
        // RankTabClickListener gets the tab index, which is the same as the index of its page.
        binding.tvWeek.setOnClickListener(RankTabClickListener(this, 0))
        binding.tvMonth.setOnClickListener(RankTabClickListener(this, 1))
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                RecyclerView(parent.context).apply {
                    // ViewPager2 requires each page to fill it, so the page uses MATCH_PARENT;
                    // other sizes make it throw.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    layoutManager = LinearLayoutManager(parent.context)
                }) {}

            // Each page is a bare RecyclerView whose adapter is set at bind time, so a recycled
            // page takes the adapter for its new position.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as RecyclerView).adapter = pages[position]
            }

            override fun getItemCount() = pages.size
        }
        binding.viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tvWeek.isSelected = position == 0
                binding.tvMonth.isSelected = position == 1
            }
        })
    }

    override fun initData() {
    }

    override fun onWeekRankData(rankList: List<RankData?>?) = pages[0].show(rankList)

    override fun onMonthRankData(rankList: List<RankData?>?) = pages[1].show(rankList)

    /** One tab's rows: place, avatar, name and income. */
    class RankAdapter(context: android.content.Context) : BaseRVAdapter<RankData?>(context) {
        fun show(list: List<RankData?>?) {
            // The list is replaced, not appended to; a null list leaves the page empty.
            clear()
            addAll(list ?: emptyList())
        }

        override fun getLayoutId(viewType: Int): Int = R.layout.item_rank

        override fun onBindItemView(holder: SuperViewHolder, position: Int) {
            val item = mList[position] ?: return
            // The place comes from the position, so the first row shows 1 and the second shows 2.
            holder.getView<TextView>(R.id.tv_place).text = (position + 1).toString()
            holder.getView<TextView>(R.id.tv_name).text = item.nickname
            holder.getView<TextView>(R.id.tv_value).text = item.value.toString()
            Glide.with(holder.itemView).load(item.avatar)
                .apply(GlideRequestOptions.placeholderOf(R.drawable.shape_placeholder))
                .into(holder.getView<ImageView>(R.id.iv_avatar))
        }
    }
}
