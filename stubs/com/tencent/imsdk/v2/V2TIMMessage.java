// Stand-in for the Tencent IM SDK's V2TIMMessage (com.tencent.imsdk.v2): one message as the backend
// stand-in keeps it (ids are IM ids; time in seconds).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    private final String msgID;
    private final String sender;
    private final String receiver;
    private final int convType;
    private final String elemType;
    private final String text;
    private final String data;
    private final long timestamp;
    private final long seq;
    private final boolean self;

    public V2TIMMessage(String msgID, String sender, String receiver, int convType, String elemType,
                        String text, String data, long timestamp, long seq, boolean self) {
        this.msgID = msgID;
        this.sender = sender;
        this.receiver = receiver;
        this.convType = convType;
        this.elemType = elemType;
        this.text = text;
        this.data = data;
        this.timestamp = timestamp;
        this.seq = seq;
        this.self = self;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The other user's IM id for a one-to-one message, the group id for a group message. */
    public String getReceiver() {
        return receiver;
    }

    public int getConvType() {
        return convType;
    }

    /** text, image, custom, ... */
    public String getElemType() {
        return elemType;
    }

    public String getText() {
        return text;
    }

    /** The JSON string a custom message carries. */
    public String getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public boolean isSelf() {
        return self;
    }
}
