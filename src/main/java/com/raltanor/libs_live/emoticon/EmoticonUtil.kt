/*
 * Turns bracketed emoticon tags such as [love] into image spans, and finds or strips such tags. A
 * tag's inner text is mapped through emoticonMap to a drawable resource name, which getIdentifier
 * then resolves at run time. ExpressionLayout fills emoticonMap when its class is initialized, and
 * unmapped names are tried as they are. The size fields are global and are read each time an image
 * is built.
 */
package com.raltanor.libs_live.emoticon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.Log

import com.talkfun.common.utils.DensityUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

object EmoticonUtil {
    private val TAG = EmoticonUtil::class.java.name

    /**
     * Size in dp of the image built by the imgId overload.
     */
    var edtImgWidth: Int = 50
    var edtImgHeight: Int = 50
    /**
     * Size in sp of images placed by the content overload.
     */
    var tvImgWidth: Int = 50
    var tvImgHeight: Int = 50

    /**
     * Maps a tag's inner text, without brackets, to a resource name; every caller shares it.
     */
    var emoticonMap: MutableMap<String, String> = HashMap()


    fun addEmoticonMap(map: HashMap<String, String>){
        emoticonMap.putAll(map)
    }

    /**
     * Covers the whole of character with one scaled image; returns null when character is empty.
     */
    fun getEmoticonString(context: Context, imgId: Int, character: String): SpannableString? {
        if (TextUtils.isEmpty(character)){
            return null
        }
        //把资源图片转为位图
        var bitmap = BitmapFactory.decodeResource(context.resources, imgId)
        //把位图进行处理(参数为宽高）
        bitmap = Bitmap.createScaledBitmap(bitmap!!, DensityUtils.dip2px(context, edtImgWidth).toInt(), DensityUtils.dip2px(context, edtImgHeight).toInt(), true)
        //创建新的ImageSpan
        val span = ImageSpan(context, bitmap)
        //创建新的SpannableString
        val spannableString = SpannableString(character)
        spannableString.setSpan(span, 0, character.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun getEmoticonString(context: Context, content: String, resType: String): SpannableString {
        var content = content

        // [S_FLOWER] becomes [send_flower] before matching, so it resolves under the name
        // send_flower or its mapped name.
        if (content.contains("[S_FLOWER]")) {
            content =
                content.replace(
                    "[S_FLOWER]",
                    "[send_flower]"
                )
        }
        //创建新的SpannableString
        val spannableString = SpannableString(content)

        //匹配表情标签的正则表达式
        val patten = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE)
        // Any exception, such as a failed decode, is logged, and the string keeps the spans set
        // before it.
        try {
            dealEmoticon(context, resType, spannableString, patten, 0)
        } catch (e: Exception) {
            Log.e(TAG, e.toString(), e)
        }

        return spannableString
    }

    /**
     * 处理表情
     * c 上下文
     * spannableString 要显示的字符串对象
     * patten 正则表达式对象
     * start 起始位置
     */
    @Throws(Exception::class)
    private fun dealEmoticon(c: Context, resType: String, spannableString: SpannableString, patten: Pattern, start: Int) {
        // start is the index just past the last tag handled; matches before it are skipped, and
        // the loop ends once start reaches the text length.
        var start = start
        //使用正则表达式匹配请求对象
        val matcher = patten.matcher(spannableString)
        var key: String
        //找到查找的字符
        while (matcher.find() && start < spannableString.length) {
            //得到中括号内表格代码
            key = matcher.group()
            //跳过起始位置之前的或空的匹配
            if (matcher.start() < start || TextUtils.isEmpty(key)) {
                continue
            }
            // The pattern needs at least one character inside the brackets, so the inner text is
            // never empty. Example: [love] gives love, which maps to the resource name love.
            var resName: String? = key.substring(1, key.length - 1)
            if (emoticonMap.containsKey(resName)) {
                resName = emoticonMap[resName]
            }
            // 0 means no resource of type resType has that name, and the tag then stays as plain
            // text.
            val resId = c.resources.getIdentifier(resName, resType, c.packageName)

            if (resId != 0) {
                //把资源图片转为位图
                var bitmap = BitmapFactory.decodeResource(c.resources, resId)
                //把位图进行处理(参数为宽高）
                bitmap = Bitmap.createScaledBitmap(bitmap!!, DensityUtils.sp2px(c, tvImgWidth).toInt(), DensityUtils.sp2px(c, tvImgHeight).toInt(), true)
                //创建新的ImageSpan
                val span = ImageSpan(bitmap)
                //替换
                start = matcher.start() + key.length
                spannableString.setSpan(span, matcher.start(), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                start = matcher.start() + key.length
            }
        }
    }

    //判断是否是表情（可以修改判断条件）
    fun dealContent(context: Context, content: String, selectionStart: Int): Int {
        //倒数第一位是“]”
        if (content[selectionStart - 1] == ']') {
            // selectionStart must be at least 1. The candidate tag runs from the nearest '['
            // before the closing ']' up to the cursor.
            if (content.lastIndexOf('[', selectionStart - 1) >= 0) {
                //u离删除]最近的[
                val s = content.substring(content.lastIndexOf('[', selectionStart - 1), selectionStart)
                val patten = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE)
                val matcher = patten.matcher(s)
                while (matcher.find()) {
                    //准确的[xx]
                    var key: String? = s.substring(1, s.length - 1)
                    if (emoticonMap.containsKey(key)) {
                        key = emoticonMap[key]
                    }
                    //本地如果有此表情，就删除
                    var resIdxx = context.resources.getIdentifier(key, "mipmap-xxhdpi", context.packageName)
                    var resIdx = context.resources.getIdentifier(key, "mipmap", context.packageName)
                    if (resIdxx != 0 || resIdx != 0) {
                        return s.length
                    }
                }
            }
        }
        // Otherwise only the one character before the cursor is deleted.
        return 1
    }

    /**
     * 移除表情
     */
    fun removeExpression(context: Context, content: String): SpannableString {
        //表情标签的正则表达式
        val patten = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE)
        var content = content
        //使用正则表达式匹配请求对象
        val matcher = patten.matcher(content)
        //找到查找的字符
        while (matcher.find()) {
            //得到中括号内表格代码
            val key = matcher.group()
            //跳过空的匹配
            if (matcher.start() < 0 || TextUtils.isEmpty(key)) {
                continue
            }
            // Tags resolve as in dealEmoticon, but unresolved ones stay in the text.
            var key1: String? = key.substring(1, key.length - 1)
            if (emoticonMap.containsKey(key1)) {
                key1 = emoticonMap[key1]
            }
            // Only the "mipmap" type is checked here.
            val resId = context.resources.getIdentifier(key1, "mipmap", context.packageName)
            if (resId != 0) {
                // The matcher scans the original text, while the cut removes the first remaining
                // occurrence of the same tag from the updated copy.
                val s1 = content.substring(0, content.indexOf(key))
                val s2 = content.substring(content.indexOf(key) + key.length, content.length)
                content = s1 + s2
            }
        }
        // The result carries no spans.
        return SpannableString(content)
    }

}
