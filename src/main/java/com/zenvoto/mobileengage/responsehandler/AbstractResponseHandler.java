/*
 * Template for response handlers: processResponse rejects a null model, then runs handleResponse
 * only when the subclass's shouldHandleResponse returns true.
 */
package com.zenvoto.mobileengage.responsehandler;

import com.zenvoto.core.response.ResponseModel;
import com.zenvoto.core.util.Assert;

public abstract class AbstractResponseHandler {

    public void processResponse(ResponseModel responseModel) {
        Assert.notNull(responseModel, "ResponseModel must not be null");

        // A response the subclass declines is dropped with no other action.
        if (shouldHandleResponse(responseModel)) {
            handleResponse(responseModel);
        }
    }

    public abstract boolean shouldHandleResponse(ResponseModel responseModel);

    public abstract void handleResponse(ResponseModel responseModel);
}
