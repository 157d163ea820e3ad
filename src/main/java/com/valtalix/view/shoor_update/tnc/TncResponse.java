/*
 * A Gson model for the accept reply that maps the JSON key "response" onto tnc, which TncPresenter
 * reads for the status and message.
 */
package com.valtalix.view.shoor_update.tnc;

import com.google.gson.annotations.SerializedName;

public class TncResponse {
  @SerializedName("response")
  public Tnc tnc;

  public Tnc getTnc() {
    return tnc;
  }
}
