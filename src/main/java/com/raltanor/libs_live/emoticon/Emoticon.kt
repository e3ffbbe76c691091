package com.raltanor.libs_live.emoticon

//表情实体类
class Emoticon(var resId: Int, var character: String)
