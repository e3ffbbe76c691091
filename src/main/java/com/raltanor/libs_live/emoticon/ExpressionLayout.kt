/*
 * Emoticon picker that inflates a layout holding a horizontal three-row grid of emoticons and a
 * delete button, then reports taps to an OnExpressionListener. The parallel companion arrays
 * supply each emoticon's tag and image. Initializing the class registers tag-to-resource-name
 * pairs in EmoticonUtil, so tags can later be turned back into images. The view claims any touch
 * its children do not handle, so such touches do not reach views behind it.
 */
package com.raltanor.libs_live.emoticon

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raltanor.libs_base.views.RoundFrameLayout
import com.raltanor.libs_live.R

class ExpressionLayout(context: Context, attrs: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attrs, defStyle), AdapterView.OnItemClickListener {
    /**
     * Declared before the init block so it already exists when init runs, since Kotlin runs
     * initializers in declaration order.
     */
    private val emoticonList: MutableList<Emoticon> = ArrayList()

    private var mListener: OnExpressionListener? = null

    private lateinit var mContext: Context;

    init {
        init(attrs, defStyle)
    }

    constructor(context: Context)
            : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0) {
    }

    /**
     * Any exception while building is only printed, leaving the layout empty or partly built.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        try {
            mContext = context
            initEmoticonData()
            initUI()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initEmoticonData() {
        emoticonList.clear()
        // Indices come from emoticonChars, so emoticonResIds needs at least as many entries.
        for (i in emoticonChars.indices) {
            emoticonList.add(Emoticon(emoticonResIds[i], emoticonChars[i]))
        }
    }

    private fun initUI() {
        initData()
    }

    private fun initData() {
        // With a null parent the root's own layout_ attributes are dropped, and addView gives it
        // this FrameLayout's default params.
        val root = LayoutInflater.from(mContext).inflate(R.layout.expression_layout, null, false)
        val expressionList = root.findViewById(R.id.rv_emoticon) as RecyclerView
        val delBtn = root.findViewById(R.id.fl_del) as RoundFrameLayout

        // Three rows that scroll sideways, since in a horizontal grid the span count counts rows.
        val manager = GridLayoutManager(mContext, 3)
        manager.orientation = RecyclerView.HORIZONTAL
        expressionList.layoutManager = manager
        val adapter = ExpressionAdapter(mContext, emoticonList)
        expressionList.adapter = adapter
        addView(root)
        adapter.setOnEmoticonClickListener { position ->
            val expression = emoticonList[position]
            // Taps are ignored while no listener is set; an entry showing the delete icon asks for
            // removal instead of selection.
            if (!TextUtils.isEmpty(expression.character) && mListener != null) {
                if (expression.resId == R.mipmap.iv_delete_expression) {
                    mListener!!.OnExpressionRemove()
                } else {
                    mListener!!.OnExpressionSelected(expression)
                }
            }
        }
        delBtn.setOnClickListener {
            mListener?.OnExpressionRemove()
        }
    }

    fun setOnEmotionSelectedListener(listener: OnExpressionListener?) {
        mListener = listener
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    companion object {
        private val emoticonChars = arrayOf(
                "[slime]",
                "[laugh]",
                "[love]", "[tongue]", "[daze]", "[handclap]",
                "[titter]", "[handssors]", "[six]", "[heart]",
                "[melon]", "[silly]", "[dog]", "[like]", "[expect]",
                "[flower]"
        )

        /**
         * Same order as emoticonChars; index i pairs a tag with its image.
         */
        private val emoticonResIds = intArrayOf(
                R.mipmap.slime,
                R.mipmap.laugh, R.mipmap.love,
                R.mipmap.tongue, R.mipmap.daze,
                R.mipmap.handclap, R.mipmap.titter,
                R.mipmap.handssors, R.mipmap.six,
                R.mipmap.heart,
                R.mipmap.melon, R.mipmap.silly, R.mipmap.dog,
                R.mipmap.like, R.mipmap.expect,
                R.mipmap.flower
        )

        //表情图片的资源名(不能包含数字)
        private val emoticonResName = arrayOf(
                "slime",
                "laugh",
                "love", "tongue", "daze", "handclap",
                "titter", "handssors", "six", "heart",
                "melon", "silly", "dog", "like", "expect",
                "flower"
        )

        /**
         * Runs once when the class is initialized, before any instance exists. Example: [love] at
         * index 2 becomes key love with value love.
         */
        init {

            val emoticonMap = HashMap<String, String>()
            val size = emoticonChars.size
            for (i in 0 until size) {
                 var key =  emoticonChars[i]
                key = key.substring(1, key.length - 1)
                 var value = emoticonResName[i]
                emoticonMap[key] = value
            }
            EmoticonUtil.addEmoticonMap(emoticonMap)
        }
    }
}
