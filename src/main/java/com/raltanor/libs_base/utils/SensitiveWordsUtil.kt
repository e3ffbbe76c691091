package com.raltanor.libs_base.utils

/**
 * A list of sensitive words held as a character trie, so one pass over a text finds every word in
 * it. Matching ignores case.
 */
open class SensitiveWordMatcher {

    private class Node {
        val next = HashMap<Char, Node>()
        var isEnd = false
    }

    @Volatile
    private var root = Node()

    /** Replaces the word list; blank words are skipped. */
    fun init(words: Collection<String?>) {
        val newRoot = Node()
        words.forEach { word ->
            val w = word?.trim()?.lowercase()
            if (w.isNullOrEmpty()) return@forEach
            var node = newRoot
            w.forEach { c -> node = node.next.getOrPut(c) { Node() } }
            node.isEnd = true
        }
        root = newRoot
    }

    /** The words of the list that occur in text, longest match at each position. */
    fun getSensitiveWords(text: String?): Set<String> {
        val found = LinkedHashSet<String>()
        val s = text?.lowercase() ?: return found
        val r = root
        for (i in s.indices) {
            var node = r
            var end = -1
            var j = i
            while (j < s.length) {
                node = node.next[s[j]] ?: break
                if (node.isEnd) end = j
                j++
            }
            if (end >= 0) found.add(s.substring(i, end + 1))
        }
        return found
    }

    fun contains(text: String?): Boolean = getSensitiveWords(text).isNotEmpty()
}

/** Sensitive words for posted texts. */
object SensitiveWordsUtil : SensitiveWordMatcher()
