/*
 * Fieldless class whose type alone serves as the signal it carries.
 */
package com.dalvavan.event;

public class CommentDialogDismissEvent {
}
