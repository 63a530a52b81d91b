/*
 * Declares a two-parameter function type that adds no method of its own.
 */
package a5;

public interface p_2<P1, P2, R> extends kotlin.Function<R> {

}
