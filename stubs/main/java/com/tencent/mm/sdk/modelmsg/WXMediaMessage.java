// Stand-in for the WeChat open SDK (not served): the message a share sends, with its media object and thumbnail.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** The shared text, image, web page or music. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
