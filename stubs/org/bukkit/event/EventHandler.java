// Stand-in for the Bukkit server API: marks a listener's method that handles the event of its parameter.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Has no priority, unlike Bukkit's, whose priority orders handlers.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
	/** When true, the method does not get events that a handler before it cancelled. */
	boolean ignoreCancelled() default false;
}
