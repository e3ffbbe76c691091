package com.raltanor.libs_base.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

object RecyclerViewUtils {
    /**
     * Pauses Glide's image requests while the list is flung or dragged and resumes them when it
     * stops, so fast scrolling does not start a load for every row passed.
     */
    @JvmStatic
    fun setScrollingPauseGlide(context: Context, recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(context).resumeRequests()
                    } else {
                        Glide.with(context).pauseRequests()
                    }
                } catch (e: Exception) {
                    // Glide.with throws for a destroyed activity.
                    e.printStackTrace()
                }
            }
        })
    }
}
