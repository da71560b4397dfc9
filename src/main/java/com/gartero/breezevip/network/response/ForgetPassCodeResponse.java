/*
 * Adds nothing to MemberBaseResponse; it only gives that reply its own type.
 */
package com.gartero.breezevip.network.response;

public class ForgetPassCodeResponse extends MemberBaseResponse {

}
