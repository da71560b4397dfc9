package my.com.elnefen.SSMobileUtilEngine.exception;

/**
 * Error reported by the SDK. Checked, so the storage and crypto calls that raise it must be caught.
 */
public class SSError extends Exception {
    private final String domain;
    private final SSErrorType type;
    private final String code;
    private final String innerCode;
    private String message;
    private final String innerMessage;
    private final String remark;

    public SSError(String domain, SSErrorType type, String code, String innerCode, String message, String innerMessage, String remark) {
        super(message);
        this.domain = domain;
        this.type = type;
        this.code = code;
        this.innerCode = innerCode;
        this.message = message;
        this.innerMessage = innerMessage;
        this.remark = remark;
    }

    public String getDomain() {
        return domain;
    }

    public SSErrorType getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getInnerCode() {
        return innerCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The detailed message when one was given, otherwise the message.
     */
    public String getInnerMessage() {
        return innerMessage != null ? innerMessage : message;
    }

    public String getRemark() {
        return remark;
    }
}
