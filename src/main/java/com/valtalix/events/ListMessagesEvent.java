/*
 * Carries a list of MessageData under the key messages; the stored list is the caller's own
 * instance, so later edits to it show through getMessages.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.view.activities.profile.menu.messages.model.messages.MessageData;

import java.util.ArrayList;

public class ListMessagesEvent {
    @SerializedName("messages")
    private ArrayList<MessageData> messages;

    public ListMessagesEvent(ArrayList<MessageData> messages) {
        this.messages = messages;
    }

    public ArrayList<MessageData> getMessages() {
        return messages;
    }
}
