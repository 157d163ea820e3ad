package com.valtalix.view.interfaces.standard;

/**
 * A form screen (ProfileEditView); no method of its own is called yet.
 */
public interface FieldsView {
}
