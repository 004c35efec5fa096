// Stand-in for the Zenvoto SDK's ResponseModel (not served on Maven Central).
package com.zenvoto.core.response;

public class ResponseModel {
}
