/*
 * Adds no fields; it is MemberBaseResponse under its own type name.
 */
package com.gartero.breezevip.network.response;

public class ActiveAccountResponse extends MemberBaseResponse {

}
