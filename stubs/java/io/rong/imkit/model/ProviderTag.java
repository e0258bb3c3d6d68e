// Stand-in for the RongCloud IM SDK: names the message content class a message provider draws.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    /**
     * The SDK's tag has further flags.
     */
    Class<? extends MessageContent> messageContent();

    /** Kept for the caller; the stand-in shows no portraits. */
    boolean showPortrait() default true;

    /** The provider's view is centred horizontally in its row. */
    boolean centerInHorizontal() default false;
}
