/*
 * Adds nothing, so the envelope's success and error fields are the whole reply.
 */
package com.gartero.breezevip.network.response;

public class ResetPassCodeResponse extends MemberBaseResponse {
}
