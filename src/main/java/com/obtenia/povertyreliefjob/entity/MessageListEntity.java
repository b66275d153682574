package com.obtenia.povertyreliefjob.entity;

import java.io.Serializable;

/**
 * One message channel with its latest message; obj is null when there is nothing unread.
 */
public class MessageListEntity implements Serializable {

    /**
     * 0 job notices, 1 system messages, 2 comment replies.
     */
    private int msgType;
    private String msgLogo;
    private String msgTypeName;
    private ObjBean obj;

    public int getMsgType() {
        return msgType;
    }

    public String getMsgLogo() {
        return msgLogo;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
