/*
 * The payload type of the terms-acceptance reply; it adds nothing to BaseResponse, whose getStatus
 * and getMsg TncPresenter reads.
 */
package com.valtalix.view.shoor_update.tnc;

import com.valtalix.model.base.BaseResponse;

class Tnc extends BaseResponse {
}
