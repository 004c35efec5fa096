/*
 * Declares one hook that takes a Selection and returns a Selection in its place.
 */
package fenrivik.components.common.selectiontext;

public interface SelectionInterceptor {

    Selection intercept(Selection selection);

}
