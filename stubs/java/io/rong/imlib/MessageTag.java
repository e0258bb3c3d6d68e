// Stand-in for the RongCloud IM SDK: names a message content class; the name is the key under which
// RongIM.registerMessageType keeps the class, so the received bytes can be decoded into it.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Message type name, the same on sender and receiver. */
    String value();

    /** Storage/count flags of the type (kept, not used by the stand-in). */
    int flag() default 0;
}
