package com.cb.matching.dialog

import android.view.View
import androidx.annotation.DrawableRes
import com.cb.base.dialog.BaseNewDialog
import com.cb.matching.R

/**
 * Whom to be matched with: both, male or female. It opens on the choice named by the "gender_select"
 * argument; confirming hands the chosen one (its name and picture) to the confirm action.
 */
class GenderSelectionDialog : BaseNewDialog() {
    /** One choice: its name, as the match screen shows and compares it, and its picture. */
    class GenderEntity(val desc: String?, @DrawableRes val img: Int)

    private var confirmAction: ((GenderEntity?) -> Unit)? = null
    private var selected: String? = null
    private val options = mutableMapOf<View, GenderEntity>()

    fun setOnConfirmAction(action: (GenderEntity?) -> Unit) {
        confirmAction = action
    }

    override fun getLayoutId(): Int = R.layout.dialog_gender_selection

    override fun initView(view: View) {
        val context = view.context
        options[view.findViewById(R.id.ll_gender_both)] = GenderEntity(context.getString(R.string.gender_both), R.drawable.ic_gender_both)
        options[view.findViewById(R.id.ll_gender_male)] = GenderEntity(context.getString(R.string.gender_male), R.drawable.ic_gender_male)
        options[view.findViewById(R.id.ll_gender_female)] = GenderEntity(context.getString(R.string.gender_female), R.drawable.ic_gender_female)
        options.forEach { (row, entity) ->
            row.setOnClickListener { select(entity.desc) }
        }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            confirmAction?.invoke(options.values.firstOrNull { it.desc == selected })
            dismissDialog()
        }
        select(arguments?.getString("gender_select"))
    }

    private fun select(desc: String?) {
        selected = desc
        options.forEach { (row, entity) -> row.isSelected = entity.desc == desc }
    }
}
