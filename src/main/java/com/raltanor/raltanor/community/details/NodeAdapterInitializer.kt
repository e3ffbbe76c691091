/*
 * Each invoke builds a new NodeAdapter, an inner class bound to the given activity.
 */
package com.raltanor.raltanor.community.details

class NodeAdapterInitializer(private val activity: CommunityDetailsActivity) : () -> CommunityDetailsActivity.NodeAdapter {
    override fun invoke(): CommunityDetailsActivity.NodeAdapter {
        return activity.NodeAdapter()
    }
}
