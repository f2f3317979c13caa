/*
 * Callback that receives a LikeButton together with its new liked state.
 */
package com.bratanor.dudu.widget.like;

public interface OnLikeListener {

    void onLikeChanged(LikeButton likeButton, boolean isLiked);
}
