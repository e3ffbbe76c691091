/*
 * Shows a title and explanatory text in a full-width dialog pinned to the top of the screen,
 * entering with the top animation style. The title and text are fixed at construction, and this
 * class has no setters for them.
 */
package com.raltanor.libs_base.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.DialogPermissionDescBinding
import com.raltanor.libs_base.utils.DensityUtil

class PermissionDescDialog( context: Activity,title:String,tips:String):Dialog(
    context,R.style.permissionDescDialog){
    private val dialogBinding = DialogPermissionDescBinding.inflate(context.layoutInflater)
    private var mContext = context
    init {
        setContentView(dialogBinding.root)
        window?.let {
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            it.setWindowAnimations(R.style.top_anim_style)
            // 20 dp, converted to pixels for this device, pads every side of the window's decor
            // view and keeps the card off the screen edges.
            val padding = DensityUtil.dp2px(mContext,20)
            it.decorView.setPadding(padding,padding,padding,padding)
        }
        dialogBinding.run {
            tvTitle.text = title
            tvContent.text = tips
        }
    }

}
