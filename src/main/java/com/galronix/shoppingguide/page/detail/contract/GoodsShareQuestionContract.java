/*
 * The question view gets one string of content to show.
 */
package com.galronix.shoppingguide.page.detail.contract;

public interface GoodsShareQuestionContract {
    interface QuestionView {
        void showQuestionContent(String content);
    }
}
