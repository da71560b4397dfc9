/*
 * Plain holder for one field's three parts as text; len is not parsed, and nothing checks it
 * against content's length.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.dto;

/**
 * One id-length-value field as read from the hex data.
 */
public class QRObject {
    private String id;
    private String len;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLen() {
        return len;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
