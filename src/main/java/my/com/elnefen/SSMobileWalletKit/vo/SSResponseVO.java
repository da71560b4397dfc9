package my.com.elnefen.SSMobileWalletKit.vo;

/**
 * Result of a processed reply, passed to onResponseCompletion. Replies that carry data
 * are reported through the subclasses.
 */
public class SSResponseVO {
}
