/*
 * Binds the five views of one reply row onto an ItemHolder and clears them again. The constructor
 * looks up each id under the row's view, casts it to the field's type and assigns it, and unbind
 * nulls those same fields. No click listeners are set here; the holder attaches its own after
 * binding.
 */
package com.fenvoza.railway.app.module.news.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.fenvoza.railway.app.R;

public class CommentDetailChildReplayAdapter$ItemHolder_ViewBinding implements Unbinder {
    private CommentDetailChildReplayAdapter.ItemHolder target;

    @UiThread
    public CommentDetailChildReplayAdapter$ItemHolder_ViewBinding(CommentDetailChildReplayAdapter.ItemHolder target, View source) {
        this.target = target;

        target.commentDetailReplyContentAdduser = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_content_adduser, "field 'commentDetailReplyContentAdduser'", TextView.class);
        target.commentDetailReplyTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_tv, "field 'commentDetailReplyTv'", TextView.class);
        target.commentDetailReplyResnameAdduser = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_resname_adduser, "field 'commentDetailReplyResnameAdduser'", TextView.class);
        target.commentDetailReplyContentTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_reply_content_tv, "field 'commentDetailReplyContentTv'", ExpandableTextView.class);
        // The field name differs from the id name; the lookup uses the id only.
        target.parentLL = Utils.findRequiredViewAsType(source, R.id.comment_detail_ll, "field 'parentLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailChildReplayAdapter.ItemHolder target = this.target;
        // A second call throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentDetailReplyContentAdduser = null;
        target.commentDetailReplyTv = null;
        target.commentDetailReplyResnameAdduser = null;
        target.commentDetailReplyContentTv = null;
        target.parentLL = null;
    }
}
