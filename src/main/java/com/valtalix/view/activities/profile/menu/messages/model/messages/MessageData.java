package com.valtalix.view.activities.profile.menu.messages.model.messages;

/**
 * An inbox message (ListMessagesEvent). Gson model; no screen in this tree reads its fields yet.
 */
public class MessageData {
}
