/*
 * Shows the comment summary row of a goods detail page: a count title, one reviewer name with a
 * hot comment, and a wrapped set of keyword tags. When there is no data it shows a no-comments
 * layout instead. The constructor binds the views, sets up the tag list with a flexbox layout and
 * an adapter that starts with null data, and routes taps on the tags to the content area's click.
 * Clicks reach gotoCommentsList, which forwards them to the CommentsListener given through
 * setListener. bindComments passes the response on to renderComments.
 */
package com.galronix.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app492718.R;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.KeyWord;
import com.dtk.lib_base.utinity.NumberFormatUtil;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;
import java.util.Locale;

public class GoodsDetailModuleCommonts extends RecyclerView.ViewHolder {

    /**
     * The binder calls this for clicks on both views. It does nothing until setListener has
     * supplied a listener.
     */
    @OnClick({R.id.tv_commonts_all, R.id.layout_content})
    void gotoCommentsList() {
        if (listener != null) {
            listener.onCommentsClick();
        }
    }

    /**
     * Can be called at any time, and a null argument turns clicks off again.
     */
    public void setListener(CommentsListener listener) {
        this.listener = listener;
    }

    public interface CommentsListener {
        void onCommentsClick();
    }

    private CommentsListener listener;
    @Bind(R.id.tv_commonts_counts)
    AppCompatTextView tv_commonts_counts;
    @Bind(R.id.tv_name)
    AppCompatTextView tv_name;
    @Bind(R.id.tv_commonts)
    AppCompatTextView tv_commonts;
    @Bind(R.id.layout_no_comments)
    RelativeLayout layout_no_comments;
    @Bind(R.id.rv_comments_tag)
    RecyclerView rv_comments_tag;
    @Bind(R.id.layout_content)
    ConstraintLayout layout_content;

    private String goodsId;
    private String pageSource;
    private Activity activity;
    private CommentsTagFlexBoxAdapter tagAdapter;

    public GoodsDetailModuleCommonts(View itemView, Activity activity, String goodsId, String pageSource) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.goodsId = goodsId;
        this.pageSource = pageSource;

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        // Flexbox constants by value: direction 0 is row, wrap 1 is wrap and justify 0 is
        // flex-start, so the tags run left to right and break onto new lines.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setJustifyContent(0);
        rv_comments_tag.setLayoutManager(flexboxLayoutManager);
        // The adapter starts with no data; renderComments fills it later through setNewData.
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        rv_comments_tag.setAdapter(tagAdapter);

        // touches on the tags open the comment list like the content area
        rv_comments_tag.setOnTouchListener((v, event) -> {
            // Only the up event fires the click, so one tap gives one click and not one per move
            // event.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                layout_content.performClick();
            }
            // Returning true takes every event, so the tag list never scrolls and never passes
            // touches to its items.
            return true;
        });
    }

    public void bindComments(CommentIntroResponse commentIntroResponse, boolean hasGoodsId) {
        renderComments(commentIntroResponse);
    }

    private void renderComments(CommentIntroResponse commentIntroResponse) {
        if (commentIntroResponse != null) {
            layout_no_comments.setVisibility(View.GONE);
            layout_content.setVisibility(View.VISIBLE);
            // From 10000 upward the formatted count gets a trailing plus sign: 12000 shows one and
            // 9999 does not. Both branches use the same formatter.
            if (commentIntroResponse.getTotalCount() >= 10000) {
                tv_commonts_counts.setText(String.format(Locale.CHINESE, "评价（%s+）", NumberFormatUtil.formatCount(commentIntroResponse.getTotalCount())));
            } else {
                tv_commonts_counts.setText(String.format(Locale.CHINESE, "评价（%s）", NumberFormatUtil.formatCount(commentIntroResponse.getTotalCount())));
            }
            tv_name.setText(commentIntroResponse.getName());
            tv_commonts.setText(commentIntroResponse.getHotComment());
            List<KeyWord> keyWords = commentIntroResponse.getKeywords();
            // A null or empty keyword list hides the tags and leaves the adapter's earlier data in
            // place.
            if (keyWords == null || keyWords.isEmpty()) {
                rv_comments_tag.setVisibility(View.GONE);
            } else {
                rv_comments_tag.setVisibility(View.VISIBLE);
                tagAdapter.setNewData(keyWords);
            }
        } else {
            // A null response shows the no-comments layout. The name and comment views keep
            // whatever text they held before.
            layout_no_comments.setVisibility(View.VISIBLE);
            layout_content.setVisibility(View.GONE);
        }
    }

}
