/*
 * A page of reply rows with no total count; each row pairs one reply (author, photo, text, time)
 * with the name, photo and text it answers, all read through getters only.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of replies the user received or wrote, each with the text it answers.
 */
public class CommentMessageEntity implements Serializable {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Unlike CommentEntity's reply bean, each row carries the answered text itself in
     * replyToContent, along with replyToPhoto, so no parent comment is needed to show it.
     */
    public static class RowsBean {
        private long commentId;
        private long replyId;
        private String replyName;
        private String replyPhoto;
        private String replyContent;
        /**
         * Kept as a String; nothing here parses it or orders rows by it.
         */
        private String replyTime;
        private String replyToName;
        private String replyToPhoto;
        private String replyToContent;

        public long getCommentId() {
            return commentId;
        }

        public long getReplyId() {
            return replyId;
        }

        public String getReplyName() {
            return replyName;
        }

        public String getReplyPhoto() {
            return replyPhoto;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public String getReplyToName() {
            return replyToName;
        }

        public String getReplyToPhoto() {
            return replyToPhoto;
        }

        public String getReplyToContent() {
            return replyToContent;
        }
    }
}
