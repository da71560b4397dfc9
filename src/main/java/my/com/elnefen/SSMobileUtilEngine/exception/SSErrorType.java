package my.com.elnefen.SSMobileUtilEngine.exception;

/**
 * Application errors come from the SDK itself (codes 9xxx); business errors carry the code and
 * message the server put in its reply.
 */
public enum SSErrorType {
    SSErrorTypeApplication,
    SSErrorTypeBusiness
}
