// Stand-in for the RongCloud IM SDK: base of notice-style messages (the app's CustomizeMessage
// extends it and supplies encode and the Parcelable methods itself).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Empty here; the SDK's class has message and extra fields.
 */
public abstract class InformationNotificationMessage extends MessageContent {
}
