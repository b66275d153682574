/*
 * One page of comments with their replies, read through getters only: total is a separate count
 * that nothing here ties to rows.size(), and each row carries its author, text, rating, time and a
 * list of replies, each reply naming its author and the user it answers.
 */
package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of company comments, each with the replies embedded in it.
 */
public class CommentEntity implements Serializable {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private long cId;
        private long userId;
        private String userName;
        private String userPhoto;
        private String content;
        /**
         * 1 to 5; 0 means the comment has no rating.
         */
        private int star;
        /**
         * Kept as a String; nothing here parses it.
         */
        private String commentTime;
        /**
         * Later reply pages are appended to this list in place.
         */
        private List<CommentReplyListBean> commentReplyList;

        /**
         * The getter is spelled getcId, with a lower-case c after get.
         */
        public long getcId() {
            return cId;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getContent() {
            return content;
        }

        public int getStar() {
            return star;
        }

        public String getCommentTime() {
            return commentTime;
        }

        /**
         * Returns the field itself, not a copy, so items a caller adds show up in this entity.
         */
        public List<CommentReplyListBean> getCommentReplyList() {
            return commentReplyList;
        }

        public static class CommentReplyListBean {
            private long commentId;
            /**
             * User id of the reply's author.
             */
            private long replyId;
            private String replyName;
            private String replyPhoto;
            private String replyContent;
            /**
             * Only the answered user's name is kept in this bean, with no id for that user.
             */
            private String replyToName;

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

            public String getReplyToName() {
                return replyToName;
            }
        }
    }
}
