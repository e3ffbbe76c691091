/*
 * Returns a new GSYVideoOptionBuilder on every call, so callers never share builder state.
 */
package com.raltanor.raltanor.community.fragment

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

/**
 * 创建视频播放配置构建器
 */
object CommunityVideoOptionProvider : () -> GSYVideoOptionBuilder {
    override fun invoke(): GSYVideoOptionBuilder {
        return GSYVideoOptionBuilder()
    }
}
