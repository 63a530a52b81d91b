/*
 * Declares a function type that maps one input to a result.
 */
package a5;

public interface l_2<P1, R> extends kotlin.Function<R> {

    R apply(P1 input);
}
