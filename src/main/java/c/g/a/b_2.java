/*
 * A final, empty subclass that binds the first type parameter of h_2 to b_2 itself.
 */
package c.g.a;

public final class b_2<TranscodeType>
    extends h_2<b_2<TranscodeType>, TranscodeType> {
}
