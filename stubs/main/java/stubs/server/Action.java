// Replacement server: marks a method of an endpoint class as the answer to one or more actions.
package stubs.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The names a handler method answers: for ".do" controllers the action that follows the "?"
 * (interfaceController.do?druglogin is "druglogin"), for other paths the path after its first
 * segment ("/snsPros/weibointerface/getList" is "weibointerface/getList"), where a last segment of
 * "*" takes any value (read it with {@link Req#pathParam()}). The method takes a {@link Req} and
 * returns a JsonElement, or a String sent as it is.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Action {
    String[] value();
}
