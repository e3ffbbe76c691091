/*
 * Keeps topic tokens inside an editable text: setObject wraps a topic title in its rule string,
 * inserts it padded with spaces at the cursor and records the Topic in a list. A text watcher
 * compares each new length with the previous one. On a shrink, a backspace inside a token first
 * selects and shades the whole token, and tokens no longer found are dropped from the list;
 * otherwise a pending shade is cleared. After each pass every tracked occurrence is recolored, and
 * cursor moves into a token are pushed past it. Pasting registers extra copies, and the getters
 * turn the text into tagged or topic-free strings.
 */
package com.raltanor.libs_base.views

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.raltanor.libs_base.R
import com.raltanor.libs_base.net.Topic

class TopicEditText : AppCompatEditText, MenuItem.OnMenuItemClickListener{
    /**
     * Text length seen by the previous watcher pass; a smaller new length is how a deletion is
     * detected.
     */
    private var preTextLength = 0
    //话题文字的颜色
    private var mForegroundColor = Color.parseColor("#5A7CC2")
    //当前选中话题的背景色
    private var mBackgroundColor  = Color.parseColor("#805A7CC2")
    /**
     * Tracked topics in insertion order, each title holding the full wrapped token; one entry is
     * kept per occurrence, so the same title can appear several times.
     */
    private val mTObjectsList = ArrayList<Topic>()
    /**
     * Range of the token shaded by the last backspace; 0 and 0 together mean no shade is pending.
     */
    private var oldDelTopicStart = 0
    private var oldDelTopicEnd = 0

    constructor(context: Context): super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet):super(context, attrs){
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        init()
    }

    /**
     * Every constructor calls this, so each instance registers exactly one watcher.
     */
    private fun init() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                try{
                    val editableText: Editable? = this@TopicEditText.getText()
                    val newTextLength = editable.toString().length
                    if (newTextLength < preTextLength) {
                        val selectionStart = selectionStart
                        val selectionEnd = selectionEnd
                        // After a shrink, a non-empty selection is read as removal of that text;
                        // only entries whose title equals the selected text exactly are dropped,
                        // iterating backwards so removals do not shift entries not yet visited.
                        if (selectionStart != selectionEnd) {
                            //选中部分删除话题
                            val selectText = text.toString().substring(selectionStart, selectionEnd)
                            val selectedTopicSize = mTObjectsList.size
                            for (i in selectedTopicSize - 1 downTo 0) {
                                val tObjects: Topic = mTObjectsList[i]
                                if (selectText == tObjects.title) {
                                    mTObjectsList.removeAt(i)
                                }
                            }
                            return
                        }
                        if (mTObjectsList.size > 0) {
                            var lastIndexTemp = -1
                            var lastIndex = 0
                            var i = 0
                            // Each topic is searched from the end of the previous match, so
                            // repeated titles map to successive occurrences; i advances only on a
                            // match because removeAt shifts the next entry into slot i.
                            while (i < mTObjectsList.size) { //从前往后删除

                                val identity: String = mTObjectsList.get(i).title
                                val index = text.toString().indexOf(identity, lastIndex)
                                if (index != -1) { //还存在
                                    // E.g. in " #ab# x" the token "#ab#" spans 1..5; deleting the
                                    // space after it leaves " #ab#x" with the cursor at 5, which
                                    // is within 1..5, so the whole token is selected and shaded
                                    // and the next backspace removes it in one step.
                                    if (selectionStart != 0 && selectionStart >= index && selectionStart <= index + identity.length) { //在那个话题内删除
                                        val start = index
                                        setSelection(start, start + identity.length)
                                        editableText?.setSpan(
                                            BackgroundColorSpan(mBackgroundColor), start, (start + identity
                                                    .length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        oldDelTopicStart = start
                                        oldDelTopicEnd = start + identity.length
                                        // Returning here skips the length update and the
                                        // recoloring for this pass.
                                        return
                                    } else { //不在那个话题，indexOf下次不包含此次查找的起始坐标
                                        lastIndex = index + identity.length
                                        lastIndexTemp = index
                                    }
                                    i++
                                } else { //不存在了
                                    // The token text is gone, so the pending shade is reset and
                                    // the entry is no longer tracked.
                                    oldDelTopicEnd = 0
                                    oldDelTopicStart = oldDelTopicEnd
                                    mTObjectsList.removeAt(i)
                                    lastIndex = index
                                }
                            }
                            // lastIndexTemp stays -1 only when no topic was found during the walk;
                            // the whole text then gets the normal text color and a white
                            // background.
                            if (lastIndexTemp == -1) {
                                //如果话题全部被删除，则所有内容改为白色、正常颜色
                                editableText?.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorPrimary)),0, newTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                editableText?.setSpan(BackgroundColorSpan(ContextCompat.getColor(context, R.color.white)),0, newTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        } else {
                            //如果话题全部被删除，则所有内容改为白色、正常颜色
                            editableText?.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorPrimary)),0, newTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            editableText?.setSpan(BackgroundColorSpan(ContextCompat.getColor(context, R.color.white)),0, newTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            oldDelTopicStart = 0 //用于删除话题，还原话题颜色
                            oldDelTopicEnd = 0
                        }
                    } else {
                        //用于删除话题，第二次清除了话题背景色
                        if (oldDelTopicStart != 0 || oldDelTopicEnd != 0) {
                            editableText?.setSpan(BackgroundColorSpan(ContextCompat.getColor(context, R.color.white)),oldDelTopicStart, oldDelTopicEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            oldDelTopicStart = 0
                            oldDelTopicEnd = 0
                        }
                    }
                    // Storing the length before recoloring makes the next pass compare against
                    // this text.
                    preTextLength = newTextLength
                    val text2 = editableText.toString()
                    this@TopicEditText.refreshEditTextUI(text2) //刷新EditText显示的内容
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
    //刷新EditText显示的内容
    private fun refreshEditTextUI(str: String) {
        if (this.mTObjectsList.size == 0) {
            return
        }
        //没有内容直接退出
        if (TextUtils.isEmpty(str)) {
            // Empty text means every token was deleted, so tracking is cleared.
            mTObjectsList.clear() //全部删除
            return
        }
        val editable = this.getText() //获取显示编辑内容
        val topicSize: Int = mTObjectsList.size

        var lastIndex = 0 //上一次话题的位置
        // Every occurrence of each title gets the topic color; when one title's search ends at -1,
        // the next title starts from -1, which String.indexOf treats as 0, so later titles are
        // scanned from the beginning.
        for (sb in 0 until topicSize) {
            val tObjects: String = mTObjectsList.get(sb).title //遍历获取话题
            while (lastIndex <= length()) {
                //重复查找相同的话题
                lastIndex = (str as CharSequence).indexOf(tObjects,lastIndex)
                if (lastIndex == -1) break
                val foregroundColorSpan = ForegroundColorSpan(mForegroundColor)
                editable?.setSpan(foregroundColorSpan, lastIndex, lastIndex + tObjects.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                lastIndex += tObjects.length
            }
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Kotlin field initializers run only after the superclass constructor returns, so a call
        // made during that constructor would see the list as null; this check covers that case.
        if(mTObjectsList!=null){
            if(mTObjectsList.size==0)return
            val topicSize: Int = mTObjectsList.size
            var lastIndex = 0
            for (i in 0 until topicSize) {
                val identity: String = mTObjectsList.get(i).title
                val contentLength = text.toString().length
                var topicEnd = lastIndex

                while (true) {
                    lastIndex = text.toString().indexOf(identity, topicEnd)
                    topicEnd = lastIndex + identity.length
                    if (lastIndex == -1) break
                    //光标落在话题内时移到话题之后
                    if ((lastIndex + 1) <= selStart && selStart <= topicEnd) {
                        if ((topicEnd + 1) > contentLength) {
                            setSelection(topicEnd)
                        } else {
                            setSelection(topicEnd + 1)
                        }
                        // Once the cursor has moved, the search for this title stops.
                        break
                    }
                }
            }
        }
    }

    /**
     * 设置输入话题
     *
     * @param kbObjectData
     */
    fun setObject(kbObjectData: Topic?) {
        if(kbObjectData==null)return
        val keyword: String? = kbObjectData.objectRule
        // 识别标识(关键字)
        var identity: String? = kbObjectData.title
        // A topic missing either a title or a rule is neither tracked nor inserted.
        if (TextUtils.isEmpty(identity) || TextUtils.isEmpty(keyword)) return
        // 生成数据
        identity = "$keyword$identity$keyword"
        // The passed Topic is changed in place: with rule "#" and title "ab" its title becomes
        // "#ab#", and " #ab# " is inserted at the cursor.
        kbObjectData.title = identity
        mTObjectsList.add(kbObjectData)
        var selectionStart = selectionStart
        val editableText: Editable? = getText()
        // With a negative selection start, the topic stays tracked but no text is inserted.
        if (selectionStart >= 0) {
            editableText?.insert(selectionStart, " $identity ")
            selectionStart = getSelectionStart()
            // 设置光标位置
            setSelection(selectionStart)
        }

    }

    /**
     * 获取话题列表
     *
     */

    fun getObjects(): ArrayList<Topic> {
        // Returns the live list, so a caller's changes affect what this view tracks and recolors.
        return mTObjectsList
    }

    /**
     * 获取加话题的信息
     *
     */

    fun getRealContent(): String {
        var content: String = getText().toString()
        // The set collapses entries only as far as Topic equality allows; each title is then
        // wrapped wherever it occurs, e.g. "#ab#" with uri u becomes <topic id="u">#ab#</topic>.
        val topicResult = HashSet(mTObjectsList) //去重
        if (topicResult.size > 0) {
            for (tObjects in topicResult) {
                content = content.replace(
                    tObjects.title,
                    "<topic id=\"" + tObjects.uri + "\">" +tObjects.title+ "</topic>",false
                )
            }
        }
        return content
    }

    /**
     * 获取去除话题后的内容
     *
     */

    fun getContentRemoveTopic(): String {
        var content: String = getText().toString()
        val topicResult = HashSet(mTObjectsList) //去重
        if (topicResult.size > 0) {
            for (tObjects in topicResult) {
                // Only the token text is removed; the spaces that setObject added around it stay.
                content = content.replace(tObjects.title, "", false)
            }
        }
        return content
    }

    override fun onCreateContextMenu(menu: ContextMenu) {
        // The items use the platform clipboard ids, so a click goes through onMenuItemClick to
        // onTextContextMenuItem and the superclass performs the action.
        menu.add(Menu.NONE, ID_PASTE, 0, "粘贴").setOnMenuItemClickListener(this)
        menu.add(Menu.NONE, ID_CUT, 1, "剪切").setOnMenuItemClickListener(this)
        menu.add(Menu.NONE, ID_COPY, 1, "复制").setOnMenuItemClickListener(this)
        menu.add(Menu.NONE, ID_SELECT_ALL, 1, "全选").setOnMenuItemClickListener(this)
        super.onCreateContextMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return onTextContextMenuItem(item.itemId)
    }
    companion object {
        const val ID_COPY = android.R.id.copy
        const val ID_CUT = android.R.id.cut
        const val ID_PASTE = android.R.id.paste
        const val ID_SELECT_ALL = android.R.id.selectAll

    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The superclass runs the action first, so for a paste the scan below already sees the
        // pasted text.
        val b = super.onTextContextMenuItem(id)

        when (id) {
            ID_PASTE -> {
                val textStr: String = getText().toString()
                // The size is captured first, so entries appended below are not scanned. An entry
                // is added only for occurrences beyond those already tracked.
                val topicSize: Int = mTObjectsList.size
                for (i in 0 until topicSize) {
                    val topic: Topic = mTObjectsList[i] //话题对象
                    var nextId = textStr.indexOf(topic.title,0)
                    var tracked = mTObjectsList.count { it.title == topic.title }


                    while (nextId != -1) { //还存在
                        // E.g. with "#ab#" tracked once and the text now holding it twice, the
                        // first match uses up the existing entry and the second appends the same
                        // Topic object again.
                        if (tracked > 0) tracked-- else mTObjectsList.add(topic) //添加到已有的集合
                        nextId = textStr.indexOf(topic.title, nextId + 1)
                    }
                }
            }
        }
        return b
    }
}
