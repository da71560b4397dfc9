package my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao;

/**
 * The wire envelope: randomId (hex), signature (hex SHA-256 of the plain JSON), udid
 * (requests only) and message (the encrypted plain JSON).
 */
public class PayloadDAO {
    private String randomId;
    private String signature;
    private String udid;
    private String message;

    public String getRandomId() {
        return randomId;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
