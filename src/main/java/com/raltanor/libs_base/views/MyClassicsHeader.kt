/*
 * Restyles the SmartRefreshLayout classic header: the background and primary colours both use
 * view_bg, and the accent colour uses smallTextColorPrimary.
 */
package com.raltanor.libs_base.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.raltanor.libs_base.R
import com.scwang.smart.refresh.header.ClassicsHeader

class MyClassicsHeader(context: Context, attrs: AttributeSet? = null) : ClassicsHeader(context, attrs) {
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.view_bg));
        setPrimaryColor(ContextCompat.getColor(context, R.color.view_bg));
        setAccentColor(ContextCompat.getColor(context, R.color.smallTextColorPrimary));
    }
}
