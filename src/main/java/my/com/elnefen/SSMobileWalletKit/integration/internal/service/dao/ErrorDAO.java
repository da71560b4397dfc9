/*
 * Holds the code and message pair that BaseDAO.error carries in a failed reply; both are strings
 * and either may be null.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

/**
 * Server-reported error inside a reply.
 */
public class ErrorDAO {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
